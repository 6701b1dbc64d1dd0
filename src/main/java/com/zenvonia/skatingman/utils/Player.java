/*
 * Drives the skater as a scene2d Actor that joins a Box2D body (from PlayerBox2dModel) to a shared
 * Spine skeleton. Each act() copies contact flags from the Box2dContactListener, runs landDetect
 * for win and death, runs updateState to pick the next state from ground contact and body angle,
 * then speedControl shapes the velocity. Each draw() ends the stage batch, runs myRender to level
 * the body and play the animation for the state, draws the skeleton with its own batch, then moves
 * the bone sensor bodies onto the bones. The input methods jump, accelerate, squat and spring only
 * set a *_START state and a velocity; selectAnimationByState later turns each *_START into its
 * steady state. Flags and timers such as isDead, isPaused, totalTime and accStartTime live in
 * MyGlobal and are shared with the rest of the game.
 */
package com.zenvonia.skatingman.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.zenvonia.skatingman.common.Constants;
import com.zenvonia.skatingman.common.DataControl;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.common.MySoundHandle;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.SkeletonRendererDebug;
import com.esotericsoftware.spine.Slot;
import com.esotericsoftware.spine.attachments.Attachment;
import com.esotericsoftware.spine.attachments.MeshAttachment;
import com.esotericsoftware.spine.attachments.RegionAttachment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * The constructor registers the instance as MyGlobal.player, so other code reaches the player
 * through that global.
 */
public class Player extends Actor {
	/**
	 * Copied from the contact listener at the start of each act(), so it holds the value from the
	 * latest physics step.
	 */
	public int platformType = 0;
	public boolean langanType = false;
	public int touchCubeMethod = 0;
	public int check = 0;
	/**
	 * Read when the field is initialised, so MyGlobal.gameWorld must already exist before a Player
	 * is built.
	 */
	public Box2dContactListener bcl = MyGlobal.gameWorld.getBcl();
	/**
	 * Becomes true once the win animation has started; from then on selectAnimationByState returns
	 * early and jump() is refused.
	 */
	public boolean cheering;
	/**
	 * Reset to 0 by dead().
	 */
	public float time = 0;

	/**
	 * lastState is overwritten with state at the end of myRender, so during act() and animation
	 * selection it holds the state of the previous drawn frame.
	 */
	public statement state;
	public statement lastState;

	GameWorld gameWorld;

	/**
	 * Most states come in pairs: the *_START form is a one-frame request that
	 * selectAnimationByState answers by starting an animation and moving to the plain form, which
	 * then waits for a new trigger.
	 */
	public enum statement {
		WIN, LEVEL_FORWARD_START, LEVEL_FORWARD, LEVEL_JUMP_START, LEVEL_JUMP, SPRING_START, SPRING, LEVEL_SQUAT_START, LEVEL_SQUAT, UPHILL_SPEEDUP_START, UPHILL_SPEEDUP, UPHILL_SPEEDUP_START2, UPHILL_SPEEDUP2, DOWNHILL_FORWARD_START, DOWNHILL_FORWARD, DOWNHILL_FAST_START, DOWNHILL_FAST, FLY_START, FLYING, LANGAN_FORWARD, LANGAN_FORWARD_START, SPEED_UP, SPEED_UP_START, LEVEL_SPEED_DOWN, LEVEL_SPEED_DOWN_START, LEVEL_FAST, FALL_BACK_START, FALL_BACK, FALL_FORWARD_START, FALL_FORWARD, DROP_START, DROP, DEATH1_START, DEATH1, DEATH2_START, DEATH2, DEATH3_START, DEATH3, FALL_BACK_AIR, FALL_BACK_AIR2, REAL_UPHILL_SPEED_UP
	};

	World world;
	public PlayerBox2dModel pLayerbox2dModel;
	public Body actor_body;
	protected float width, height;

	/**
	 * Not used by the code shown here.
	 */
	private OrthographicCamera cam;
	private SkeletonRendererDebug debugRenderer;
	/**
	 * The only renderer object this class owns: it is created in creatSkeletenAnim and disposed in
	 * clear().
	 */
	private PolygonSpriteBatch batch;
	/**
	 * skeleton and animationState come from MyGlobal and are shared with the rest of the game, so
	 * changes made here are seen everywhere.
	 */
	public Skeleton skeleton;
	private AnimationState animationState;
	private SkeletonRenderer renderer;
	SkeletonData playerSkeletonData;
	AnimationStateData playerAnimationData;
	private float bodyRotation;
	/**
	 * Screen size in pixels divided by the viewport size, per axis.
	 */
	private Vector2 scaleCausedByScreen = new Vector2();
	private Vector2 currentVel = new Vector2();
	/**
	 * Maps a slot name to the sensor fixture made for it in creatBox2dAttachment; moveSkeleton
	 * looks fixtures up here.
	 */
	private HashMap<String, Fixture> box2dAttMap = new HashMap<String, Fixture>();
	private Random jumpRandom = new Random();
	/**
	 * boneBodyArrayList and boneArrayList are parallel lists: index i of one matches index i of
	 * the other, and moveSkeleton2 depends on this.
	 */
	private ArrayList<Body> boneBodyArrayList = new ArrayList<Body>();
	private ArrayList<Bone> boneArrayList = new ArrayList<Bone>();
	private int ScreenWidth = Gdx.graphics.getWidth();
	private int ScreenHeight = Gdx.graphics.getHeight();
	/**
	 * velSlowDown is set once the body runs faster than the level minimum, and cleared when the
	 * slowdown in speedControl brings it back to that minimum.
	 */
	boolean isGrounded = true, velSlowDown = false;

	/**
	 * Reset to 0 in act() when state differs from lastState, otherwise incremented once per act().
	 */
	public int stateCount = 6;
	/**
	 * Position of the body at the moment dead() ran.
	 */
	Vector2 deadPos = new Vector2();

	/**
	 * Win and death checks for one frame. The first if/else chain handles the finish line, the
	 * spring platform and obstacle 8. The second chain handles the other obstacle codes and
	 * falling out of the level. Every death path checks isDead first, so only the first hit
	 * counts.
	 */
	public void landDetect() {


		// The win pose starts 8 world units before the finish, so the cheer begins before the body
		// reaches MyGlobal.destination.
		if (!cheerStart && pLayerbox2dModel.getActor_body().getPosition().x >= MyGlobal.destination - 8)
			cheerStart = true;
		// isWon is latched, so winTime keeps the time of the first frame past the finish and later
		// frames do not change it.
		if (pLayerbox2dModel.getActor_body().getPosition().x >= MyGlobal.destination) {
			if (!MyGlobal.isWon) {
				MyGlobal.isWon = true;
				MyGlobal.winTime = MyGlobal.totalTime;
			}
			state = statement.WIN;
		} else if (MyGlobal.gameWorld.getBcl().plantformType() == 3 && !(state == statement.SPRING_START) && !(state == statement.SPRING)) {
			
			// spring() sets SPRING_START, and the condition above skips SPRING_START and SPRING,
			// so one spring contact launches the body once instead of every frame.
			if (!MyGlobal.isDead) {
				spring();
				System.out.println("gameWorld.getBcl().plantformType(): " + MyGlobal.gameWorld.getBcl().plantformType());
			}
		}
		else if (MyGlobal.gameWorld.getBcl().obstacleType() == 8) {
			// dead() sets the listener's obstacle and platform types to 0, so the second chain
			// below reads 0 in the same call and only its height check can still match.
			if (!MyGlobal.isDead) {
				dead();
				state = statement.FALL_BACK_START;
				System.out.println("gameWorld.getBcl().plantformType(): " + MyGlobal.gameWorld.getBcl().plantformType());
				System.out.println("gameWorld.getBcl().obstacleType(): " + MyGlobal.gameWorld.getBcl().obstacleType());
			}
		}

		// A separate chain from the one above: it still runs on a frame that reached the finish or
		// hit the spring.
		if (MyGlobal.gameWorld.getBcl().obstacleType() == 7) {
			if (!MyGlobal.isDead) {
				dead();
				state = statement.FALL_BACK_START;
				System.out.println("gameWorld.getBcl().plantformType(): " + MyGlobal.gameWorld.getBcl().plantformType());
			}
		} else if (MyGlobal.gameWorld.getBcl().obstacleType() == 6) {
			if (!MyGlobal.isDead) {
				dead();
				state = statement.FALL_FORWARD_START;
				System.out.println("gameWorld.getBcl().plantformType(): " + MyGlobal.gameWorld.getBcl().plantformType());
				addAchevementNum(11);
			}
		} else if (MyGlobal.gameWorld.getBcl().obstacleType() == 9) {
			if (!MyGlobal.isDead) {
				dead();
				state = statement.DEATH3_START;
				addAchevementNum(12);
				MySoundHandle.getInstance().playSound("s_dead_thorn2", MyGlobal.soundVolume);
				// Gravity is turned off for this death so the body stays where it was hit while
				// death3 plays.
				actor_body.setGravityScale(0);
			}
		} else if (MyGlobal.gameWorld.getBcl().obstacleType() == 10) {
			if (!MyGlobal.isDead) {
				dead();
				state = statement.DEATH2_START;
				System.out.println("gameWorld.getBcl().plantformType(): " + MyGlobal.gameWorld.getBcl().plantformType());
				addAchevementNum(10);
			}

		} else if (MyGlobal.gameWorld.getBcl().obstacleType() == 11) {
			if (!MyGlobal.isDead) {
				dead();
				state = statement.DEATH1_START;
				addAchevementNum(14);
				System.out.println("gameWorld.getBcl().plantformType(): " + MyGlobal.gameWorld.getBcl().plantformType());
			}

		}
else if (MyGlobal.gameWorld.getBcl().obstacleType() == 13) {
			if (!MyGlobal.isDead) {
				dead();
				state = statement.FALL_BACK_START;
				addAchevementNum(9);
				System.out.println("gameWorld.getBcl().plantformType(): " + MyGlobal.gameWorld.getBcl().plantformType());
			}

		} else if (pLayerbox2dModel.getActor_body().getPosition().y <= -10 || MyGlobal.gameWorld.getBcl().obstacleType() == 12) {
			// A body height of -10 or lower counts as falling out of the level, just like obstacle
			// code 12.
			if (!MyGlobal.isDead) {
				dead();
				state = statement.DROP_START;
				addAchevementNum(12);
				System.out.println("gameWorld.getBcl().plantformType(): " + MyGlobal.gameWorld.getBcl().plantformType());
			}
		}

	}

	/**
	 * Set in the rail branches of selectAnimationByState.
	 */
	boolean onLangan = false;
	/**
	 * Refreshed from bcl.isOnPlatform() at the start of every act().
	 */
	public boolean grounded = false;
	public boolean cheerStart;
	public String currentAnim = "start";

	/**
	 * creatSkeletenAnim must run before creatBox2dAttachment, because the sensor bodies are sized
	 * and placed from the skeleton's slots and bones.
	 */
	public Player(PlayerBox2dModel pLayerbox2dModel) {
		super();
		MyGlobal.player = this;
		gameWorld = MyGlobal.gameWorld;
		world = gameWorld.getWorld();
		this.pLayerbox2dModel = pLayerbox2dModel;
		actor_body = pLayerbox2dModel.getActor_body();
		ScreenWidth = Gdx.graphics.getWidth();
		ScreenHeight = Gdx.graphics.getHeight();
		// Example: a screen twice the viewport size in each direction gives (2, 2).
		scaleCausedByScreen = new Vector2((float) ScreenWidth / Constants.VIEWPORT_WIDTH, (float) ScreenHeight / Constants.VIEWPORT_HEIGHT);
		// Fixed actor size; myRender uses height to set the screen y of the skeleton (230 - 100/2
		// = 180 when riding).
		width = 60;
		height = 100;
		cheering = false;
		state = statement.LEVEL_FORWARD;
		starsNum = 0;
		creatSkeletenAnim();
		creatBox2dAttachment();

	}

	private int skeletonRenderCount = 0;
	float totalLastRotation = 0;
	/**
	 * Last board rotation in degrees; it is the starting point for the easing in adjusetBoard.
	 */
	float huabanLastRotation = 0;

	/**
	 * While the player is grounded and not on a rail, turns the "huaban2" slot's bone 1/6 of the
	 * way toward the body angle on each call, so the board follows the slope smoothly. Example:
	 * body angle 0.3 rad = 17.19°; from 0° the bone goes to 2.86°, then to 5.25°, and so on. It
	 * runs after animationState.apply, so it overrides the rotation the animation set.
	 */
	private void adjusetBoard() {
		if (grounded && !bcl.langanType() && !(state == statement.LANGAN_FORWARD) && !(state == statement.LANGAN_FORWARD_START)) {
			for (Slot slotz : skeleton.getSlots()) {
				if (slotz.getAttachment() != null) {
					if (slotz.getData().getName().equals("huaban2")) {
						float rot = actor_body.getAngle();
						Bone huabanBone = slotz.getBone();

						// Box2D angles are in radians and Spine bone rotations are in degrees.
						double expect = 180 * rot / Math.PI;
						huabanBone.setRotation((float) (huabanLastRotation + (expect - huabanLastRotation) / 6));
						huabanLastRotation = huabanBone.getRotation();
					}
				}
			}
		}

	}

	/**
	 * Creates one dynamic sensor body for each slot whose attachment class is exactly
	 * MeshAttachment (the getClass test leaves out subclasses). Each body is placed at the bone's
	 * world position, converted at 100 pixels per unit, plus the player body position. The
	 * fixtures use the BODY category, are masked against land, rocks and stars, and carry the user
	 * data "body" so the contact listener can tell them apart.
	 */
	private void creatBox2dAttachment() {
		Vector2 bodyOffsetPos = new Vector2();
		// Bone world positions are only valid after the world transform has been computed.
		skeleton.updateWorldTransform();
		int size = skeleton.getSlots().size;
		for (Slot slots : skeleton.getSlots()) {
			Attachment attachment = slots.getAttachment();
			if (attachment != null) {
				if (attachment.getClass() == MeshAttachment.class) {
					MeshAttachment meshAttachment = (MeshAttachment) attachment;
					// Region pixels are turned into world units and then scaled down; a 140x70 px
					// region gives a 0.4 x 0.2 box.
					float width = meshAttachment.getRegion().getRegionWidth() / 100f / 3.5f;
					float height = meshAttachment.getRegion().getRegionHeight() / 100f / 3.5f;

					Bone bone = slots.getBone();
					bodyOffsetPos.set(bone.getWorldX() / 100f, bone.getWorldY() / 100f);

					// The hip slot gets a fixed 0.35 x 0.2 box, placed 0.35 units below its bone
					// instead of sized from its region.
					if (slots.getAttachment().getName().equals("Role_hip")) {
						width = 0.7f / 2f;
						height = 0.4f / 2f;
						bodyOffsetPos.set(bone.getWorldX() / 100f, bone.getWorldY() / 100f - 0.7f / 2f);
					}

					BodyDef boneBodyDef = new BodyDef();
					// add() changes bodyOffsetPos itself, which is harmless because the next slot
					// sets it again before using it.
					boneBodyDef.position.set(bodyOffsetPos.add(actor_body.getPosition()));
					boneBodyDef.type = BodyDef.BodyType.DynamicBody;
					boneBodyDef.fixedRotation = false;
					boneBodyDef.linearVelocity.set(0, 0);
					Body boneBody = world.createBody(boneBodyDef);

					PolygonShape dynamicBox = new PolygonShape();
					dynamicBox.setAsBox(width / 2, height / 2);
					FixtureDef fixtureDef = new FixtureDef();
					fixtureDef.shape = dynamicBox;
					fixtureDef.friction = 0.f;
					fixtureDef.filter.categoryBits = Constants.BODY;
					fixtureDef.friction = 0.f;
					fixtureDef.density = 0f;
					fixtureDef.filter.maskBits = Constants.BLOCK_LAND | Constants.BLOCK_ROCK | Constants.STAR;
					Fixture fixture = boneBody.createFixture(fixtureDef);
					// createFixture copies the shape data, so the PolygonShape can be disposed at
					// once.
					dynamicBox.dispose();

					// As a sensor the fixture reports contacts but never pushes other bodies.
					fixture.setSensor(true);
					fixture.setUserData("body");
					boneBodyArrayList.add(boneBody);
					boneArrayList.add(bone);
					box2dAttMap.put(slots.getData().getName(), fixture);
				}
			}
		}
	}

	/**
	 * Reshapes the fixtures stored in box2dAttMap so they match each slot's bone: the box is
	 * centred on the bone's world position in units and turned by the bone's rotation. Mesh
	 * attachments that have bones get special sizes for the body and the two legs. The
	 * "Role_zhitou" family of attachments keeps its current shape.
	 */
	private void moveSkeleton() {
		Vector2 bodyOffsetPos = new Vector2();
		for (Slot slots : skeleton.getSlots()) {
			Attachment attachment = slots.getAttachment();
			if (attachment != null) {
				if (attachment.getClass() == MeshAttachment.class) {
					MeshAttachment meshAttachment = (MeshAttachment) attachment;
					float width = meshAttachment.getRegion().getRegionWidth() / 100f / 3.5f;
					float height = meshAttachment.getRegion().getRegionHeight() / 100f / 3.5f;

					Bone bone = slots.getBone();
					bodyOffsetPos.set((bone.getWorldX()) / 100f, (bone.getWorldY()) / 100f);
					Fixture box2dAtt = box2dAttMap.get(slots.getData().getName());
					if (box2dAtt != null) {
						PolygonShape dynamicBox = (PolygonShape) box2dAtt.getShape();
						// The offset and angle are in the body's local frame, so the box moves
						// with the body and no world position is added here.
						dynamicBox.setAsBox(width / 2, height / 2, bodyOffsetPos, (float) (bone.getRotation() * Math.PI / 180));
					}
				}
				if (attachment instanceof MeshAttachment && ((MeshAttachment) attachment).getBones() != null) {
					// The listed attachments are matched by attachment name, not slot name, and
					// are left as they are.
					if (attachment.getName().equals("Role_zhitou") || attachment.getName().equals("Role_zhitou2") || attachment.getName().equals("Role_zhitou3") || attachment.getName().equals("Role_zhitou4")
							|| attachment.getName().equals("Role_zhitou5")) {

					} else {
						float width = 0, height = 0;
						Bone bone = slots.getBone();
						float rotation = 0;

						// The torso box is two thirds of the region height; each leg box is a
						// quarter of it and sits 10 px below its bone, and the right leg also sits
						// 3 px to the right.
						if (slots.getData().getName().equals("Role_body")) {
							width = ((MeshAttachment) attachment).getRegion().getRegionWidth() / 100f / 3.5f;
							height = ((MeshAttachment) attachment).getRegion().getRegionHeight() / 100f / 3.5f / 1.5f;
							bodyOffsetPos.set((bone.getWorldX()) / 100f, (bone.getWorldY()) / 100f);
							rotation = (float) (bone.getRotation() * Math.PI / 180);

						} else if (slots.getData().getName().equals("Role_zuotui")) {

							width = ((MeshAttachment) attachment).getRegion().getRegionWidth() / 100f / 3.5f;
							height = ((MeshAttachment) attachment).getRegion().getRegionHeight() / 100f / 3.5f / 4f;
							bodyOffsetPos.set((bone.getWorldX()) / 100f, (bone.getWorldY() - 10) / 100f);
							rotation = (float) (bone.getRotation() * Math.PI / 180);
						} else if (slots.getData().getName().equals("Role_youtui")) {
							width = ((MeshAttachment) attachment).getRegion().getRegionWidth() / 100f / 3.5f;
							height = ((MeshAttachment) attachment).getRegion().getRegionHeight() / 100f / 3.5f / 4f;
							bodyOffsetPos.set((bone.getWorldX() + 3) / 100f, (bone.getWorldY() - 10) / 100f);
							rotation = (float) (bone.getRotation() * Math.PI / 180);
						}

						Fixture box2dAtt = box2dAttMap.get(slots.getData().getName());
						if (box2dAtt != null) {
							PolygonShape dynamicBox = (PolygonShape) box2dAtt.getShape();
							dynamicBox.setAsBox(width / 2, height / 2, bodyOffsetPos, rotation);
						}
					}

				}

				// Region attachments use the full region size and keep the bone's position
				// unchanged.
				if (attachment.getClass() == RegionAttachment.class) {
					if (attachment.getName().equals("Role_zhitou") || attachment.getName().equals("Role_zhitou2") || attachment.getName().equals("Role_zhitou3") || attachment.getName().equals("Role_zhitou4")
							|| attachment.getName().equals("Role_zhitou5")) {

					} else {
						float width = 0, height = 0;
						width = ((RegionAttachment) attachment).getRegion().getRegionWidth() / 100f / 3.5f;
						height = ((RegionAttachment) attachment).getRegion().getRegionHeight() / 100f / 3.5f;
						Bone bone = slots.getBone();
						bodyOffsetPos.set((bone.getWorldX()) / 100f, (bone.getWorldY()) / 100f);
						Fixture box2dAtt = box2dAttMap.get(slots.getData().getName());
						if (box2dAtt != null) {
							PolygonShape dynamicBox = (PolygonShape) box2dAtt.getShape();
							dynamicBox.setAsBox(width / 2, height / 2, bodyOffsetPos, (float) (bone.getRotation() * Math.PI / 180));
						}
					}

				}

			}
		}

	}

	/**
	 * Moves each sensor body to its bone: bone world position divided by 100, plus the player body
	 * position, turned by the bone's rotation in radians. Example: a bone at (50, -20) px puts its
	 * body 0.5 right of and 0.2 below the player body. draw() calls it after myRender has updated
	 * the skeleton, so the sensors follow the pose just drawn.
	 */
	private void moveSkeleton2() {
		Vector2 bodyOffsetPos = new Vector2();
		for (int i = 0; i < boneArrayList.size(); i++) {
			Bone bone = boneArrayList.get(i);
			bodyOffsetPos.set((bone.getWorldX()) / 100f, (bone.getWorldY()) / 100f);
			float rotation = (float) (bone.getRotation() * Math.PI / 180);
			Body bodyObject = boneBodyArrayList.get(i);
			bodyObject.setTransform(actor_body.getPosition().add(bodyOffsetPos), rotation);
		}
	}

	/**
	 * Starts a speed-up while grounded, unless the player is going downhill, squatting, at
	 * SPEED_UP_START, or in a SPEED_UP under 0.5 s old. Recording accStartTime lets speedControl
	 * ramp the speed and end the boost. Example: a press at totalTime 10.0 starts it; a press at
	 * 10.3 is ignored; by 10.5 speedControl has ended the boost.
	 */
	public void accelerate() {
		if(MyGlobal.isPaused){
			System.out.println("\ufffd\ufffd\u0363\ufffd\ufffd\ufffd\u073c\ufffd\ufffd\ufffd~~~~");
			return;
		}
		if(MyGlobal.isDead){
			System.out.println("\ufffd\ufffd\ufffd\u02f2\ufffd\ufffd\u073c\ufffd\ufffd\ufffd~~~~");
			return;
		}
		if (grounded && !(state == statement.DOWNHILL_FAST) && !(state == statement.DOWNHILL_FAST_START) && !(state == statement.DOWNHILL_FORWARD) && !(state == statement.DOWNHILL_FORWARD_START) && !(state == statement.LEVEL_SQUAT)
				&& !(state == statement.LEVEL_SQUAT_START) && !((state == statement.SPEED_UP) && (MyGlobal.totalTime - MyGlobal.accStartTime < 0.5f)) && !(state == statement.SPEED_UP_START)) {
			state = statement.SPEED_UP_START;
			MyGlobal.accStartTime = MyGlobal.totalTime;
			MyGlobal.accleEndTime = MyGlobal.totalTime;
			System.out.println("\ufffd\ufffd\ufffd\ufffd~~~~");
		}

	}

	/**
	 * The order matters: the contact flags are read first so landDetect and updateState see this
	 * step's contacts, and landDetect runs before updateState so a death or win is recorded before
	 * normal state changes, which updateState then skips.
	 */
	@Override
	public void act(float delta) {
		// super.act runs queued Actions, such as the delayed death sounds added in
		// selectAnimationByState.
		super.act(delta);
		if (MyGlobal.gameScreenIsDisposed)
			return;
		platformType = bcl.plantformType();
		grounded = bcl.isOnPlatform();
		langanType = bcl.langanType();
		// Keeps the body from going to sleep, so its velocity and contacts keep updating even when
		// it moves very little.
		pLayerbox2dModel.getActor_body().setAwake(true);
		touchCubeMethod = bcl.getTouchCube();
		landDetect();
		bodyRotation = actor_body.getAngle();

		
		updateState();
		

		
		if (state != lastState) {
			stateCount = 0;
		} else {
			stateCount++;
		}

		// While the button is held, accStartTotalTime moves forward 0.5 s each time it fires, so
		// accelerate() runs about every 0.5 s. Example: if accStartTotalTime is 3.0 at time 3.0 it
		// fires and becomes 3.5, and fires again when totalTime reaches 3.5. If it lags far behind
		// totalTime, it fires on back-to-back frames until it catches up.
		if ((MyGlobal.isAccerBtnDown == true)&&((MyGlobal.totalTime - MyGlobal.accStartTotalTime)>=0)) {
				accelerate();
				MyGlobal.accStartTotalTime+=0.5f;	
		}
		speedControl();
	}

	/**
	 * Destroys the fixtures of the main body and of every bone sensor body, disposes this player's
	 * own batch and clears the shared animation tracks before the Actor's own cleanup.
	 */
	@Override
	public void clear() {
		System.out.println("player_clear");
		for (Fixture fixture : actor_body.getFixtureList()) {
			System.out.println("f_name:" + fixture.getUserData());
			actor_body.destroyFixture(fixture);
		}
		System.out.println("-----");
		for (Body body : boneBodyArrayList) {
			for (Fixture fixture : body.getFixtureList()) {
				System.out.println("f_name" + fixture.toString());
				body.destroyFixture(fixture);
			}
		}
		// Only the batch is owned here; the renderer, skeleton and animation state come from
		// MyGlobal and are left alone.
		batch.dispose();
		animationState.clearTracks();
		super.clear();
	}

	/**
	 * starsNum starts at 0 in the constructor and is read through getStarsNum().
	 */
	public void collectStars() {
		starsNum++;
	}

	/**
	 * Hooks the player to the skeleton, animation state and renderers held in MyGlobal and creates
	 * only the PolygonSpriteBatch. It registers the blend times for animation pairs, resets the
	 * pose and starts looping "level_forward", which matches the LEVEL_FORWARD state set in the
	 * constructor.
	 */
	public void creatSkeletenAnim() {
		batch = new PolygonSpriteBatch();
		renderer = MyGlobal.skeletonRenderer;
		renderer.setPremultipliedAlpha(true);
		debugRenderer = MyGlobal.skeletonRendererDebug;
		debugRenderer.setBoundingBoxes(false);
		debugRenderer.setRegionAttachments(false);
		System.out.println("\ufffd\ufffd\u0221Myglobal\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
		playerAnimationData = MyGlobal.playerAnimationData;
		animationState = MyGlobal.animationState;
		skeleton = MyGlobal.skeleton;
		float skeletonX = Constants.VIEWPORT_WIDTH / 4;
		float skeletonY = Constants.VIEWPORT_HEIGHT / 2;
		// Puts the skeleton at a quarter of the viewport width and half of its height; myRender
		// places it again each frame.
		skeleton.setPosition(skeletonX, skeletonY);
		animationState.setTimeScale(1.0f);
		// Each setMix call sets how long to blend from the first animation to the second; a pair
		// with a missing animation is skipped inside setMix.
		setMix(playerAnimationData, "downhill_forward2", "downhill_fast", 0.15f);
		setMix(playerAnimationData, "uphill_speedup1", "level_forward", 0.15f);
		setMix(playerAnimationData, "uphill_speedup2", "level_forward", 0.15f);
		setMix(playerAnimationData, "uphill_speedup", "uphill_speedup5", 0.15f);
		setMix(playerAnimationData, "uphill_speedup2", "uphill_speedup6", 0.15f);
		setMix(playerAnimationData, "uphill_speedup5", "uphill_speedup6", 0.15f);
		setMix(playerAnimationData, "uphill_speedup6", "uphill_speedup5", 0.15f);
		setMix(playerAnimationData, "uphill_speedup5", "level_forward", 0.15f);
		setMix(playerAnimationData, "uphill_speedup6", "level_forward", 0.15f);
		setMix(playerAnimationData, "level_forward", "level_forward2", 0.1f);
		// A duration of 0 switches between the two animations at once.
		setMix(playerAnimationData, "level_speedup", "level_forward2", 0.0f);
		setMix(playerAnimationData, "fall_back", "level_forward", 0.0f);
		pose();
		animationState.setAnimation(0, "level_forward", true);
	}

	/**
	 * Does nothing while MyGlobal.wudi is set. Otherwise it marks the game dead, records deathTime
	 * and the death position, and stops the body.
	 */
	public void dead() {
		if (MyGlobal.wudi)
			return;
		time = 0;
		MyGlobal.isDead = true;
		System.out.println("\ufffd\ufffd\ufffd\ufffd~~~~~~~~~~~~~~~~~: ");
		MyGlobal.deathTime = MyGlobal.totalTime;
		actor_body.setLinearVelocity(0, 0);
		// Setting both contact types back to 0 keeps the same contact from being read again by
		// landDetect on the next frame.
		gameWorld.getBcl().setObstacleType(0);
		gameWorld.getBcl().setPlantformType(0);
		deadPos.set(actor_body.getPosition());
	}

	/**
	 * The stage's Batch is ended before the skeleton is drawn with this player's
	 * PolygonSpriteBatch and started again afterwards, because only one batch may draw at a time.
	 */
	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (MyGlobal.gameScreenIsDisposed)
			return;
		// Once dead and touching ground the body becomes static, so it stops where it landed.
		if (MyGlobal.isDead && grounded)
			actor_body.setType(BodyDef.BodyType.StaticBody);
		batch.end();
		myRender();
		batch.begin();
		super.draw(batch, parentAlpha);
		// Runs after myRender has updated the skeleton's world transform, so the sensors match the
		// pose just drawn.
		moveSkeleton2();
	}

	public Body getBody() {
		return actor_body;
	}

	public Vector2 getBodyPos() {
		return actor_body.getPosition();
	}

	/**
	 * Holds the velocity vector that myRender stores each frame, so during act() it shows the
	 * velocity from the last drawn frame.
	 */
	public Vector2 getCurrentVel() {
		return currentVel;
	}

	private int starsNum;

	public int getStarsNum() {
		return starsNum;
	}

	/**
	 * Always returns the fixed width 60 set in the constructor, not the Actor's own width.
	 */
	@Override
	public float getWidth() {
		return width;
	}

	/**
	 * A separate method from Actor.getHeight(); it returns the fixed height 100.
	 */
	public float getheight() {
		return height;
	}

	/**
	 * Refused while dead, paused or cheering, and ignored while a jump is in progress. Otherwise
	 * it sets LEVEL_JUMP_START and gives the body an upward speed of Y_LEVEL_MAX_VEL, or 1.5 times
	 * that for a cube contact whose actionMap slot is enabled. The horizontal speed stays the
	 * same. The animation is chosen later, in selectAnimationByState.
	 */
	public void jump() {
		 if(MyGlobal.isDead){
		 System.out.println("\ufffd\ufffd\ufffd\u02f2\ufffd\ufffd\ufffd\ufffd\ufffd~~~~");
		 return;
		 }
		 if(MyGlobal.isPaused){
		 System.out.println("\ufffd\ufffd\u0363\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd~~~~");
		 return;
		 }
		 if(cheerStart||cheering){
		 System.out.println("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd~~~~");
		 return;
		 }

		System.out.println("jump:~~~~");
		// currentVel was last set in myRender, so this is the horizontal speed of the previous
		// drawn frame.
		float currentXVel = getCurrentVel().x;

		if (state == statement.LEVEL_JUMP_START)
			return;
		if (state == statement.LEVEL_JUMP)
			return;

		pLayerbox2dModel.getActor_body().setAwake(true);
		state = statement.LEVEL_JUMP_START;
		// Cube codes map to actionMap slots as 719→1, 720→2, 722→3, 723→4, 724→5 and 726→7; a
		// matching code with a nonzero slot gives the higher jump and counts achievement 8.
		if (touchCubeMethod != 0) {
			if (touchCubeMethod == 719 && MyGlobal.actionMap[1] != 0) {
				pLayerbox2dModel.getActor_body().setLinearVelocity(currentXVel, Constants.Y_LEVEL_MAX_VEL * 1.5f);
				System.out.println("touchCubeMethod" + touchCubeMethod);
				addAchevementNum(8);
			}

			else if (touchCubeMethod == 720 && MyGlobal.actionMap[2] != 0) {
				pLayerbox2dModel.getActor_body().setLinearVelocity(currentXVel, Constants.Y_LEVEL_MAX_VEL * 1.5f);
				System.out.println("touchCubeMethod" + touchCubeMethod);
				addAchevementNum(8);
			} else if (touchCubeMethod == 722 && MyGlobal.actionMap[3] != 0) {
				pLayerbox2dModel.getActor_body().setLinearVelocity(currentXVel, Constants.Y_LEVEL_MAX_VEL * 1.5f);
				System.out.println("touchCubeMethod" + touchCubeMethod);
				addAchevementNum(8);
			} else if (touchCubeMethod == 723 && MyGlobal.actionMap[4] != 0) {
				pLayerbox2dModel.getActor_body().setLinearVelocity(currentXVel, Constants.Y_LEVEL_MAX_VEL * 1.5f);
				System.out.println("touchCubeMethod" + touchCubeMethod);
				addAchevementNum(8);
			}

			else if (touchCubeMethod == 724 && MyGlobal.actionMap[5] != 0) {
				pLayerbox2dModel.getActor_body().setLinearVelocity(currentXVel, Constants.Y_LEVEL_MAX_VEL * 1.5f);
				System.out.println("touchCubeMethod" + touchCubeMethod);
				addAchevementNum(8);
			}

			else if (touchCubeMethod == 726 && MyGlobal.actionMap[7] != 0) {
				pLayerbox2dModel.getActor_body().setLinearVelocity(currentXVel, Constants.Y_LEVEL_MAX_VEL * 1.5f);
				System.out.println("touchCubeMethod" + touchCubeMethod);
				addAchevementNum(8);
			}

			else {
				pLayerbox2dModel.getActor_body().setLinearVelocity(getCurrentVel().x, Constants.Y_LEVEL_MAX_VEL);
				System.out.println("mormal_jump");
				addAchevementNum(4);
			}
		} else {
			pLayerbox2dModel.getActor_body().setLinearVelocity(getCurrentVel().x, Constants.Y_LEVEL_MAX_VEL);
			System.out.println("mormal_jump");
			addAchevementNum(4);
		}

	}


	/**
	 * Renders one frame. It steadies the body's rotation, works out the skeleton's screen position
	 * from the state, advances and applies the animation, and draws the skeleton. Near the finish
	 * or while falling, the skeleton follows the body across the screen.
	 */
	public void myRender() {

		// Read before any leveling below, so the ±π/4 limit later tests the angle the frame
		// started with.
		float rotation = actor_body.getAngle();
		
		actor_body.setAngularVelocity(0);
		// In these air and squat states the body turns back toward level at 5 rad/s, and once
		// within ±0.05 rad it is set exactly flat.
		if ((state == statement.FLYING) || (state == statement.LEVEL_JUMP) || (state == statement.LEVEL_SQUAT) || (state == statement.SPRING)|| (state == statement.LEVEL_SQUAT_START)) {
			if (actor_body.getAngle() >= 0.05f) {
				actor_body.setAngularVelocity(-5f);
			} else if (actor_body.getAngle() <= -0.05f) {
				actor_body.setAngularVelocity(5f);
			} else {
				actor_body.setAngularVelocity(0);
				actor_body.setTransform(actor_body.getPosition(), 0);
			}

		}

		// The body's rotation never goes past ±π/4 (45°) at the start of a frame.
		if (rotation > Math.PI / 4) {
			actor_body.setTransform(actor_body.getPosition(), (float) Math.PI / 4);
		}
		if (rotation < -Math.PI / 4) {
			actor_body.setTransform(actor_body.getPosition(), -(float) Math.PI / 4);
		} 

		// The base y is 230 - 50 = 180 while riding and 205 - 50 = 155 while squatting; x is
		// always 200 before scaling.
		if((state == statement.LEVEL_SQUAT)||(state == statement.LEVEL_SQUAT_START)){
			setPosition(200, 205 - height / 2);
		}else{
			setPosition(200, 230 - height / 2);
		}

		


		setCurrentVel(actor_body.getLinearVelocity());
        
		// Runs after the base position is set, and may change state, so the nudges below use the
		// state it chose.
		selectAnimationByState();

		if ( (state == statement.UPHILL_SPEEDUP) || (state == statement.UPHILL_SPEEDUP2)) {
			setPosition(getX(), getY() - 2);
		} else if( (state == statement.DOWNHILL_FORWARD)){
			setPosition(getX(), getY() - 3);
		} else if( (state == statement.LEVEL_SQUAT)){
			// Example: a held squat gives 155 + 25 = 180, the same height as riding.
			setPosition(getX(), getY() + 25);
		}

		if (state == statement.DOWNHILL_FAST) {
			setPosition(getX(), getY() - 1);
		}
		if (state == statement.DEATH2) {
			setPosition(getX(), getY() - 3);
		}
		if (state == statement.DEATH1) {
			setPosition(getX(), getY() - 3);
		}
		// While paused the animation time stands still, but apply and the draw still run, so the
		// frozen pose stays on screen.
		if(!MyGlobal.isPaused)
			animationState.update(Gdx.graphics.getDeltaTime());
		animationState.apply(skeleton);
		adjusetBoard();
		if(!MyGlobal.isPaused)
			skeleton.updateWorldTransform();

		// Example: at camera scale 2 the position (200, 180) becomes (100, 90), and the projection
		// below shrinks to 400 x 240, so the skeleton's screen size grows with the scale.
		setPosition(getX() / MyGlobal.currentCameraScale, getY() / MyGlobal.currentCameraScale);
		batch.getProjectionMatrix().setToOrtho2D(0, 0, 800 / MyGlobal.currentCameraScale, 480 / MyGlobal.currentCameraScale);
		skeleton.setPosition(getX(), getY());

		
		// Near the finish, lastScenceX latches the negated body x in pixels on the first frame.
		// After that, the distance the body has travelled since then is added to the screen x.
		// Example: latched at x = 90 (lastScenceX = -9000); at x = 91 the skeleton moves 9100 -
		// 9000 = 100 px to the right.
		if (actor_body.getPosition().x * 100 > MyGlobal.destination * 100 - (Constants.VIEWPORT_WIDTH) / MyGlobal.currentCameraScale+(Constants.VIEWPORT_WIDTH/4) / MyGlobal.currentCameraScale-50) {
			if (!MyGlobal.lastScence) {
				MyGlobal.lastScence = true;
				MyGlobal.lastScenceX = -actor_body.getPosition().x * 100;
			}
			setPosition(getX() + actor_body.getPosition().x * 100 + MyGlobal.lastScenceX, getY());
			skeleton.setPosition(getX(), getY());
		}

		// The same latching for falls: lastScenceY keeps the negated body y from the first falling
		// frame. Example: latched at y = -10 (lastScenceY = 1000); at y = -12 the skeleton drops
		// 1200 - 1000 = 200 px.
		if (pLayerbox2dModel.getActor_body().getPosition().y <= -10 || MyGlobal.gameWorld.getBcl().obstacleType() == 12 || state == statement.FALL_BACK_AIR || state == statement.FALL_BACK_AIR2) {
			 if (!MyGlobal.fallScence) {
			 MyGlobal.fallScence = true;
			 MyGlobal.lastScenceY = -actor_body.getPosition().y * 100;
			 }
			 setPosition(getX(), getY() + actor_body.getPosition().y * 100+MyGlobal.lastScenceY);
			 skeleton.setPosition(getX(), getY());
			 }
		if(MyGlobal.fallScence){			
			setPosition(getX(), getY() );
		}

		batch.begin();
	
		renderer.draw(batch, skeleton);		
		batch.end();
		// Saved after drawing so that the next frame's selectAnimationByState and act() can tell
		// whether the state changed.
		lastState = state;
	}

	/**
	 * Also puts the time scale back to 1, so a faster or slower scale set for one state lasts only
	 * until the next pose().
	 */
	public void pose() {
		skeleton.setToSetupPose();
		animationState.setTimeScale(1.0f);
	}

	public void revive() {

	}

	/**
	 * Picks animations from state, lastState and the velocity direction. angle is atan(vy/vx) in
	 * degrees, between -90 and 90, and 0 when vx is 0; for example vx = 4, vy = 4 gives 45.
	 * *_START cases start an animation and move to the steady state; most steady cases do nothing.
	 */
	public void selectAnimationByState() {
		// Runs once: after cheering is set, every later call returns at once, so the win animation
		// is never replaced.
		if (cheerStart && !cheering) {
			cheering = true;
			pose();
			animationState.setAnimation(0, "win", false);
			System.out.println("cheerStart~");
		}
		if (cheering)
			return;

		float currentXVel = getCurrentVel().x;
		float currentYVel = getCurrentVel().y;
		float angle = 0;
		if (currentXVel == 0) {
			angle = 0;
		} else {
			double angleRadians = Math.atan(currentYVel / currentXVel);
			angle = (float) (angleRadians * 180 / Math.PI);
		}

		switch (state) {
		// A drop plays once and then stays in DROP; no case leads out of it.
		case DROP_START:
			pose();
			state = statement.DROP;
			MySoundHandle.getInstance().playSound("s_dead_fall", MyGlobal.soundVolume);
			
			animationState.setAnimation(0, "fall_drop", false);
			break;
		case DROP:
			break;
		// Grounded, the back fall plays "fall_back". In the air it plays "down1" and waits in
		// FALL_BACK_AIR for landing. Both paths play the crash sound at once and the other two
		// sounds 0.3 s later.
		case FALL_BACK_START:
			pose();
			if (grounded) {
				MySoundHandle.getInstance().playSound("s_dead_crash", MyGlobal.soundVolume);	
				Action action  = new Action(){
		            @Override
		            public boolean act(float delta) {
		                MySoundHandle.getInstance().playSound("s_dead_human", MyGlobal.soundVolume);	
		                MySoundHandle.getInstance().playSound("s_fall", MyGlobal.soundVolume);
		                return true;            
		                }                
		        };
		        // The delay runs through the Actor's action queue; act() returns true, so the
		        // sound Action ends after one run.
		        addAction(Actions.sequence(Actions.delay(0.3f),action));
		
				state = statement.FALL_BACK;
				animationState.setAnimation(0, "fall_back", false);
				}
			else {
				MySoundHandle.getInstance().playSound("s_dead_crash", MyGlobal.soundVolume);	
				Action action  = new Action(){
		            @Override
		            public boolean act(float delta) {
		                MySoundHandle.getInstance().playSound("s_dead_human", MyGlobal.soundVolume);	
		                MySoundHandle.getInstance().playSound("s_fall", MyGlobal.soundVolume);
		                return true;            
		                }                
		        };
		        addAction(Actions.sequence(Actions.delay(0.3f),action));
				state=statement.FALL_BACK_AIR;
				animationState.setAnimation(0, "down1", false);
			}

			break;
		case FALL_FORWARD_START:
			pose();
			state = statement.FALL_FORWARD;
			MySoundHandle.getInstance().playSound("s_dead_crash", MyGlobal.soundVolume);			
			   Action action  = new Action(){
		            @Override
		            public boolean act(float delta) {
		                MySoundHandle.getInstance().playSound("s_dead_human", MyGlobal.soundVolume);
		                MySoundHandle.getInstance().playSound("s_fall", MyGlobal.soundVolume);	                	
		                return true;            
		                }                
		        };
		        addAction(Actions.sequence(Actions.delay(0.3f),action));
		    

			animationState.setAnimation(0, "fall_forward", false);
			break;
		case FALL_FORWARD:
			break;
		case FALL_BACK_AIR:
			 // On landing, the fall switches to "down2" in FALL_BACK_AIR2, which then stays put.
			 if (grounded) {
			state = statement.FALL_BACK_AIR2;
			pose();
			animationState.setAnimation(0, "down2", false);
			 }
			 
			break;
		case FALL_BACK_AIR2:
			
			break;
		case FALL_BACK:
			break;
		case DEATH1_START:
			pose();
			state = statement.DEATH1;
			// A time scale of 0.75 slows death1 to three quarters speed; it lasts until the next
			// pose().
			animationState.setTimeScale(0.75f);
			animationState.setAnimation(0, "death1", false);
			MySoundHandle.getInstance().playSound("s_dead_crash2", MyGlobal.soundVolume);	
			   action  = new Action(){
		            @Override
		            public boolean act(float delta) {
		                MySoundHandle.getInstance().playSound("s_dead_human", MyGlobal.soundVolume);	
		                MySoundHandle.getInstance().playSound("s_fall", MyGlobal.soundVolume);
		                return true;            
		                }                
		        };
		        addAction(Actions.sequence(Actions.delay(0.3f),action));
		    
			
			break;
		case DEATH1:

			break;
		case DEATH2_START:
			pose();
			state = statement.DEATH2;
			animationState.setTimeScale(0.90f);
			MySoundHandle.getInstance().playSound("s_dead_crash2", MyGlobal.soundVolume);	
			   action  = new Action(){
		            @Override
		            public boolean act(float delta) {
		                MySoundHandle.getInstance().playSound("s_dead_human", MyGlobal.soundVolume);	
		                MySoundHandle.getInstance().playSound("s_fall", MyGlobal.soundVolume);
		                return true;            
		                }                
		        };
		        addAction(Actions.sequence(Actions.delay(0.3f),action));
		    animationState.setAnimation(0, "death2", false);
			break;
		case DEATH2:

			break;
		case DEATH3_START:
			pose();
			state = statement.DEATH3;
			animationState.setTimeScale(0.75f);
			animationState.setAnimation(0, "death3", false);
			break;


		case DEATH3:
			

			break;
		case WIN:
			break;
		case LEVEL_FORWARD_START:
			pose();
			state = statement.LEVEL_FORWARD;
			if (lastState == statement.DOWNHILL_FAST) {
				animationState.addAnimation(0, "downhill_fast2", false, 0);
				animationState.addAnimation(0, "level_forward", true, 0);
			} else if (lastState == statement.LEVEL_SQUAT) {
				animationState.addAnimation(0, "level_squats2", false, 0);
				animationState.addAnimation(0, "level_forward", true, 0);
			} else {
				animationState.setAnimation(0, "level_forward", true);	
			}
			System.out.println("LEVEL_FORWARD_START~");
			break;
		case LEVEL_FORWARD:
			break;
		case LANGAN_FORWARD_START:
			onLangan = true;
			state = statement.LANGAN_FORWARD;
			if (!animationState.toString().equals("level_forward2")) {
				pose();
				addAchevementNum(7);
				animationState.setAnimation(0, "level_forward2", true);
				
			}
			System.out.println("LANGAN_FORWARD_START");

			break;
		case LANGAN_FORWARD:
			break;
		// pose() runs before the ground check, so while the body has not yet left the ground the
		// state stays LEVEL_JUMP_START and the pose is reset every frame. Once airborne, a cube
		// trick or a random jump is chosen, with "downhill_forward2" queued for the landing.
		case LEVEL_JUMP_START:
			pose();
			if (grounded)
				break;
			state = statement.LEVEL_JUMP;
			if (touchCubeMethod != 0) {
				if (touchCubeMethod == 719 && MyGlobal.actionMap[1] != 0) {
					// Cube tricks play at 1.5 times speed and show the "good" text; each break
					// skips the random pick below.
					animationState.setTimeScale(1.5f);
					animationState.setAnimation(0, "newpose7", false);
					animationState.addAnimation(0, "downhill_forward2", false, 0);
					MyGlobal.gameStage.gameUIGroup.showText("good");
					System.out.println("719JUMP\u05f4\u032c~~~~~~~~~~~~~");
					break;
				} else if (touchCubeMethod == 720 && MyGlobal.actionMap[2] != 0) {
					animationState.setTimeScale(1.5f);
					animationState.setAnimation(0, "newpose5", false);
					animationState.addAnimation(0, "downhill_forward2", false, 0);
					MyGlobal.gameStage.gameUIGroup.showText("good");
					System.out.println("720JUMP\u05f4\u032c~~~~~~~~~~~~~");
					break;
				} else if (touchCubeMethod == 722 && MyGlobal.actionMap[3] != 0) {
					animationState.setTimeScale(1.5f);
					animationState.setAnimation(0, "level_jump6", false);
					animationState.addAnimation(0, "downhill_forward2", false, 0);
					MyGlobal.gameStage.gameUIGroup.showText("good");
					System.out.println("722JUMP\u05f4\u032c~~~~~~~~~~~~~");
					break;
				} else if (touchCubeMethod == 723 && MyGlobal.actionMap[4] != 0) {
					animationState.setTimeScale(1.5f);
					animationState.setAnimation(0, "newpose6", false);
					animationState.addAnimation(0, "downhill_forward2", false, 0);
					MyGlobal.gameStage.gameUIGroup.showText("good");
					System.out.println("723JUMP\u05f4\u032c~~~~~~~~~~~~~");
					break;
				} else if (touchCubeMethod == 724 && MyGlobal.actionMap[5] != 0) {
					animationState.setTimeScale(1.5f);
					animationState.setAnimation(0, "newpose8", false);
					animationState.addAnimation(0, "downhill_forward2", false, 0);
					MyGlobal.gameStage.gameUIGroup.showText("good");
					System.out.println("724JUMP\u05f4\u032c~~~~~~~~~~~~~");
					break;
				} else if (touchCubeMethod == 726 && MyGlobal.actionMap[7] != 0) {
					animationState.setTimeScale(1.5f);
					animationState.setAnimation(0, "level_jump7", false);
					animationState.addAnimation(0, "downhill_forward2", false, 0);
					MyGlobal.gameStage.gameUIGroup.showText("good");
					System.out.println("726JUMP\u05f4\u032c~~~~~~~~~~~~~");
					break;
				} 
				

			}
			// no cube trick applies: pick a random jump pose
			int num = 4;
			// The random pool grows from 4 to 6 poses as actionMap slots 0 and 6 are enabled.
			// Example: with only slot 0 set, num is 5 and nextInt(5) can pick index 4, "newpose3".
			if (MyGlobal.actionMap[0] != 0)
				num++;
			if (MyGlobal.actionMap[6] != 0)
				num++;
			System.out.println("num~~~~~~~~~~~~~:" + num);
			int jumpIndex = jumpRandom.nextInt(num);
			String jumpName = "level_jump";
			switch (jumpIndex) {
			case 0:
				jumpName = "level_jump";
				break;
			case 1:
				jumpName = "level_jump2";
				break;
			case 2:
				jumpName = "level_jump3";
				break;
			case 3:
				jumpName = "level_jump4";
				break;
			case 4:
				jumpName = "newpose3";
				break;
			case 5:
				jumpName = "newpose4";
				break;
			default:
				jumpName = "level_jump";
				break;
			}
			animationState.setAnimation(0, jumpName, false);
			animationState.addAnimation(0, "downhill_forward2", false, 0);				
			break;
		case LEVEL_JUMP:
			break;
		// As with a jump, the state waits in SPRING_START until the body leaves the ground, then
		// plays "level_jump5" at 1.8 times speed.
		case SPRING_START:
			MySoundHandle.getInstance().playSound("s_jump2", MyGlobal.soundVolume);	
			pose();
			if (grounded)
				break;
			animationState.setTimeScale(1.8f);
			state = statement.SPRING;
			animationState.setAnimation(0, "level_jump5", false);
			animationState.addAnimation(0, "downhill_forward2", false, 0);
			System.out.println("SPRING\u05f4\u032c~~~~~~~~~~~~~");
			break;
		case SPRING:
			break;
		case LEVEL_SQUAT_START:
			pose();
			state = statement.LEVEL_SQUAT;
			animationState.setAnimation(0, "level_squats", false);
			break;
		case LEVEL_SQUAT:

			break;
		// A velocity direction above 15° turns the speed-up into the uphill variant. Otherwise
		// SPEED_UP plays "level_forward2" on a rail, or "level_speedup" followed by a looping
		// "level_forward".
		case SPEED_UP_START:
			if (angle > 15) {
				state = statement.REAL_UPHILL_SPEED_UP;
				pose();
				animationState.setTimeScale(1.5f);
				animationState.setAnimation(0, "uphill_speedup7", false);
			} else {
				state = statement.SPEED_UP;
				if (langanType) {
					if (!animationState.toString().equals("level_forward2")) {
						onLangan = true;
						pose();
						addAchevementNum(7);

						animationState.setAnimation(0, "level_forward2", false);
					}
				} else {
					pose();
					animationState.setAnimation(0, "level_speedup", false);
					animationState.addAnimation(0, "level_forward", true, 0);
				}
				state = statement.SPEED_UP;
			}
			break;
		case SPEED_UP:
			break;
		// Plays on track 2, not 0, so it is mixed over whatever runs on track 0.
		case UPHILL_SPEEDUP_START2:
			pose();
			animationState.setTimeScale(1f);
			animationState.setAnimation(2, "uphill_speedup6", false);
			state = statement.UPHILL_SPEEDUP2;
			break;
		case UPHILL_SPEEDUP2:
			// The two uphill states switch between each other at a 15° velocity direction: above
			// it UPHILL_SPEEDUP moves to the steeper variant, at or below it UPHILL_SPEEDUP2
			// starts the plain one again.
			if (angle <= 15) {
				state = statement.UPHILL_SPEEDUP_START;
			}
			break;
		case UPHILL_SPEEDUP:
			if (angle > 15) {
				state = statement.UPHILL_SPEEDUP_START2;
			}
			break;
		case DOWNHILL_FORWARD_START:
			pose();
			state = statement.DOWNHILL_FORWARD;
			animationState.setAnimation(0, "downhill_forward2", false);
			break;
		case DOWNHILL_FORWARD:
			// Reaching half of X_DOWN_MAX_VEL moves from the normal downhill ride to the fast one.
			if (actor_body.getLinearVelocity().x >= Constants.X_DOWN_MAX_VEL / 2) {
				pose();
				state = statement.DOWNHILL_FAST_START;
			}
			break;
		case DOWNHILL_FAST_START:
			if (actor_body.getLinearVelocity().x >= Constants.X_DOWN_MAX_VEL / 2) {
				pose();
				state = statement.DOWNHILL_FAST;
				animationState.setAnimation(0, "downhill_fast", false);
				// A direction steeper than -30° keeps "downhill_fast"; a shallower one uses
				// "downhill_fast3".
				if (angle < -30) {
					animationState.setAnimation(0, "downhill_fast", false);
				} else {
					animationState.setAnimation(0, "downhill_fast3", false);
				}
				break;
			}
			// not fast enough yet: falls through to the uphill speed-up pose
		case UPHILL_SPEEDUP_START:
			pose();
			state = statement.UPHILL_SPEEDUP;
			// The lead-in depends on where the player came from: from a fast descent it plays
			// "downhill_fast2" first, and from the steep uphill state it plays "uphill_speedup5".
			if (lastState == statement.DOWNHILL_FAST) {
				animationState.setAnimation(0, "downhill_fast2", false);
				animationState.addAnimation(0, "uphill_speedup2", false, 0);
			} else if (lastState == statement.UPHILL_SPEEDUP2) {
				animationState.setAnimation(0, "uphill_speedup5", false);
			} else {
				animationState.setAnimation(0, "uphill_speedup2", false);
			}
			break;
		case DOWNHILL_FAST:
			break;
		case FLY_START:
			state = statement.FLYING;
			// Contact code 707 from the listener plays "action_catch"; otherwise
			// "downhill_forward2" is queued only when the body is already moving down.
			if (bcl.getFlyCube() == 707) {
				pose();
				animationState.setAnimation(0, "action_catch", false);
				System.out.println("action_catch\u05f4\u032c~~~~~~~~~~~~~");
			} else {
				if (getCurrentVel().y < 0) {
					animationState.addAnimation(0, "downhill_forward2", false, 0);
				}

			}
			System.out.println("FLYING\u05f4\u032c~~~~~~~~~~~~~");
			break;
		case FLYING:
			break;
		case LEVEL_SPEED_DOWN:
			break;
		case LEVEL_FAST:
			break;
		default:
			break;
		}
	}

	/**
	 * Resets the pose and loops the named animation on track 0 without changing state.
	 */
	public void setAnimationState(String animationStateName) {
		pose();
		animationState.setAnimation(0, animationStateName, true);

	}

	/**
	 * Keeps the vector given, not a copy.
	 */
	public void setCurrentVel(Vector2 currentVel) {
		this.currentVel = currentVel;
	}

	/**
	 * Looks both animations up by name and only registers the mix when both exist, so a missing
	 * name is skipped without any error.
	 */
	void setMix(AnimationStateData in, String fromName, String toName, float duration) {
		Animation from = in.getSkeletonData().findAnimation(fromName);
		Animation to = in.getSkeletonData().findAnimation(toName);
		if (from != null && to != null)
			in.setMix(from, to, duration);
	}

	/**
	 * myRender overwrites lastState at the end of each frame, so the value saved here lasts only
	 * until the next draw.
	 */
	public void setState(statement state) {
		
		this.lastState = this.state;
		this.state = state;
	}

	/**
	 * Applies the speed rules for the current state in a fixed order: a minimum speed on level
	 * ground, the speed-up ramp and its end, the end of a squat, a growing slowdown, minimum
	 * speeds on slopes, a downhill cap, and finally a cap for every state. Nothing happens before
	 * the game has started.
	 */
	public void speedControl() {
		if (!MyGlobal.gameStarted) {
			return;
		}
		if ((state == statement.LEVEL_FORWARD) || (state == statement.LANGAN_FORWARD) || (state == statement.LEVEL_SQUAT)) {
			// The first frame above the level minimum starts the slowdown timer by resetting
			// accStartTime.
			if (actor_body.getLinearVelocity().x > Constants.X_LEVEL_MIN_VEL && !velSlowDown) {
				velSlowDown = true;
				MyGlobal.accStartTime = MyGlobal.totalTime;
				MyGlobal.accleEndTime = MyGlobal.totalTime;
			}
			if (actor_body.getLinearVelocity().x < Constants.X_LEVEL_MIN_VEL) {
				actor_body.setLinearVelocity(Constants.X_LEVEL_MIN_VEL, getCurrentVel().y);
			}

		}

		if (state == statement.LEVEL_FAST) {
			actor_body.setLinearVelocity(Constants.X_LEVEL_MAX_VEL, getCurrentVel().y);
		}

		if ((state == statement.SPEED_UP)) {
			if (MyGlobal.totalTime - MyGlobal.accStartTime > 0.5f) {
				state = statement.LEVEL_SPEED_DOWN_START;
			} else {
				// The boost added grows with the time since the press: elapsed × (max - min) / 0.5
				// / 10 per call. Example: with a gap of 6 between max and min, 0.25 s in adds 0.3
				// to the current speed on that frame.
				float XVEL = (MyGlobal.totalTime - MyGlobal.accStartTime) * (Constants.X_LEVEL_MAX_VEL - Constants.X_LEVEL_MIN_VEL) / 0.5f / 10;
				actor_body.setLinearVelocity(getCurrentVel().x + XVEL, getCurrentVel().y);
			}
		}
		if ((state == statement.REAL_UPHILL_SPEED_UP)) {
			if (MyGlobal.totalTime - MyGlobal.accStartTime > 0.5f) {
				state = statement.UPHILL_SPEEDUP2;
			} else {
				float XVEL = (MyGlobal.totalTime - MyGlobal.accStartTime) * (Constants.X_LEVEL_MAX_VEL - Constants.X_LEVEL_MIN_VEL) / 0.5f / 10;
				actor_body.setLinearVelocity(getCurrentVel().x + XVEL, getCurrentVel().y);
			}
		}




		// squat() refreshes squatStartTime on every press, so a squat ends 1 s after the latest
		// press.
		if (state == statement.LEVEL_SQUAT) {
			if (MyGlobal.totalTime - MyGlobal.squatStartTime > 1f)
				state = statement.LEVEL_FORWARD_START;
		}

		// Speed falls by 0.025 × time since accStartTime on each call in level or squat states
		// (for example 0.05 per call after 2 s). On rails and downhill it falls by 0; once the
		// speed is at or below the minimum the slowdown stops.
		if (velSlowDown&&!MyGlobal.isPaused) {
			float velSlowSpeed = 0f;
			if ((state == statement.LEVEL_FORWARD) || (state == statement.LEVEL_SQUAT))
				velSlowSpeed = -0.025f;
			if (state == statement.LANGAN_FORWARD)
				velSlowSpeed = -0.0f;
			if ((state == statement.DOWNHILL_FAST) || (state == statement.DOWNHILL_FORWARD))
				velSlowSpeed = -0.0f;
			if (actor_body.getLinearVelocity().x > Constants.X_LEVEL_MIN_VEL) {
				float XVEL = velSlowSpeed * (MyGlobal.totalTime - MyGlobal.accStartTime);
				actor_body.setLinearVelocity(actor_body.getLinearVelocity().x + XVEL, getCurrentVel().y);
			} else {
				velSlowDown = false;

			}
		}

		// When the speed on a slope is under X_UP_MIN_VEL, the velocity is set to that speed along
		// the body angle, with both parts made non-negative. Example: a minimum of 5 at 0.3 rad
		// gives (4.78, 1.48).
		if ((state == statement.UPHILL_SPEEDUP) || (state == statement.UPHILL_SPEEDUP2)) {
			if ((actor_body.getLinearVelocity().x * actor_body.getLinearVelocity().x + actor_body.getLinearVelocity().y * actor_body.getLinearVelocity().y) < Constants.X_UP_MIN_VEL * Constants.X_UP_MIN_VEL) {
				actor_body.setLinearVelocity((float) Math.abs(Constants.X_UP_MIN_VEL * Math.cos(actor_body.getAngle())), (float) Math.abs(Constants.X_UP_MIN_VEL * Math.sin(actor_body.getAngle())));
			}
		}

		if ((state == statement.DOWNHILL_FORWARD)) {
			if ((actor_body.getLinearVelocity().x * actor_body.getLinearVelocity().x + actor_body.getLinearVelocity().y * actor_body.getLinearVelocity().y) < Constants.X_UP_MIN_VEL * Constants.X_UP_MIN_VEL) {
				actor_body.setLinearVelocity((float) Math.abs(Constants.X_UP_MIN_VEL * Math.cos(actor_body.getAngle())), (float) Math.abs(Constants.X_UP_MIN_VEL * Math.sin(actor_body.getAngle())));
			}
			if (actor_body.getLinearVelocity().x > Constants.X_DOWN_MAX_VEL) {
				actor_body.setLinearVelocity(Constants.X_DOWN_MAX_VEL, getCurrentVel().y);
			}

		}

		if ((state == statement.DOWNHILL_FAST)) {
			if ((actor_body.getLinearVelocity().x * actor_body.getLinearVelocity().x + actor_body.getLinearVelocity().y * actor_body.getLinearVelocity().y) < Constants.X_UP_MIN_VEL * Constants.X_UP_MIN_VEL) {
				actor_body.setLinearVelocity((float) Math.abs(Constants.X_UP_MIN_VEL * Math.cos(actor_body.getAngle())), (float) Math.abs(Constants.X_UP_MIN_VEL * Math.sin(actor_body.getAngle())));
			}

			if (actor_body.getLinearVelocity().x > Constants.X_DOWN_MAX_VEL) {
				actor_body.setLinearVelocity(Constants.X_DOWN_MAX_VEL, getCurrentVel().y);
			}

		}

		// This cap applies in every state, so no state moves right faster than X_LEVEL_MAX_VEL
		// after speedControl.
		if (actor_body.getLinearVelocity().x > Constants.X_LEVEL_MAX_VEL)
			actor_body.setLinearVelocity(Constants.X_LEVEL_MAX_VEL, getCurrentVel().y);
	}

	/**
	 * Refused while dead or paused. Otherwise it sets SPRING_START and launches the body upward at
	 * twice Y_LEVEL_MAX_VEL, keeping the horizontal speed from the last drawn frame.
	 */
	public void spring() {
		if(MyGlobal.isDead){
			 System.out.println("\ufffd\ufffd\ufffd\u02f2\ufffd\ufffd\u0735\ufffd~~~~");
			 return;
		 }
		 if(MyGlobal.isPaused){
			 System.out.println("\ufffd\ufffd\u0363\ufffd\ufffd\ufffd\u0735\ufffd~~~~");
		 return;
		 }
		state = statement.SPRING_START;
		pLayerbox2dModel.getActor_body().setAwake(true);
		pLayerbox2dModel.getActor_body().setLinearVelocity(getCurrentVel().x, Constants.Y_LEVEL_MAX_VEL * 2f);
		System.out.println("spring");
		addAchevementNum(6);
	}

	/**
	 * Adds one to the achievement counter at index num and saves the counters through DataControl
	 * on every call; num must be a valid index into MyGlobal.acheventmentNum.
	 */
	public static void addAchevementNum(int num) {
		MyGlobal.acheventmentNum[num]++;
		Gdx.app.log("addAchevementNum", "" + num);
		DataControl.writeAchNum();
	
	}

	/**
	 * Only works on the ground. It does not restart a squat or spring already under way, but it
	 * always resets the squat timers and counts achievement 5.
	 */
	public void squat() {
		 if(MyGlobal.isDead){
		 System.out.println("\ufffd\ufffd\ufffd\u02f2\ufffd\ufffd\u0736\ufffd~~~~");
		 return;
		 }
		 if(MyGlobal.isPaused){
		 System.out.println("\ufffd\ufffd\u0363\ufffd\ufffd\ufffd\u0736\ufffd~~~~");
		 return;
		 }
		 
		if (!grounded) {
			System.out.println("\ufffd\ufffd\ufffd\u0172\ufffd\ufffd\u0736\ufffd~~~~");
			return;
		}
		System.out.println("squat~~~~~~~~~~~~~~!!!!!!!!!!!~~~~~~~~~~~");

		if (!((state == statement.LEVEL_SQUAT_START) || (state == statement.LEVEL_SQUAT) || (state == statement.SPRING) || (state == statement.SPRING_START))) {
			state = statement.LEVEL_SQUAT_START;
		}

		MyGlobal.squatStartTime = MyGlobal.totalTime;
		MyGlobal.squatEndTime = MyGlobal.totalTime;
		addAchevementNum(5);

	}

	/**
	 * Chooses a state from ground contact and body angle. Airborne riders move to FLY_START unless
	 * they are already jumping, flying, springing or squatting. On the ground, an angle within
	 * ±0.03 rad means level or rail riding, above that means uphill and below means downhill.
	 * Nothing happens while dead, won, paused or in a ground fall.
	 */
	public void updateState() {
		 if (MyGlobal.isDead||MyGlobal.isWon||state==statement.FALL_BACK||state==statement.FALL_BACK_START||state==statement.FALL_FORWARD||
				 state==statement.FALL_FORWARD_START||MyGlobal.isPaused) {
		 return;
		 }

		if (MyGlobal.isDead) {
			return;
		}
		if(MyGlobal.isPaused)
			return;

		if (!MyGlobal.isDead && !grounded && !(state == statement.LEVEL_JUMP) && !(state == statement.LEVEL_JUMP_START) && !(state == statement.FLYING) && !(state == statement.FLY_START) && !(state == statement.SPRING)
				&& !(state == statement.SPRING_START) && !(state == statement.LEVEL_SQUAT) && !(state == statement.LEVEL_SQUAT_START))
			state = statement.FLY_START;

		// LEVEL_JUMP_START is excluded so a jump that has not yet left the ground is not
		// overwritten by a ground state.
		if (grounded&&!(state == statement.LEVEL_JUMP_START)) {
			if (Math.abs(bodyRotation) <= 0.03f){
				if (!(state == statement.SPEED_UP) && !(state == statement.SPEED_UP_START) && !(state == statement.LEVEL_SQUAT) 
						&&!(state == statement.LEVEL_FAST) && !(state == statement.LEVEL_SPEED_DOWN) && !(state == statement.SPRING_START)&&
                !(state == statement.LEVEL_SQUAT)&&!(state == statement.LEVEL_SQUAT_START)&&!(state == statement.LANGAN_FORWARD_START)&&!(state == statement.LEVEL_FORWARD_START)&&!(state == statement.SPEED_UP)&&!(state == statement.SPEED_UP_START)) {
					// langanType from the contact listener chooses between the rail state and the
					// level state.
					if (!langanType && !(state == statement.LEVEL_FORWARD))
						state = statement.LEVEL_FORWARD_START;
					else if (langanType && !(state == statement.LANGAN_FORWARD))
						state = statement.LANGAN_FORWARD_START;
				}
			}
			else if (bodyRotation > 0.03f && !(state == statement.REAL_UPHILL_SPEED_UP) && !(state == statement.UPHILL_SPEEDUP) && !(state == statement.UPHILL_SPEEDUP2) && !(state == statement.UPHILL_SPEEDUP_START2)
					&& !(state == statement.SPEED_UP) && !(state == statement.LEVEL_SQUAT) && !(state == statement.LEVEL_FAST)&&!(state == statement.SPRING_START)&&!bcl.isOnFlyPlatform())
				state = statement.UPHILL_SPEEDUP_START;
			else if (bodyRotation < -0.03f && !(state == statement.SPEED_UP) && !(state == statement.LEVEL_SQUAT) && !(state == statement.LEVEL_FAST) && !(state == statement.LEVEL_SPEED_DOWN)&&!(state == statement.DOWNHILL_FORWARD)&&!(state == statement.DOWNHILL_FAST)&&!(state == statement.DOWNHILL_FAST_START)&&!bcl.isOnFlyPlatform())
				state = statement.DOWNHILL_FORWARD_START;
		}


	}
}

/*
 * Builds one Box2D map block from a numeric block id. It loads the block's texture, places a body
 * whose origin is the block's centre, and builds its fixtures with the shared XML shape loader.
 * Ids 400–499 become traps or moving parts, set up once by setBlockActive. The game then calls the
 * matching set...Active method repeatedly, and startMove or trapActive limits its one-time kick to
 * the first call. setblockType then stores a string label in every fixture's user data, and
 * MyClear destroys the body.
 */
package com.zenvonia.skatingman.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.zenvonia.skatingman.common.Constants;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.common.MySoundHandle;
import com.zenvonia.skatingman.maps.MyXml2Body;

public class MapBlockBox2dModel {
	public Body map_block_body;
	public Fixture map_block_body_fixture;
	public World world;
	public Vector2 pos;
	public int block_ID;
	public Texture tex;
	public TextureRegion textureRegion;
	public int width, height;
	public RevoluteJoint joint;
	private float rockSoundVolume;
	public int debugCount = 0;
	public int block_type;
	/**
	 * Half the block's size in pixels, from integer halves of width and height; it moves the body
	 * to the block's centre and is passed to the XML loader as the shape origin.
	 */
	public Vector2 orignal = new Vector2();
	public Vector2 initPos = new Vector2();
	public BodyDef bodyDef = new BodyDef();
	public boolean startMove = false;
	/**
	 * Placed position recorded in setBlockActive; knife traps rise back to it in
	 * setKnifeTrapActive.
	 */
	public Vector2 targetPos = new Vector2();
	/**
	 * Time at which a moving block's motion began; it keeps its very large initial value until
	 * setMovingBlockActive first runs.
	 */
	public float movigStartTime = 1e8f;
	public boolean trapActive = false;
	long rockSoundID = -1;
	/**
	 * Set to 2 for a few ids on a device, which doubles width, height and the half-size origin
	 * derived from them.
	 */
	float texScale = 1.0f;
	public Image img;

	public MapBlockBox2dModel(World world, Vector2 pos, int block_ID,
			int block_type,int sbsqScaleId) {
		this.world = world;
		this.pos = pos;
		this.block_ID = block_ID;
		this.block_type = block_type;
		initPos = pos;
		// File names are the id zero-padded to three digits: id 7 loads 007.png, id 42 loads
		// 042.png and id 123 loads 123.png.
		if(MyGlobal.isOnDesktop){
			if (block_ID < 10 && block_ID > 0)
				tex = new Texture(Gdx.files.absolute("D:\\mapEditor\\land_block_images\\00"
								+ block_ID + ".png"));
			else if (block_ID >= 10 && block_ID < 100)
				tex = new Texture(Gdx.files.absolute("D:\\mapEditor\\land_block_images\\0"
								+ block_ID + ".png"));
			else
				tex = new Texture(Gdx.files.absolute("D:\\mapEditor\\land_block_images\\"
								+ block_ID + ".png"));
			tex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			
			textureRegion = new TextureRegion(tex);
			width = tex.getWidth();
			height = tex.getHeight();
		} else {
			if (block_ID < 10) {
				tex = MyGlobal.manager
						.get("map_block_images/00" + block_ID + ".png",
								Texture.class);
			} else if (block_ID >= 10 && block_ID < 100)
				tex = MyGlobal.manager.get("map_block_images/0" + block_ID
						+ ".png", Texture.class);
			else
				tex = MyGlobal.manager.get("map_block_images/" + block_ID
						+ ".png", Texture.class);
			// When tex is null the region is not built, and width and height stay 0.
			if(tex!=null)
			{
			tex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			textureRegion = new TextureRegion(tex);
			
			System.out.println(block_ID);
			
			if(block_ID==259||block_ID==260||block_ID==261)
			{
				texScale = 2.0f;
			}
			if(block_ID==623||block_ID==626||block_ID==661||block_ID==664)
			{
				texScale = 2.0f;
			}
			
			
			
			// Example: a 100×50 region for id 259 gives width 200 and height 100; other ids keep
			// the region's size.
			width = (int)(textureRegion.getRegionWidth()*texScale);
			height = (int)(textureRegion.getRegionHeight()*texScale);}
		}

		// Pixels become metres at 100 per metre, then the half size is added so the body origin is
		// the block centre: pos (300, 200) with a 128×64 texture gives (3.64, 2.32).
		bodyDef.position.set(pos.x / 100.0f, pos.y
				/ 100.0f);
		bodyDef.type = BodyDef.BodyType.StaticBody;
		bodyDef.awake = true;
		bodyDef.active = true;
		bodyDef.bullet = true;
		
		orignal.set(width / 2, height / 2);
		bodyDef.position.add(orignal.x * 0.01f, orignal.y
				* 0.01f);

		// Stores the block centre in the shared list at index sbsqScaleId; set replaces an
		// element, so that index must already exist.
		MyGlobal.mapBlockPosList.set(sbsqScaleId, bodyDef.position);// map block list

		// The XML shape loader is created on first use and then shared by every block.
		if (MyGlobal.x2b == null) {
			if (MyGlobal.isOnDesktop) {
				MyGlobal.x2b = new MyXml2Body(
						"D:\\mapEditor\\map_blocks.xml");
			} else {
				MyGlobal.x2b = new MyXml2Body("maps/map_blocks.xml");
			}
		}

		// Body names use the same three-digit padding as the textures. Ids 400–499 are built with
		// createBody2 and set up as traps before any labels are applied.
		if (block_ID < 10 && block_ID > 0) {
			map_block_body = MyGlobal.x2b.createBody("00" + block_ID, world,
					bodyDef, 0.01f, 0.01f, orignal);
		} else if (block_ID >= 10 && block_ID < 100) {
			map_block_body = MyGlobal.x2b.createBody("0" + block_ID, world,
					bodyDef, 0.01f, 0.01f, orignal);
		} else if(block_ID>=100&&block_ID<400){
			map_block_body = MyGlobal.x2b.createBody("" + block_ID, world,
					bodyDef, 0.01f, 0.01f, orignal);
		} else if(block_ID>=400&&block_ID<500){
			map_block_body = MyGlobal.x2b.createBody2("" + block_ID, world,
					bodyDef, 0.01f, 0.01f, orignal);
			setBlockActive();
		} else if(block_ID>=500){
			map_block_body = MyGlobal.x2b.createBody("" + block_ID, world,
					bodyDef, 0.01f, 0.01f, orignal);
		}

		// This runs after setBlockActive, so a label set here replaces the trap label for any id
		// listed in both (416–418 end as trap, 405 as rock).
		setblockType(block_type);
	}

	/**
	 * The fixtures are destroyed (each with the shape it owns), then a joint still attached, then
	 * the body. Only a desktop texture is released: on a device it is the AssetManager's.
	 */
	public void MyClear() {
		for (Fixture fixture : map_block_body.getFixtureList()) {
			map_block_body.destroyFixture(fixture);
		}
		// Once setCanTrapActive has destroyed the pin, joint still points to it, but the body's
		// joint list is then empty, so the joint is not destroyed a second time.
		if (joint != null && map_block_body.getJointList().size > 0)
			MyGlobal.gameWorld.getWorld().destroyJoint(joint);
		MyGlobal.gameWorld.getWorld().destroyBody(map_block_body);
		if (MyGlobal.isOnDesktop)
			tex.dispose();
	}

	/**
	 * Lowers the shared MyGlobal.rockLen to this block's horizontal distance from the player when
	 * that distance is smaller, so across the blocks that call act it holds the smallest gap;
	 * little phones skip this.
	 */
	public void act() {
		if(!MyGlobal.isLittlePhone)
		{MyGlobal.rockLen = Math.min(Math.abs(map_block_body.getPosition().x
				- MyGlobal.player.actor_body.getPosition().x), MyGlobal.rockLen);
		}
	}

	/**
	 * Pins body in place: a small static circle body is made at body's position, and a revolute
	 * joint links the two at the world point anchor, so body can only turn about that point. The
	 * joint is returned and also stored in joint.
	 */
	public RevoluteJoint createFixJoint(Body body, Vector2 anchor) {
		/* Create the body for the new joint */
		BodyDef new_bodyDef = new BodyDef();
		CircleShape shape = new CircleShape();
		
		new_bodyDef.type = BodyDef.BodyType.StaticBody;
		// 为物体定义一个shape
		shape.setRadius(0.04f);
		// 定义物体的初始位置
		new_bodyDef.position.set(body.getPosition());
		new_bodyDef.type = BodyDef.BodyType.StaticBody;
		new_bodyDef.fixedRotation = false;
		new_bodyDef.linearVelocity.set(0, 0);
		// 调用createBody方法，为刚体定义FixtureDef
		Body btempBody = world.createBody(new_bodyDef);
		btempBody.setGravityScale(0);
		// 定义FixtureDef
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		// 几个常用属性
		fixtureDef.filter.categoryBits = Constants.BLOCK_LAND;
		fixtureDef.friction = 0.0f;
		fixtureDef.isSensor = false;
		// The pin collides only with the player's fixtures.
		fixtureDef.filter.maskBits = Constants.PLAYER;
		// 在刚体上定义一个fixture
		btempBody.createFixture(fixtureDef);
		// The fixture holds its own copy of the shape data, so the shape can be released once the
		// fixture exists.
		shape.dispose();

		/* Create the joint */
		RevoluteJointDef jdef = new RevoluteJointDef();
		// 设置链接刚体
		jdef.bodyA = body;
		jdef.bodyB = btempBody;
		Vector2 new_anchor = new Vector2(anchor);

		// The same world point is converted into each body's local frame so the two anchors
		// coincide when the joint is built; an anchor above the centre, as for ids 409 and 410,
		// makes the block hang from that point.
		jdef.localAnchorA.set(jdef.bodyA.getLocalPoint(new_anchor));

		jdef.localAnchorB.set(jdef.bodyB.getLocalPoint(new_anchor));

		// 创建链接对象
		joint = (RevoluteJoint) world.createJoint(jdef);
		return joint;
	}

	/**
	 * Checks the horizontal distance between this block and the player.
	 * @param player
	 * @param limit
	 * @param beginLeft selects which side of the player is measured
	 * @return 
	 */
	public boolean detectPlayer(Player player , float limit, boolean beginLeft) {
		// With beginLeft the result is true when block x minus player x is below limit (block 10,
		// player 7, limit 5: 3 < 5, so true); otherwise it is true only when the player is more
		// than limit to the right of the block.
		boolean detect = true;
		if(beginLeft){
			if(map_block_body.getPosition().x - player.actor_body.getPosition().x< limit){
				
			}
			else {
				detect = false;
			}
		}else {
			if(player.actor_body.getPosition().x - map_block_body.getPosition().x > limit){
					
				}
			else {
				detect = false;
			}
		}
		return detect;
	}
	/**
	 * 初始化陷阱物体
	 */
	public void setBlockActive() {
		
		map_block_body.setActive(true);

		// Ids 401 and 402 become weightless sensors labelled spring; setblockType keeps that label
		// because it only fills labels that are still null.
		if (block_ID == 402 || block_ID == 401) {
			map_block_body.setGravityScale(0);
			for (Fixture fixture : map_block_body.getFixtureList()) {
				
				fixture.setSensor(true);
				fixture.setUserData("spring");
			}
		} else if (block_ID == 403 || block_ID == 404) {
			map_block_body.setGravityScale(0);
			map_block_body.setAngularVelocity(-5f);
			joint = createFixJoint(map_block_body, map_block_body.getPosition());
		} else if (block_ID == 405 || block_ID == 406 || block_ID == 421||block_ID==422||block_ID==423||block_ID==424||block_ID==425) {
			map_block_body.setGravityScale(1.0f);

		} else if (block_ID == 407) {
			map_block_body.setGravityScale(0);
			map_block_body.setAngularVelocity(5f);
			for (Fixture fixture : map_block_body.getFixtureList()) {
				
				fixture.setUserData("windmill");
			}
			joint = createFixJoint(map_block_body, map_block_body.getPosition());
		} else if (block_ID == 408) {
			map_block_body.setGravityScale(0);
			map_block_body.setAngularVelocity(-5f);
			joint = createFixJoint(map_block_body, map_block_body.getPosition());
			for (Fixture fixture : map_block_body.getFixtureList()) {
				
				fixture.setUserData("windmill");
			}
		} else if (block_ID == 409 || block_ID == 419 || block_ID == 420) {
			map_block_body.setGravityScale(1f);
			joint = createFixJoint(
					map_block_body,
					new Vector2(map_block_body.getPosition().x, map_block_body
							.getPosition().y+1.5f));
		}

		if (block_ID == 410) {
			map_block_body.setGravityScale(1f);
			joint = createFixJoint(
					map_block_body,
					new Vector2(map_block_body.getPosition().x, map_block_body
							.getPosition().y+.5f));
		}
		
		// Flame blades start sunk below their placed position by a depth set per id: 0.2 m, 0.45 m
		// for 417, and 1 m for 416 and 418. targetPos keeps the placed position they rise back to.
		if (block_ID == 411||block_ID == 414||block_ID == 415||block_ID == 416||block_ID == 417||block_ID == 418) {
			map_block_body.setGravityScale(0f);
			for (Fixture fixture : map_block_body.getFixtureList()) {
				
				fixture.setSensor(true);
				fixture.setUserData("flame1");
			}
			map_block_body.setActive(true);
			targetPos.set(map_block_body.getPosition().x,
					map_block_body.getPosition().y);
			switch (block_ID) {
			case 411:
				map_block_body
						.setTransform(targetPos.x, targetPos.y - 0.2f, 0f);
				break;
			case 414:
				map_block_body
						.setTransform(targetPos.x, targetPos.y - 0.2f, 0f);
				break;
			case 415:
				map_block_body
						.setTransform(targetPos.x, targetPos.y - 0.2f, 0f);
				break;
			case 416:
				map_block_body.setTransform(targetPos.x, targetPos.y - 1f, 0f);
				break;
			case 417:
				map_block_body
						.setTransform(targetPos.x, targetPos.y - 0.45f, 0f);
				break;
			case 418:
				map_block_body.setTransform(targetPos.x, targetPos.y - 1f, 0f);
				break;
				
			}

		}
		if (block_ID == 412 ) {
			map_block_body.setGravityScale(0f);
			// Kinematic, so the block follows only the velocity set by setMovingBlockActive and is
			// not moved by gravity or collisions.
			map_block_body.setType(BodyDef.BodyType.KinematicBody);
			for (Fixture fixture : map_block_body.getFixtureList()) {
				
				fixture.setSensor(false);
				fixture.setDensity(100000000);
				fixture.setUserData("fly_land");
			}
			targetPos.set(map_block_body.getPosition().x,
					map_block_body.getPosition().y);

		}
		if (block_ID == 413 ||block_ID == 400||block_ID == 429
				||block_ID == 430||block_ID == 431 ) {
			map_block_body.setGravityScale(0f);
			map_block_body.setType(BodyDef.BodyType.KinematicBody);
			for (Fixture fixture : map_block_body.getFixtureList()) {
				
				fixture.setSensor(false);
				fixture.setDensity(100000000);
				fixture.setUserData("fly_land");
			}
			targetPos.set(map_block_body.getPosition().x,
					map_block_body.getPosition().y);
			
		}
	}
	
	/**
	 * Activates the can trap.
	 * @param id
	 */
	public void setCanTrapActive(int id){
		if (id == 409||id == 419||id == 420 ) {

			// Only the first call drops the can: it destroys the pin joint and sets gravity to
			// 0.9. startMove then makes later calls do nothing.
			if (!startMove) {
				world.destroyJoint(joint);
				startMove = true;
				map_block_body.setGravityScale(0.9f);
				System.out.println("\ufffd\ufffd\u0370\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
			}

			if (startMove) {
			}
		}
	}
	
	/**
	 * Activates the knife trap.
	 * @param id
	 */
	public void setKnifeTrapActive(int id) {
		if (id == 411||id == 414||id == 415||id == 416||id == 417||id == 418 ) {

			if (!startMove) {
				startMove = true;
				System.out.println("\ufffd\u0634\u0333\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
			}

			if (startMove) {
				map_block_body
						.getLinearVelocityFromLocalPoint(new Vector2(0,
								0));
				// While below targetPos the blade rises at 15 m/s, or at 7.5 m/s for 416–418
				// because the second setLinearVelocity replaces the first; a 1 m rise at 7.5 m/s
				// takes about 0.13 s. Once level or above, it stops and snaps exactly to
				// targetPos, which removes any overshoot from the last step.
				if (map_block_body.getPosition().y < targetPos.y) {
					map_block_body.setLinearVelocity(0, 15);
					
					if(id == 416||id == 417||id == 418){
						map_block_body.setLinearVelocity(0, 7.5f);
					}
				}else {
					map_block_body.setLinearVelocity(0, 0);
					map_block_body.setTransform(targetPos, 0);
				}
			}
		}
	}
	/**
	 * Activates the moving block trap.
	 * @param id
	 */
	public void setMovingBlockActive(int id){
		// Id 412 moves vertically at speed sin(2t), with t counted from its first call.
		// Integrated, this rises 1 m above the start at t = π/2 and returns at t = π, repeating
		// every π units of totalTime. The speed follows the sine only while this method is called
		// repeatedly.
		if (id == 412 ) {
			if (!startMove) {
				startMove = true;
				System.out.println("\u01bd\ufffd\u5fea\u02bc\ufffd\ufffd412");
				movigStartTime = MyGlobal.totalTime;
			}

			if (startMove) {
				map_block_body.setLinearVelocity(0, (float)Math.sin(
							2*(MyGlobal.totalTime - movigStartTime)));
				
			}
		}
		// Id 413 follows the same sine horizontally, moving right first.
		if (id == 413 ) {
			if (!startMove) {
				startMove = true;
				System.out.println("\u01bd\ufffd\u5fea\u02bc\ufffd\ufffd413");
				movigStartTime = MyGlobal.totalTime;
			}

			if (startMove) {
				
				map_block_body.setLinearVelocity((float)Math.sin(
						2*(MyGlobal.totalTime - movigStartTime)), 0);
			}
		}
		// Ids 400, 429, 430 and 431 rise steadily at 2, 2, 3 and 4 m/s.
		if (id == 400) {
			if (!startMove) {
				startMove = true;
				System.out.println("\u01bd\ufffd\u5fea\u02bc\ufffd\ufffd400");
				movigStartTime = MyGlobal.totalTime;
			}

			if (startMove) {
				
				map_block_body.setLinearVelocity(0, 2);
			}
		}
		if (id == 429 ) {
			if (!startMove) {
				startMove = true;
				System.out.println("\u01bd\ufffd\u5fea\u02bc\ufffd\ufffd429");
				movigStartTime = MyGlobal.totalTime;
			}

			if (startMove) {
				
				map_block_body.setLinearVelocity(0, 2);
			}
		}
		
		if (id == 430 ) {
			if (!startMove) {
				startMove = true;
				System.out.println("\u01bd\ufffd\u5fea\u02bc\ufffd\ufffd430");
				movigStartTime = MyGlobal.totalTime;
			}

			if (startMove) {
				
				map_block_body.setLinearVelocity(0, 3);
			}
		}
		
		if (id == 431 ) {
			if (!startMove) {
				startMove = true;
				System.out.println("\u01bd\ufffd\u5fea\u02bc\ufffd\ufffd431");
				movigStartTime = MyGlobal.totalTime;
			}

			if (startMove) {
				
				map_block_body.setLinearVelocity(0, 4);
			}
		}
		
	}
	/**
	 * Activates the rock trap.
	 * @param id
	 */
	public void setRockTrapActive(int id) {
		// On a block's first call, for any id, the stone sound plays at a fifth of the sound
		// volume and MyGlobal.playRockSound is set.
		if (!trapActive) {
			trapActive = true;
			MyGlobal.playRockSound = true;
			MySoundHandle.getInstance().playSound("s_stone2",MyGlobal.soundVolume*0.2f);
		}
		// The first call gives one push of 200 to the left. Each call then sets the spin to minus
		// the x velocity at the centre, so a rock moving left at 3 m/s spins counter-clockwise at
		// 3 rad/s and rolls the way it travels.
		if (id == 405 || id == 406) {
			if (!startMove) {
				map_block_body.applyForceToCenter(new Vector2(-200,0), true);
				startMove = true;
				System.out.println("\u02af\u0377\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
			}

			if (startMove) {

				Vector2 velocity = map_block_body
						.getLinearVelocityFromLocalPoint(new Vector2(0, 0));
				map_block_body.setAngularVelocity(-velocity.x);
			}
		}
		
		// Same roll as above, with a weaker push of 100 to the left.
		if (id == 422|| id == 423 || id == 424) {
			if (!startMove) {
				map_block_body.applyForceToCenter(new Vector2(-100,0), true);
				startMove = true;
				System.out.println("\u02af\u0377\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd:" + id);
			}

			if (startMove) {

				Vector2 velocity = map_block_body
						.getLinearVelocityFromLocalPoint(new Vector2(0, 0));
				map_block_body.setAngularVelocity(-velocity.x);
			}
		}
		
		// Id 421 gets the same roll but is pushed to the right, with a force of 500.
		if (id == 421) {
			if (!startMove) {
				map_block_body.applyForceToCenter(new Vector2(500,0), true);
				startMove = true;
				System.out.println("\u02af\u0377\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd421:" + id);
			}

			if (startMove) {

				Vector2 velocity = map_block_body
						.getLinearVelocityFromLocalPoint(new Vector2(0, 0));
				map_block_body.setAngularVelocity(-velocity.x);
			}
		}
		
		// Id 425 is pushed right harder, with a force of 800.
		if (id == 425) {
			if (!startMove) {
				map_block_body.applyForceToCenter(new Vector2(800,0), true);
				startMove = true;
				System.out.println("\u02af\u0377\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd425");
			}

			if (startMove) {

				Vector2 velocity = map_block_body
						.getLinearVelocityFromLocalPoint(new Vector2(0, 0));
				map_block_body.setAngularVelocity(-velocity.x);
			}
		}
	}
	
	/**
	 * The checks run in order, and each match overwrites the label before it: 307 becomes flame2,
	 * then flame1, then trap, and 311 becomes flame2, then langan.
	 */
	public void setblockType(int block_type) {

		if(block_ID>=300&&block_ID<400){
			
			for (Fixture fixture : map_block_body.getFixtureList()) {
				fixture.setUserData("flame2");
			}
		}
		
		//log normal land fixture
				if(block_ID == 322||block_ID == 323||block_ID == 302||block_ID == 317||block_ID == 318
				||block_ID == 319||block_ID == 320){
					for (Fixture fixture : map_block_body.getFixtureList()) {
						fixture.setUserData("normal_land");
					}
				}
		//log flame fixture
		if(block_ID == 300||block_ID == 306||block_ID == 307
				||block_ID == 300||block_ID == 308||block_ID == 315
				||block_ID == 316||block_ID == 321
				||block_ID == 324||block_ID == 325||block_ID == 326
				||block_ID == 327||block_ID == 411){
			
			for (Fixture fixture : map_block_body.getFixtureList()) {
				fixture.setUserData("flame1");
			}
		}
		
		if(block_ID == 305||block_ID == 307||block_ID == 321
				||block_ID == 416|| block_ID == 417|| block_ID == 418 ){
			for (Fixture fixture : map_block_body.getFixtureList()) {
				fixture.setUserData("trap");
			}
		}
		
		if(block_ID == 405||block_ID == 406||block_ID == 421||block_ID == 425||
				block_ID == 422|| block_ID == 423|| block_ID == 424){
			for (Fixture fixture : map_block_body.getFixtureList()) {
				fixture.setUserData("rock");
			}
		}
		
		if(block_ID == 409){
			for (Fixture fixture : map_block_body.getFixtureList()) {
				fixture.setUserData("can");
			}
		}
		
		if(block_ID == 215||block_ID == 216||block_ID == 217
				||block_ID == 223||block_ID == 224||block_ID == 227
				||block_ID == 228||block_ID == 229||block_ID == 230
				||block_ID == 222
				||block_ID == 236||block_ID == 252||block_ID == 254
				||block_ID == 255||block_ID == 256||block_ID == 257
				||block_ID == 311||block_ID == 312||block_ID == 313){
			for (Fixture fixture : map_block_body.getFixtureList()) {
				fixture.setUserData("langan");
			}
		}
		
		// Any fixture still without a label becomes normal_land, for example every fixture of an
		// id below 215.
		for (Fixture fixture : map_block_body.getFixtureList()) {
			if(fixture.getUserData() == null){
				fixture.setUserData("normal_land");
			}
		}
	}
}

package com.zenvonia.skatingman.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.zenvonia.skatingman.common.Constants;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.maps.Level;

/**
 * Builds the player's dynamic body with three fixtures from one reused shape and def: a solid box,
 * a foot sensor, and a tall sensor that picks up items.
 */
public class PlayerBox2dModel {
	
	Body actor_body;
	public  Fixture actor_body_fixture;//木棍侦测碰撞
	public  Fixture foot_body_fixture;//侦主角的底测碰撞
	public  Fixture star_detect_fixture;//星星侦测碰撞

	public  float initX,initY;
	GameWorld gameWorld;
	World world;

	BodyDef bodyDef = new BodyDef();
	PolygonShape shape = new PolygonShape();
	FixtureDef fixtureDef = new FixtureDef();
	public Player.statement state;
	/**
	 * 开始玩游戏时
	 * @param gameWorld
	 */
	public PlayerBox2dModel(GameWorld gameWorld) {
		// Level positions are in pixels; dividing by 100 gives world units, and x is nudged right
		// by 0.14. For example, pixel (200, 300) becomes (2.14, 3.0).
		initX=Level.initPlayerPos.x/100f+0.14f;
		initY=Level.initPlayerPos.y/100f;
		init(gameWorld);
	}
	/**
	 * @param gameWorld
	 * @param x 世界物理世界坐标
	 * @param y 世界物理世界坐标
	 */
	public PlayerBox2dModel(GameWorld gameWorld,float x,float y) {
		init(gameWorld,x,y);
	}
	/**
	 * 加载游戏界面时调用
	 * @param gameWorld
	 */
	private void init(GameWorld gameWorld) {
		init(gameWorld, initX,initY);
	}
	private void init(GameWorld gameWorld,float x,float y) {

		this.gameWorld = gameWorld;
		world = gameWorld.getWorld();
		MyGlobal.cameraOnScreenX=Level.initPlayerPos.x+20+MyGlobal.camera.viewportWidth/4f;
		MyGlobal.cameraOnScreenY=Level.initPlayerPos.y+50;
		// body define
		bodyDef.position.set(x, y);
		// The spawn point is kept in world units as the revive position.
		MyGlobal.revivePos.set(x, y);
		Gdx.app.log("MyGlobal.revivePos", ""+MyGlobal.revivePos);
		bodyDef.type = BodyDef.BodyType.DynamicBody;
		bodyDef.fixedRotation = false;
		bodyDef.linearVelocity.set(0, 0);

		actor_body = world.createBody(bodyDef);

		// Half extents 0.15 × 0.05 with the centre raised 0.05, so the box is 0.3 wide and its
		// bottom edge sits on the body origin.
		shape.setAsBox(0.15f,0.05f, new Vector2(0,0.05f), 0);
		fixtureDef.shape = shape;
		fixtureDef.friction = 0.0f;
		fixtureDef.filter.categoryBits = Constants.PLAYER;

		bodyDef.fixedRotation = true;
		fixtureDef.friction = 0;//这个friction只是与其他body碰撞时
		fixtureDef.density = 1f;
		// Box2D needs both fixtures' masks to accept each other. Coins only accept STAR_DETECT, so
		// this PLAYER box never touches them despite listing STAR.
		fixtureDef.filter.maskBits =Constants.BLOCK_LAND|Constants.BLOCK_ROCK| Constants.STAR;
		actor_body_fixture = actor_body.createFixture(fixtureDef);
		actor_body_fixture.setUserData("box");
		
		// A 0.1 × 0.1 sensor centred on the origin. It reaches 0.05 below the solid box's bottom
		// and reacts only to category BLOCK_LAND.
		shape.setAsBox(0.05f, 0.05f, new Vector2(0,0), 0);
		fixtureDef.shape = shape;
		// fixtureDef is reused, so every field not reset here carries over: friction stays 0, and
		// the star fixture inherits density 0.
		fixtureDef.density = 0f;
		fixtureDef.filter.categoryBits = Constants.PLAYER;
		fixtureDef.filter.maskBits = Constants.BLOCK_LAND;
		fixtureDef.isSensor = true;
		foot_body_fixture = actor_body.createFixture(fixtureDef);
		foot_body_fixture.setUserData("foot");


		// Covers 0.32 × 0.8 upward from the origin. Category STAR_DETECT with mask STAR pairs it with
		// the item sensors, which use the mirror filter.
		shape.setAsBox(0.16f,0.4f, new Vector2(0,0.4f), 0);
		fixtureDef.shape = shape;
		
		fixtureDef.filter.categoryBits = Constants.STAR_DETECT;
		fixtureDef.filter.maskBits = Constants.STAR;
		fixtureDef.isSensor = true;
		star_detect_fixture = actor_body.createFixture(fixtureDef);
		star_detect_fixture.setUserData("star_detect");

		for(Fixture f:actor_body.getFixtureList()){
			System.out.println("f_name:"+f.getUserData());
		}
		// Only the most recently built model stays reachable through the global.
		saveDataAsGlobe();
	}
	private void saveDataAsGlobe() {
		MyGlobal.pLayerbox2dModel=this;
	}

	public Body getActor_body() {
		return actor_body;
	}
	public Fixture getActor_body_fixture() {
		return actor_body_fixture;
	}
	public Fixture getFoot_body_fixture() {
		return foot_body_fixture;
	}


	public GameWorld getGameWorld() {
		return gameWorld;
	}
	public World getWorld() {
		return world;
	}
	/**
	 * Frees the shared shape. Fixtures already created keep their own copies, but init must not
	 * run again on this instance afterwards.
	 */
	public void myClear(){
		shape.dispose();
	}



	public void setActor_body(Body actor_body) {
		this.actor_body = actor_body;
	}
	public void setActor_body_fixture(Fixture actor_body_fixture) {
		this.actor_body_fixture = actor_body_fixture;
	}
	public void setFoot_body_fixture(Fixture foot_body_fixture) {
		this.foot_body_fixture = foot_body_fixture;
	}

	public void setGameWorld(GameWorld gameWorld) {
		this.gameWorld = gameWorld;
	}
	public void setWorld(World world) {
		this.world = world;
	}
}

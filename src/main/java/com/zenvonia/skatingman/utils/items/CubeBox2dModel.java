/*
 * Builds the physics body behind a Cube: a static circular sensor of category STAR that only the
 * player's STAR_DETECT fixture can meet. It is tagged "cube" for contact handling. The given pixel
 * position is rewritten in place to metres.
 */
package com.zenvonia.skatingman.utils.items;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.zenvonia.skatingman.common.Constants;
import com.zenvonia.skatingman.utils.GameWorld;

public class CubeBox2dModel {
	
	Body cube_body;
	Fixture cube_body_fixture;
	GameWorld gameWorld;
	World world;

	/**
	 * 开始玩游戏时
	 * @param gameWorld
	 * @param pos 屏幕像素坐标, 会被改写为物理世界坐标
	 */
	public CubeBox2dModel(GameWorld gameWorld,Vector2 pos){
		init(gameWorld,pos);
	}
	private void init(GameWorld gameWorld,Vector2 pos){

		this.gameWorld = gameWorld;
		world = gameWorld.getWorld();
		BodyDef bodyDef = new BodyDef();
		CircleShape shape = new CircleShape();
		// Static, so the star never moves; its position is fixed at creation.
		bodyDef.type = BodyDef.BodyType.StaticBody;
		shape.setRadius(0.08f);
		// Shifts by 50 pixels on each axis, then divides by 100: pixel (300, 100) becomes (350,
		// 150) and finally (3.5, 1.5) metres, and the caller's vector holds that result.
		bodyDef.position.set(pos.add(50,50).scl(0.01f));
		bodyDef.fixedRotation = false;
		bodyDef.linearVelocity.set(0, 0);

		cube_body = world.createBody(bodyDef);
		cube_body.setGravityScale(0f);

		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		fixtureDef.filter.categoryBits = Constants.STAR;
		fixtureDef.friction = 0.0f;
		// A sensor reports contacts but never pushes the player.
		fixtureDef.isSensor = true;
		fixtureDef.filter.maskBits = Constants.STAR_DETECT;
		cube_body_fixture = cube_body.createFixture(fixtureDef);
		// createFixture copies the shape, so freeing the native shape afterwards leaves the
		// fixture intact.
		shape.dispose();
		cube_body_fixture.setUserData("cube");
		

		System.out.println("~~star_body.getPosition():"+cube_body.getPosition());

		saveDataAsGlobe();
	}
	private void saveDataAsGlobe() {

	}
	public Body getActor_body() {
		return cube_body;
	}
	public Fixture getActor_body_fixture() {
		return cube_body_fixture;
	}

	public GameWorld getGameWorld() {
		return gameWorld;
	}
	public World getWorld() {
		return world;
	}

	public void setActor_body(Body cube_body) {
		this.cube_body = cube_body;
	}
	public void setActor_body_fixture(Fixture cube_body_fixture) {
		this.cube_body_fixture = cube_body_fixture;
	}

	public void setGameWorld(GameWorld gameWorld) {
		this.gameWorld = gameWorld;
	}
	public void setWorld(World world) {
		this.world = world;
	}
}

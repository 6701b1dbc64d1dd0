/*
 * Creates the static rectangular sensor used by FlyCube, filtered like coins so that only the
 * player's STAR_DETECT fixture reports touching it. It is tagged "707fly" by default. The pixel
 * position passed in is rewritten in place to metres.
 */
package com.zenvonia.skatingman.utils.items;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.zenvonia.skatingman.common.Constants;
import com.zenvonia.skatingman.utils.GameWorld;

public class FlyCubeBox2dModel {

	Body coin_body;
	Fixture coin_body_fixture;
	GameWorld gameWorld;
	World world;
	/**
	 * FlyCube copies this right after construction, while it still holds true.
	 */
	public boolean shown=true;

	/**
	 * 开始玩游戏时
	 *
	 * @param gameWorld
	 * @param pos       屏幕像素坐标, 会被改写为物理世界坐标
	 */
	public FlyCubeBox2dModel(GameWorld gameWorld, Vector2 pos) {
		init(gameWorld, pos);
	}

	private void init(GameWorld gameWorld, Vector2 pos) {

		this.gameWorld = gameWorld;
		world = gameWorld.getWorld();
		BodyDef bodyDef = new BodyDef();
		PolygonShape shape = new PolygonShape();
		// These are half-extents, so the box is 3.1 by 1.52 metres, or 310 by 152 pixels.
		shape.setAsBox(1.55f, 0.76f);
		// Adding exactly the half-extents in pixels makes pos the box's lower-left corner: (0, 0)
		// becomes centre (1.55, 0.76).
		bodyDef.position.set(pos.add(155, 76).scl(0.01f));//155 × 76
		bodyDef.type = BodyDef.BodyType.StaticBody;
		bodyDef.fixedRotation = false;
		bodyDef.linearVelocity.set(0, 0);

		coin_body = world.createBody(bodyDef);
		coin_body.setGravityScale(0f);

		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		fixtureDef.filter.categoryBits = Constants.STAR;
		fixtureDef.friction = 0.0f;
		fixtureDef.isSensor = true;
		fixtureDef.filter.maskBits = Constants.STAR_DETECT;
		coin_body_fixture = coin_body.createFixture(fixtureDef);
		// The fixture holds its own copy of the shape, so the native shape is freed here.
		shape.dispose();
		// FlyCube may replace this tag according to its id.
		coin_body_fixture.setUserData("707fly");


		saveDataAsGlobe();
	}

	private void saveDataAsGlobe() {

	}

	public Body getActor_body() {
		return coin_body;
	}

	public Fixture getActor_body_fixture() {
		return coin_body_fixture;
	}

	public GameWorld getGameWorld() {
		return gameWorld;
	}

	public World getWorld() {
		return world;
	}

	public void setActor_body(Body coin_body) {
		this.coin_body = coin_body;
	}

	public void setActor_body_fixture(Fixture coin_body_fixture) {
		this.coin_body_fixture = coin_body_fixture;
	}

	public void setGameWorld(GameWorld gameWorld) {
		this.gameWorld = gameWorld;
	}

	public void setWorld(World world) {
		this.world = world;
	}
}

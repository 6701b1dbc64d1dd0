/*
 * Creates the physics body for one coin: a dynamic, gravity-free circular sensor in the caller's
 * world, tagged "coin". The constructor converts the given pixel position in place, so the
 * caller's Vector2 ends up holding the body's metre position.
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

public class CoinBox2dModel {
	
	Body coin_body;
	Fixture coin_body_fixture;
	GameWorld gameWorld;
	World world;

	/**
	 * 开始玩游戏时
	 * @param gameWorld
	 * @param pos 屏幕像素坐标, 会被改写为物理世界坐标
	 */
	public CoinBox2dModel(GameWorld gameWorld,Vector2 pos){
		init(gameWorld,pos);
	}
	private void init(GameWorld gameWorld,Vector2 pos){

		this.gameWorld = gameWorld;
		world = gameWorld.getWorld();
		BodyDef bodyDef = new BodyDef();
		CircleShape shape = new CircleShape();
		bodyDef.type = BodyDef.BodyType.DynamicBody;
		// 0.08 metres is 8 pixels at the 100-per-metre scale the actors use.
		shape.setRadius(0.08f);
		// add and scl both change pos itself: pixel (100, 200) becomes (115, 215) and then (1.15,
		// 2.15) metres.
		bodyDef.position.set(pos.add(15,15).scl(0.01f));
		bodyDef.fixedRotation = false;
		bodyDef.linearVelocity.set(0, 0);

		coin_body = world.createBody(bodyDef);
		// With no gravity the coin stays in place until a velocity is set, as Coin does when
		// pulling it toward the player.
		coin_body.setGravityScale(0f);

		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		// Detected only by the player's star sensor and gives no physical response. "coin"
		// tells contact handling what was hit.
		fixtureDef.filter.categoryBits = Constants.STAR;
		fixtureDef.friction = 0.0f;
		fixtureDef.isSensor = true;
		fixtureDef.filter.maskBits = Constants.STAR_DETECT;
		coin_body_fixture = coin_body.createFixture(fixtureDef);
		// The fixture keeps its own copy of the shape, so the native shape can be freed here.
		shape.dispose();
		coin_body_fixture.setUserData("coin");

		System.out.println("~~star_body.getPosition():"+coin_body.getPosition());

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

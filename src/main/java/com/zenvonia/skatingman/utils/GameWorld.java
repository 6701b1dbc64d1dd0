/*
 * Owns the Box2D world along with its contact listener, debug renderer and a camera measured in
 * meters. init builds all of these and registers the listener. dispose tears them down, destroying
 * every fixture and body before disposing the world itself.
 */
package com.zenvonia.skatingman.utils;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.zenvonia.skatingman.common.Constants;

public class GameWorld {
	private World world;
	private boolean Box2DDebug = false;
	private OrthographicCamera box2dCamera;
	private Box2DDebugRenderer box2dDebugRender;
	private Box2dContactListener bcl;

	public GameWorld() {
		init();
	}

	/**
	 * The camera passed in replaces the one that init just created.
	 */
	public GameWorld(int i, OrthographicCamera box2dCamera) {
		init();
		this.box2dCamera = box2dCamera;
	}

	/**
	 * Must not run during world.step. The world is disposed last, so this object is unusable
	 * afterwards.
	 */
	public void dispose() {
		bcl.myDispose();
		bcl = null;
		box2dDebugRender.dispose();
		box2dCamera = null;
		System.out.println("world.getBodyCount():" + world.getBodyCount());

		Array<Body> bodies = new Array<Body>();
		// isLocked is true only during a step, and destroyBody is not allowed then.
		System.out.println(world.isLocked());
		world.getBodies(bodies);
		System.out.println("a.size:" + bodies.size);
		for (Body body : bodies) {
			for(Fixture fixture:body.getFixtureList()){
				body.destroyFixture(fixture);
			}
			System.out.println("b.toString()" + body.toString());
			world.destroyBody(body);
		}
		world.clearForces();
		bodies.clear();

		System.out.println("world.getBodyCount():" + world.getBodyCount());
		world.dispose();
	}

	public Box2dContactListener getBcl() {
		return bcl;
	}

	public OrthographicCamera getBox2dCamera() {
		return box2dCamera;
	}

	public Box2DDebugRenderer getBox2dDebugRender() {
		return box2dDebugRender;
	}

	public Box2DDebugRenderer getBox2dRender() {
		return box2dDebugRender;
	}

	public World getWorld() {
		return world;
	}

	public void init() {
		bcl = new Box2dContactListener();
		// Gravity acts only along y; the true flag lets resting bodies sleep.
		world = new World(new Vector2(0, Constants.GRAVITY), true);
		world.setContactListener(bcl);
		box2dDebugRender = new Box2DDebugRenderer();
		// camera works in meters (1m = 100px)
		box2dCamera = new OrthographicCamera();
		// Viewport pixels are divided by 100, so an 800 px wide viewport gives a camera 8 m wide.
		box2dCamera.setToOrtho(false, Constants.VIEWPORT_WIDTH / 100.0F,
				Constants.VIEWPORT_HEIGHT / 100.0F);
		System.out.println("initWorld");

	}

	/**
	 * The flag is only stored here; nothing in this class draws with it.
	 */
	public boolean isBox2DDebug() {
		return Box2DDebug;
	}

	public void setBcl(Box2dContactListener bcl) {
		this.bcl = bcl;
	}

	public void setBox2DDebug(boolean box2dDebug) {
		Box2DDebug = box2dDebug;
	}

	public void setBox2dCamera(OrthographicCamera box2dCamera) {
		this.box2dCamera = box2dCamera;
	}

	public void setBox2dDebugRender(Box2DDebugRenderer box2dDebugRender) {
		this.box2dDebugRender = box2dDebugRender;
	}

	public void setBox2dRender(Box2DDebugRenderer box2dRender) {
		this.box2dDebugRender = box2dRender;
	}

	public void setWorld(World world) {
		this.world = world;
	}

}

/*
 * Draws a Box2D body as a looping animation. act accumulates elapsed time, and draw converts the
 * body's meter position to pixels and centres the current frame on it.
 */
package com.zenvonia.skatingman.utils;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class BaseActor extends Actor {
	protected Body body;
	protected float statement;
	protected Animation<TextureRegion> anim;
	protected float width, height;

	public BaseActor(Body body) {
		this.body = body;
		statement = 0;
	}

	@Override
	public void act(float delta) {
		statement += delta;
	}

	/**
	 * Takes the frame size from the first region, so an empty array throws. This must run before
	 * the first draw, which reads anim.
	 */
	protected void createAnimByReg(TextureRegion[] reg,float anim_time) {
		anim = new Animation<TextureRegion>(anim_time , reg);
		width = reg[0].getRegionWidth(); 
		height = reg[0].getRegionHeight();			
	}
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// body position is in meters, drawing is in pixels (1m = 100px)
		Vector2 pos = new Vector2(body.getPosition().x * 100 - width / 2, body.getPosition().y * 100
				- height / 2);
		// Example: a body at (3, 2) m with a 50x40 frame is drawn with its corner at (275, 180)
		// px.
		batch.draw(anim.getKeyFrame(statement, true), pos.x, pos.y, width, height);
	}
	public Body getBody() {
		return body;
	}
	public Vector2 getPos(){
		return body.getPosition();
	}
	/**
	 * Returns the first frame's width, not the Actor's own width.
	 */
	@Override
	public float getWidth() {
		return width;
	}
	public float getheight() {
		return height;
	}
}

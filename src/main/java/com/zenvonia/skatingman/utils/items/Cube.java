/*
 * A star pickup actor drawn over a static sensor body made by CubeBox2dModel. act advances the
 * animation clock and, unless the game screen is disposed, centres the sprite on the body's screen
 * position. hide stops drawing, but the body remains.
 */
package com.zenvonia.skatingman.utils.items;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zenvonia.skatingman.common.Assets;
import com.zenvonia.skatingman.common.MyGlobal;

public class Cube extends Actor{
	
    protected float width, height;
	protected float statement;
	Vector2 pos=new Vector2();
	
	protected Animation<TextureRegion> anim;

	public Body cube_body;
	CubeBox2dModel starBox2dModel;

	private boolean isHiden=false;

	public Cube(Vector2 position){
		init(position);
	}

	private void init(Vector2 position){
		statement = 0;
		starBox2dModel=new CubeBox2dModel(MyGlobal.gameWorld,position);
		cube_body=starBox2dModel.cube_body;
		TextureRegion[] reg = new TextureRegion[8];
		for(int i = 0; i < 8; i++) {
			reg[i] = Assets.animationAtlas.findRegion("star" + (i + 1));
		}
		// Eight frames at 1/8 s each loop once per second.
		createAnimByReg(reg,1 / 8f);
		// Set after createAnimByReg, so 50×50 replaces the region size and also drives the
		// centring in act.
		width=50;
		height=50;
	
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		statement += delta;
		if(!MyGlobal.gameScreenIsDisposed){
		// Body metres ×100 plus (200, 180), minus half of 50: body (1, 1) gives (275, 255).
		setPosition(cube_body.getPosition().x*100f+200f-width/2, 
				cube_body.getPosition().y*100f+180f-height/2);
		}
	}

	protected void createAnimByReg(TextureRegion[] reg,float during){
		anim = new Animation<TextureRegion>(during, reg);
	    width=reg[0].getRegionWidth();
	    height=reg[0].getRegionHeight();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if(isHiden ==false)
			batch.draw(anim.getKeyFrame(statement, true), getX(), getY(),width,height);
	}
	public void hide(){
		isHiden = true;
	}
}

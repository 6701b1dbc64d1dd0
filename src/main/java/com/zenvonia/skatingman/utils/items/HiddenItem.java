/*
 * An animated pickup actor drawn over a body taken from HiddleItemBox2dModel. act advances the
 * animation clock and centres the sprite on the body's screen position unless the game screen is
 * disposed. hide stops drawing but leaves the body in place.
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

public class HiddenItem extends Actor{
	
    protected float width, height;
	protected float statement;
	Vector2 pos=new Vector2();
	
	protected Animation<TextureRegion> anim;

	public Body item_body;
	HiddleItemBox2dModel hiddleItemBox2dModel;

	private boolean isHiden=false;

	public HiddenItem(Vector2 position){
		init(position);
	}

	private void init(Vector2 position){
		statement = 0;
		hiddleItemBox2dModel=new HiddleItemBox2dModel(MyGlobal.gameWorld,position);
		item_body=hiddleItemBox2dModel.item_body;
		TextureRegion[] reg = new TextureRegion[12];
		for(int i = 0; i < 12; i++) {
			reg[i] = Assets.animationAtlas.findRegion("wen" + (i + 1));
		}
		// Twelve frames at 1/12 s each repeat once per second, looping through getKeyFrame's flag.
		createAnimByReg(reg,1 / 12f);
		// Overrides the region size set by createAnimByReg; act uses this 50 for centring.
		width=50;
		height=50;
	
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		statement += delta;
		if(!MyGlobal.gameScreenIsDisposed){
		// Body (2, 0.5) metres maps to (200 + 200 - 25, 50 + 180 - 25) = (375, 205) pixels.
		setPosition(item_body.getPosition().x*100f+200f-width/2, 
				item_body.getPosition().y*100f+180f-height/2);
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

/*
 * A spinning coin actor drawn over a zero-gravity Box2D sensor body built by CoinBox2dModel. Each
 * act call advances the animation clock. When MyGlobal.useItem1 is set and the player is within 4
 * metres, it steers the body toward MyGlobal.player. It then copies the body's position to the
 * screen at 100 pixels per metre. draw shows the looping frame until hide is called, and hiding
 * leaves the body untouched.
 */
package com.zenvonia.skatingman.utils.items;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zenvonia.skatingman.common.Assets;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.utils.Player;

public class Coin extends Actor{
	
    protected float width, height;

	/**
	 * Seconds elapsed since creation; the looping animation picks its frame from this value.
	 */
	protected float statement;
	Vector2 pos=new Vector2();
	protected OrthographicCamera cam;
	
	protected Animation<TextureRegion> anim;

	public Body coin_body;
	CoinBox2dModel starBox2dModel;

	private boolean isHiden=false;

	TextureRegion[] reg;
	public Coin(Vector2 position){
		init(position);
	}

	private void init(Vector2 position){
		statement = 0;
		starBox2dModel=new CoinBox2dModel(MyGlobal.gameWorld,position);
		coin_body=starBox2dModel.coin_body;

		reg = new TextureRegion[12];
		for(int i = 0; i < 12; i++) {
			reg[i] = Assets.animationAtlas.findRegion("gold" + (i + 1));
		}
		// Twelve frames at 1/12 s each make one full turn per second.
		createAnimByReg(reg,1 / 12f);
		// Set after createAnimByReg, so the fixed 30×30 size replaces the region's own size and
		// drives the centring in act.
		width=30;
	    height=30;
	
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		statement += delta;
		if(!MyGlobal.gameScreenIsDisposed){
			// 吸金道具: 把附近的金币拉向主角
			if(MyGlobal.useItem1 && detectPlayer(MyGlobal.player, 4f)){
				Vector2 toPlayer=MyGlobal.player.actor_body.getPosition().sub(coin_body.getPosition());
				// Aims 0.5 metres above the player body's origin, inside the player's star sensor,
				// which spans 0 to 0.8 upward.
				toPlayer.y+=0.5f;
				// Dividing by the larger of |x| and |y| makes that speed 8 while keeping the
				// direction. For example, offset (2, 1.5) becomes (1, 0.75) and then (8, 6).
				toPlayer.scl(1/Math.max(Math.abs(toPlayer.x), Math.abs(toPlayer.y)));
				toPlayer.scl(8);
				coin_body.setLinearVelocity(toPlayer);
			}
			// Converts metres to pixels, adds a fixed (200, 180) offset and subtracts half the
			// size to centre the sprite; body (3, 2) with a 30×30 size gives (485, 365).
			setPosition(coin_body.getPosition().x*100f+200f-width/2, 
					coin_body.getPosition().y*100f+180f-height/2);
		}
	}
	@Override
	public void clear() {
		super.clear();
	}
	protected void createAnimByReg(TextureRegion[] reg,float during){
		anim = new Animation<TextureRegion>(during, reg);
	    width=reg[0].getRegionWidth();
	    height=reg[0].getRegionHeight();
	}
	public boolean detectPlayer(Player player,float judgingDistance){
		// Comparing squared distances avoids a square root: offset (3, 2) gives 13, which is below
		// 16, so a 4-metre check succeeds.
		return (coin_body.getPosition().x-player.actor_body.getPosition().x)*(coin_body.getPosition().x-player.actor_body.getPosition().x)+
				(coin_body.getPosition().y-player.actor_body.getPosition().y)*(coin_body.getPosition().y-player.actor_body.getPosition().y)
				<judgingDistance*judgingDistance;
	}
	// 只比较x方向的距离, isLeftFronter决定从哪一侧判断
	public boolean detectPlayer(Player player,float judgingDistance,boolean isLeftFronter){
		boolean isDetected = true;
		if( isLeftFronter){
			if(!((coin_body.getPosition().x-player.actor_body.getPosition().x)<judgingDistance)){
				 isDetected = false;
			}
		}else{
			if(!((player.actor_body.getPosition().x-coin_body.getPosition().x)>judgingDistance)){
				isDetected = false;
			}
		}
		return isDetected;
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

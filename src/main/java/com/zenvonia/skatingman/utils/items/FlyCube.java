/*
 * An invisible actor wrapping a large rectangular sensor from FlyCubeBox2dModel, whose fixture tag
 * is chosen by the id. draw only calls the base Actor draw, so the item shows nothing itself. act
 * keeps the actor's position in step with the body.
 */
package com.zenvonia.skatingman.utils.items;

import android.R;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zenvonia.skatingman.common.MyGlobal;

public class FlyCube extends Actor{
	
    protected float width, height;
	protected float stateTime;
	protected Vector2 pos=new Vector2();
	protected Animation<TextureRegion> anim;
	public  Body item_body;
	protected FlyCubeBox2dModel flyCubeBox2dModel;
	public boolean shown;
	public int ID;
	public R.string name;

	public FlyCube(Vector2 position,int id){
		init(position,id);
	}

	private void init(Vector2 position,int id){
		setID(id);
		flyCubeBox2dModel=new FlyCubeBox2dModel(MyGlobal.gameWorld,position);
		// Id 707 keeps the "707fly" tag the model already set, 709 switches it to "fall_death",
		// and any other id keeps "707fly".
		if (id ==707){
			flyCubeBox2dModel.getActor_body_fixture().setUserData("707fly");
		}
		else if(id == 709){
			flyCubeBox2dModel.getActor_body_fixture().setUserData("fall_death");
		}
		shown = flyCubeBox2dModel.shown;
		item_body=flyCubeBox2dModel.coin_body;
	}
	@Override
	public void act(float delta) {
		super.act(delta);
		stateTime += delta;
		if(!MyGlobal.gameScreenIsDisposed){
			// There is no half-size offset here: the actor's corner sits at the screen point of
			// the body centre.
			setPosition(item_body.getPosition().x*100f+200f,
					item_body.getPosition().y*100f+180f);
		}	
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

	}
	public void setID(int ID){
		this.ID=ID;
	}

}

/*
 * Scene2d Image whose constructors pass straight to Image. It adds press feedback: btDown shrinks
 * the image to 90% and btUp brings it back to full size, each over 0.02 seconds and about its
 * centre.
 */
package com.zenvonia.skatingman.common;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Scaling;

public class MyImage extends Image{
	public MyImage (){
		super();
	}

	public MyImage (Drawable drawable){
		super(drawable);
	}

	public MyImage (Drawable drawable, Scaling scaling){
		super(drawable,scaling);
	}

	public MyImage (Drawable drawable, Scaling scaling, int align){
		super(drawable,scaling,align);
	}

	public MyImage (Skin skin, String drawableName){
		super(skin,drawableName);
	}

	public MyImage (Texture texture){
		super(texture);
	}

	public MyImage (NinePatch patch){
		super(patch);
	}

	public MyImage (TextureRegion region){
		super(region);
	}
	public void btDown(){
		// The origin is set again on each press, so the scaling stays centred even if the size
		// changed after it was made.
		setOrigin(getWidth() / 2, getHeight() / 2);
		addAction(Actions.scaleTo(0.9f, 0.9f, 0.02f));
	}
	public void btUp(){
		setOrigin(getWidth() / 2, getHeight() / 2);
		addAction(Actions.scaleTo(1f, 1f, 0.02f));
	}
}

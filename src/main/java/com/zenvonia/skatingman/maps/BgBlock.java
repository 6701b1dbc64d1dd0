/*
 * Wraps one background picture as a scene2d Image, copying the given position and fetching the
 * texture from MyGlobal.manager by image_id, so id 3 gives "bg_views/round01_first3.png".
 */
package com.zenvonia.skatingman.maps;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.zenvonia.skatingman.common.MyGlobal;

public class BgBlock {
	public Vector2 pos = new Vector2();
	public Texture tex = null;
	public int image_id;
	public  Image image;
	public BgBlock(Vector2 pos,int image_id) {
		this.pos = new Vector2(pos);
		this.image_id = image_id;
		tex = MyGlobal.manager.get("bg_views"+"/round01_first"+image_id+".png", Texture.class);
		image = new Image(tex);
	}
}

/*
 * Builds MyImage actors from an asset-manager texture, an atlas region or an atlas nine-patch,
 * places them at the given coordinates (0, 0 by default) and keeps the last texture touched in
 * tex.
 */
package com.zenvonia.skatingman.myHandle;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.common.MyImage;

public class UiHandle {
	/**
	 * Overwritten by every create call, so it holds only the most recent texture, and it stays
	 * null until the first one.
	 */
	static Texture tex=null;

	public static void MyClear() {
		// Must follow at least one create call, because tex starts null.
		tex.dispose();
	}
	
	
	
	public static MyImage createImage(String imgName) {
		return createImage(imgName,0,0);

	}
	
	public static MyImage createImage(String imgName,float x,float y) {
		tex=MyGlobal.manager.get( imgName, Texture.class);
		// Linear filtering smooths the texture when the image is scaled.
		tex.setFilter( Texture.TextureFilter.Linear, Texture.TextureFilter.Linear );
		MyImage image=new MyImage(tex);
		image.setPosition(x,y);
		return image;
	}
	
	public static MyImage createImage(String imgName,TextureAtlas atlas) {
		return createImage(imgName,atlas,0,0);
	}
	
	public static MyImage createImage(String imgName,TextureAtlas atlas,float x,float y) {
		// The filter is set on the whole atlas page texture, so it affects every region on that
		// page.
		tex=atlas.findRegion(imgName).getTexture();
		tex.setFilter( Texture.TextureFilter.Linear, Texture.TextureFilter.Linear );
		MyImage image=new MyImage( atlas.findRegion(imgName) );
		image.setPosition(x,y);
		return image;
	}
	
	public static MyImage createPoint9Image(String imgName,TextureAtlas atlas) {
		return createPoint9Image(imgName,atlas,0,0);
	}
	
	public static MyImage createPoint9Image(String imgName,TextureAtlas atlas,float x,float y) {
		tex=atlas.findRegion(imgName).getTexture();
		tex.setFilter( Texture.TextureFilter.Linear, Texture.TextureFilter.Linear );
		// createPatch builds a nine-patch from the region's split data, letting the image stretch
		// without distorting its borders.
		MyImage image=new MyImage( atlas.createPatch(imgName));
		image.setPosition(x,y);
		return image;
	}
	
}

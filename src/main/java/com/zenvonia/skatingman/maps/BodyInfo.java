/*
 * Holds one parsed physics body by name, with its list of fixtures; the constructor starts an
 * empty list and a zero size.
 */
package com.zenvonia.skatingman.maps;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

/**
 * 刚体信息
 *
 */
class BodyInfo {
	
	public String name;

	public float[] anchorpoint;
	/**
	 * 固定器信息
	 */
	public List<FixtureInfo> fixtures;
	
	public Vector2 size;

	public BodyInfo() {
		this.fixtures = new ArrayList<FixtureInfo>();
		this.size = new Vector2();
	}

}

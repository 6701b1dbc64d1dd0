/*
 * Plain holder for one placed map block: its position, block ID, type and layer. The constructor
 * keeps the given Vector2 itself rather than a copy, so getMapBlockPos returns that same object.
 */
package com.zenvonia.skatingman.maps;

import com.badlogic.gdx.math.Vector2;

public class MapBlockInfo {
	private Vector2 mapBlockPos;
	private int mapBlockID;
	private int map_block_type;
	private int layer;

	public MapBlockInfo(Vector2 mapBlockPos, int mapBlockID, int map_block_type, int layer) {
		super();
		this.mapBlockPos = mapBlockPos;
		this.mapBlockID = mapBlockID;
		this.map_block_type = map_block_type;
		this.layer = layer;
	}

	public int getLayer() {
		return layer;
	}

	public int getMapBlockID() {
		return mapBlockID;
	}

	public Vector2 getMapBlockPos() {
		return mapBlockPos;
	}

	public int getMap_block_type() {
		return map_block_type;
	}

	public void setLayer(int layer) {
		this.layer = layer;
	}

	public void setMapBlockID(int mapBlockID) {
		this.mapBlockID = mapBlockID;
	}

	public void setMapBlockPos(Vector2 mapBlockPos) {
		this.mapBlockPos = mapBlockPos;
	}

	public void setMap_block_type(int map_block_type) {
		this.map_block_type = map_block_type;
	}
}

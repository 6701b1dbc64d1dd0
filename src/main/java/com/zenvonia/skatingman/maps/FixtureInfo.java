package com.zenvonia.skatingman.maps;

import com.badlogic.gdx.physics.box2d.Shape;

import java.util.ArrayList;
import java.util.List;

/**
 * 固定器信息
 *
 */
class FixtureInfo {
	public float density; // 缺省密度
	public float friction; // 缺省摩擦系数
	public float restitution; // 缺省恢复系数
	public boolean isSensor;
	// 过滤参数
	public short filter_categoryBits; //类型
	public short filter_maskBits;     // 蒙版
	public short filter_groupIndex;   //组
	public int numPolygons; // 多边形总数
	public Shape.Type type; // 多边形类型 圆形CircleShape、 多边形 PolygonShape 、边 EdgeShape

	public List<PolygonInfo> polygons;

	public FixtureInfo() {
		this.polygons = new ArrayList<PolygonInfo>();
	}
}

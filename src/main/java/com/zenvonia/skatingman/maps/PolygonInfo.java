package com.zenvonia.skatingman.maps;

/**
 * 多边形信息
 * 
 *
 */
class PolygonInfo {

	public int numVertexes; // 顶点的个数
	public float[] vets; // 顶点坐标数据 (x, y 交替)

}

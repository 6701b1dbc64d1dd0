/*
 * Reads a physics body file in XML and later builds Box2D bodies from it by name. The constructor
 * parses the file at once, from an absolute path on desktop or an internal asset otherwise. It
 * fills the bodies map with BodyInfo, FixtureInfo and PolygonInfo records. createBody turns each
 * polygon into a closed loop of edge fixtures, and createBody2 turns each polygon into one polygon
 * fixture on a dynamic body. Both copy the stored vertices before shifting and scaling them, so
 * the parsed data stays the same across calls. clear disposes the last shapes and empties the map.
 */
package com.zenvonia.skatingman.maps;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlReader.Element;
import com.zenvonia.skatingman.common.MyGlobal;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Box2D 刚体解析类
 */
public class MyXml2Body {

	/**
	 * 刚体集合
	 */
	public Map<String, BodyInfo> bodies;
	/**
	 * Only the most recent shape is kept in these fields. Each new shape replaces and disposes the
	 * last one, and clear disposes whatever is left.
	 */
	public PolygonShape ps;
	public EdgeShape es;

	/**
	 * All parsing happens here, so the map is ready as soon as the object exists.
	 */
	public MyXml2Body(String fileName) {
		this.bodies = new HashMap<String, BodyInfo>();

		if(MyGlobal.isOnDesktop){
			parseXml(Gdx.files.absolute(fileName));
		} else {
			parseXml(Gdx.files.internal(fileName));
		}
	}

	/**
	 * 解析xml文件
	 * 
	 * @param fh
	 */
	private void parseXml(FileHandle fh) {

		XmlReader reader = new XmlReader();

		try {
			Element root;
			System.out.println("fh: \ufffd\ufffd\ufffd\ufffdXML~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~  "+fh);
			root = reader.parse(fh);

			// Expected layout: root, then bodies, then body with a name, then fixtures, then
			// fixture with its numeric settings, then polygons, then polygon text.
			Element bodies = root.getChildByName("bodies");
			Array<Element> bodyArray = bodies.getChildrenByName("body");
			System.out.println("\ufffd\ufffd\ufffd\ufffd"+bodyArray.size+"");
			for (Element body : bodyArray) {
				BodyInfo bodyInfo = new BodyInfo();
				bodyInfo.name = body.getAttribute("name");

				Element fixturesArray = body.getChildByName("fixtures");
				Array<Element> fixture = fixturesArray.getChildrenByName("fixture");
				for (Element fxt : fixture) {
					FixtureInfo fxtInfo = new FixtureInfo();
					fxtInfo.density = fxt.getFloat("density");
					fxtInfo.friction = fxt.getFloat("friction");
					fxtInfo.restitution = fxt.getFloat("restitution");
					
					// The casts keep only the low 16 bits, so 65535 becomes -1, which is the same
					// bit pattern for a filter mask.
					fxtInfo.filter_categoryBits = (short) fxt.getInt("filter_categoryBits");
					fxtInfo.filter_groupIndex = (short) fxt.getInt("filter_groupIndex");
					fxtInfo.filter_maskBits = (short) fxt.getInt("filter_maskBits");
					// Every fixture is marked as an edge type whatever the file says. isSensor is
					// never read here, so it stays false.
					fxtInfo.type = Shape.Type.Edge;
					// This counts every child of polygons, and the build loops later use it as the
					// number of polygon entries.
					fxtInfo.numPolygons = fxt.getChildByName("polygons").getChildCount();
					Element plys = fxt.getChildByName("polygons");

					Array<Element> polygonArray = plys.getChildrenByName("polygon");

					for (Element polygon : polygonArray) {

						PolygonInfo plyInfo = new PolygonInfo();

						String strVets = polygon.getText();
						// Polygon text is a flat comma list of alternating x and y values, such as
						// "0,0,2,0,2,1".
						String[] strVetsList = strVets.split(",");
						plyInfo.vets = new float[strVetsList.length];
						for (int j = 0; j < strVetsList.length; j++) {
							float item = Float.parseFloat(strVetsList[j]);
							plyInfo.vets[j] = item;
						}

						fxtInfo.polygons.add(plyInfo);
					}

					bodyInfo.fixtures.add(fxtInfo);

				}

				// A later body with the same name replaces the earlier one.
				this.bodies.put(bodyInfo.name, bodyInfo);
			}
			System.out.println("fh_end: ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ ");
		} catch (RuntimeException e) {
			// Any runtime error, such as a missing attribute or a bad number, is printed. Bodies
			// stored before the error stay in the map.
			e.printStackTrace();
		}
	}

	/**
	 * 清除刚体配置数值 ，利于节约内存。
	 */
	public void clear() {
		// Both shapes may be null if no body was ever built.
		if (ps != null)
			ps.dispose();
		if (es != null)
			es.dispose();
		this.bodies.clear();
	}

	/**
	 * @param bodyName
	 *            创建名称
	 * @param world
	 *            创建对象
	 * @param bd
	 *            创建类型 {@see BodyDef}
	 * @param scaleX
	 *            缩放系数
	 * @param scaleY
	 *            缩放系数
	 */
	public Body createBody(String bodyName, World world, BodyDef bd, float scaleX, float scaleY) {
		// A zero offset means vertices are only scaled.
		return createBody(bodyName, world, bd, scaleX, scaleY, new Vector2(0.0f, 0.0f));
	}

	/**
	 * @param bodyName
	 *            创建名称
	 * @param world
	 *            创建对象
	 * @param bd
	 *            创建类型 {@see BodyDef}
	 * @param scaleX
	 *            缩放系数
	 * @param scaleY
	 *            缩放系数
	 * @param offset
	 *            偏移量
	 */
	public Body createBody(String bodyName, World world, BodyDef bd, float scaleX, float scaleY, Vector2 offset) {

		Body body = null;

		// An unknown name returns null before any body is added to the world.
		BodyInfo tmpBodyInfo = this.bodies.get(bodyName);

		if (tmpBodyInfo == null) {
			System.out.println("null: " + bodyName);
			return null;
		}

		body = world.createBody(bd);


		for (FixtureInfo fixtureInfo : tmpBodyInfo.fixtures) {

			for (int i = 0; i < fixtureInfo.numPolygons; i++) {
				PolygonInfo polygonInfo = new PolygonInfo();
				polygonInfo.numVertexes = fixtureInfo.polygons.get(i).numVertexes;
				// The vertices are copied so that shifting and scaling never change the stored
				// polygon.
				polygonInfo.vets = new float[fixtureInfo.polygons.get(i).vets.length];
				System.arraycopy(fixtureInfo.polygons.get(i).vets, 0, polygonInfo.vets, 0,
						fixtureInfo.polygons.get(i).vets.length);

				FixtureDef fd = new FixtureDef();

				// Even indexes are x values and odd indexes are y values. Each is shifted by the
				// offset, then scaled: vertex (3,4) with offset (1,1) and scale (2,0.5) becomes
				// (4,1.5).
				for (int j = 0; j < polygonInfo.vets.length; j++) {
					// 循环将其缩放
					if (j % 2 == 0) {
						polygonInfo.vets[j] -= offset.x;
						polygonInfo.vets[j] = polygonInfo.vets[j] * scaleX;
					} else {
						polygonInfo.vets[j] -= offset.y;
						polygonInfo.vets[j] = polygonInfo.vets[j] * scaleY;
					}

				}

				// 每两个相邻顶点组成一条边，最后一个顶点与第一个顶点相连
				for (int j = 0; j < polygonInfo.vets.length; j+=2) {
					// Box2D copies the shape into the fixture, so the previous shape can be
					// disposed before a new one is made.
					if (es != null)
						es.dispose();
					this.es = new EdgeShape();
					// The last vertex joins back to the first. With four vertices (8 floats), j =
					// 0, 2 and 4 link neighbours and j = 6 closes the loop, giving four edge
					// fixtures.
					if(j == polygonInfo.vets.length-2){
						es.set(polygonInfo.vets[j],polygonInfo.vets[j+1],polygonInfo.vets[0],polygonInfo.vets[1]);
					} else {
						es.set(polygonInfo.vets[j],polygonInfo.vets[j+1],polygonInfo.vets[j+2],polygonInfo.vets[j+3]);
					}
					fd.shape = es;
					fd.density = fixtureInfo.density;
					fd.friction = fixtureInfo.friction;
					fd.restitution = fixtureInfo.restitution;
					fd.isSensor = fixtureInfo.isSensor;
					fd.filter.categoryBits = fixtureInfo.filter_categoryBits;
					fd.filter.maskBits = fixtureInfo.filter_maskBits;
					fd.filter.groupIndex = fixtureInfo.filter_groupIndex;
					// Each edge becomes its own fixture, carrying the same material and filter
					// settings.
					body.createFixture(fd);
				}

			}
		}

		return body;
	}




	public Body createBody2(String bodyName, World world, BodyDef bd, float scaleX, float scaleY, Vector2 offset) {
		// The caller's BodyDef is changed in place, so it stays dynamic and awake after this call.
		bd.type = BodyDef.BodyType.DynamicBody;
		bd.awake = true;

		Body body = null;

		BodyInfo tmpBodyInfo = this.bodies.get(bodyName);

		if (tmpBodyInfo == null) {
			return null;
		}

		body = world.createBody(bd);


		for (FixtureInfo fixtureInfo : tmpBodyInfo.fixtures) {

			for (int i = 0; i < fixtureInfo.numPolygons; i++) {
				PolygonInfo polygonInfo = new PolygonInfo();
				polygonInfo.numVertexes = fixtureInfo.polygons.get(i).numVertexes;
				polygonInfo.vets = new float[fixtureInfo.polygons.get(i).vets.length];
				System.arraycopy(fixtureInfo.polygons.get(i).vets, 0, polygonInfo.vets, 0,
						fixtureInfo.polygons.get(i).vets.length);

				FixtureDef fd = new FixtureDef();

				for (int j = 0; j < polygonInfo.vets.length; j++) {
					// 循环将其缩放
					if (j % 2 == 0) {
						polygonInfo.vets[j] -= offset.x;
						polygonInfo.vets[j] = polygonInfo.vets[j] * scaleX;
					} else {
						polygonInfo.vets[j] -= offset.y;
						polygonInfo.vets[j] = polygonInfo.vets[j] * scaleY;
					}

				}

				// 将顶点信息组装成刚体
				if (ps != null)
					ps.dispose();
				// Each polygon becomes a single convex polygon fixture, rather than a ring of
				// edges.
				this.ps = new PolygonShape();
				// PolygonShape.set takes the same flat alternating x and y array.
				this.ps.set(polygonInfo.vets);

				// 生成刚体夹具
				fd.shape = ps;
				fd.density = fixtureInfo.density;
				fd.friction = fixtureInfo.friction;
				fd.restitution = fixtureInfo.restitution;
				fd.filter.categoryBits = fixtureInfo.filter_categoryBits;
				fd.filter.maskBits = fixtureInfo.filter_maskBits;
				fd.isSensor = fixtureInfo.isSensor;
				fd.filter.groupIndex = fixtureInfo.filter_groupIndex;
				body.createFixture(fd);

			}
		}

		return body;
	}

}

/*
 * Loads a level's map blocks from a text file into the shared lists in MyGlobal, and records the
 * player's start position. Each line gives a name, a block ID, x, y and a layer. ID 0 sets the
 * spawn point, and any other ID becomes a MapBlockInfo. On devices the file is an internal asset,
 * "maps/levelN.txt". On desktop it is read from a folder on disk. All state is static, so the last
 * call decides what every reader sees.
 */
package com.zenvonia.skatingman.maps;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.zenvonia.skatingman.common.MyGlobal;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class Level {
	/**
	 * After loadMapBlock runs, this refers to the same list as MyGlobal.mapBlockInfoArrayList, so
	 * changes show through both names.
	 */
	public static ArrayList<MapBlockInfo> mapBlockInfoArrayList = new ArrayList<MapBlockInfo>();
	public static ArrayList<BgBlock> bgArrayList = new ArrayList<BgBlock>();

	public static String filePath = "D:\\mapEditor";
	private static File file = null;
	public static String fileName = "fast_save_new.txt";
	public static String fileNameLevel1 = "level1.txt";
	public static String fileNameLevel2 = "level2.txt";
	public static String fileNameLevel3 = "level3.txt";
	public static Vector2 initPlayerPos = new Vector2();
	public static int destination = 0;
	private static Random rand = new Random();

	public Level(int level) {
		loadMapBlock(level);
	}

	public static void loadMapBlock(int level) {

		try {
			// Levels are zero-based here while file names are one-based, so level 0 reads
			// "level1.txt".
			fileName = "level" + (level+1) + ".txt";
			// The shared list and MyGlobal.mapBlockSet are emptied before reading, so blocks from
			// an earlier level never carry over.
			mapBlockInfoArrayList = MyGlobal.mapBlockInfoArrayList;
			mapBlockInfoArrayList.clear();
			MyGlobal.mapBlockSet.clear();
			if(!MyGlobal.isOnDesktop) {
				// The whole asset is read into a string first, then split into lines through a
				// reader.
				String txt = Gdx.files.internal("maps/" + fileName).readString();
				InputStream is = new ByteArrayInputStream(txt.getBytes());
				InputStreamReader read = new InputStreamReader(is, "UTF-8");
				BufferedReader bufferedReader = new BufferedReader(read);
				String lineTxt = null;
				System.out.println(txt);
				while ((lineTxt = bufferedReader.readLine()) != null) {
					int mapBlockID;
					float x;
					float y;
					int map_block_type = 0;//碰撞体类型，如陷阱等？
					int layer;
					// Each single whitespace character separates fields, so fields must be one
					// character apart. An empty or short line has too few fields and throws into
					// the catch below.
					String[] strArray = lineTxt.trim().split("[\\p{Space}]");
					String name = strArray[0];
					String mapBlockIDText = strArray[1];
					String mapBlockPos1 = strArray[2];
					String mapBlockPos2 = strArray[3];
					String mapLayer = strArray[4];
					x = Float.parseFloat(mapBlockPos1);
					y = Float.parseFloat(mapBlockPos2);
					mapBlockID = Integer.parseInt(mapBlockIDText);
					layer = Integer.parseInt(mapLayer);
					// ID 为 0 表示主角出生点
					if (mapBlockID != 0) {
						// Every block gets type 0; the file has no column for it.
						MapBlockInfo mapBlockInfo = new MapBlockInfo(new Vector2(x, y), mapBlockID, map_block_type, layer);
						mapBlockInfoArrayList.add(mapBlockInfo);
						MyGlobal.mapBlockSet.add(mapBlockID);
					} else {
						// If several lines use ID 0, the last one read wins.
						initPlayerPos.set(x, y);
					}
				}
			}

			else{
				// The desktop path joins the folder and file name with a Windows backslash.
				file = new File(filePath + "\\" + fileName);
				System.out.println(MyGlobal.sceneLevel + " "+ filePath + "\\" + fileName);

				if ((file.isFile()) && file.exists()) {
					InputStreamReader read = new InputStreamReader(
							new FileInputStream(file), "");
					BufferedReader bufferedReader = new BufferedReader(read);
					String lineTxt = null;
					while ((lineTxt = bufferedReader.readLine()) != null) {
						int mapBlockID = 0;
						float x;
						float y;
						int map_block_type = 0;//碰撞体类型，如陷阱等？
						int layer;
						System.out.println(""+lineTxt);
						// This branch splits on one space only, unlike the whitespace pattern used
						// for assets.
						String[] strArray = lineTxt.trim().split(" ");
						String name = strArray[0];
						String mapBlockIDText = strArray[1];
						String mapBlockPos1 = strArray[2];
						String mapBlockPos2 = strArray[3];
						String mapLayer = strArray[4];
						x = Float.parseFloat(mapBlockPos1);
						y = Float.parseFloat(mapBlockPos2);
						mapBlockID = Integer.parseInt(mapBlockIDText);
						layer = Integer.parseInt(mapLayer);
						if (mapBlockID != 0) {
							MapBlockInfo mapBlockInfo = new MapBlockInfo(new
									Vector2(x, y), mapBlockID, map_block_type, layer);
							mapBlockInfoArrayList.add(mapBlockInfo);
							MyGlobal.mapBlockSet.add(mapBlockID);
							System.out.println(""+mapBlockID+" "+x + "," + y);
						} else {
							initPlayerPos.set(x, y);
							System.out.println("" + x + "," + y);
						}
					}
					read.close();
				} else {
					System.out.println("");
				}
			}
		} catch (Exception e) {
			// Any failure stops the load, but blocks added before the bad line stay in the lists.
			System.out.println("");
			e.printStackTrace();
		}

	}
}

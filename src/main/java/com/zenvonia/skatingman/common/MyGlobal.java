/*
 * Global static state for the game, in the same spirit as its own comments: screen size, render
 * tools, label styles, level tables, per-run counters and timers, map lists and the death
 * screenshot all live in public static fields that screens and handlers read and write directly.
 * init(MyGame) stores the game and runs the one-time setup, which measures the screen, resets
 * timers and builds the batch, asset manager, camera, map groups and fonts. loadLevelInfo fills
 * the CSV tables. captureScreen, savePixmap and readPixmap share the private pixmap to grab,
 * persist and restore the picture shown when the player falls.
 */
package com.zenvonia.skatingman.common;

import android.app.Activity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.async.AsyncExecutor;
import com.zenvonia.skatingman.MyGame;
import com.zenvonia.skatingman.maps.BgBlock;
import com.zenvonia.skatingman.maps.MapBlockInfo;
import com.zenvonia.skatingman.maps.MyXml2Body;
import com.zenvonia.skatingman.myHandle.UiHandle;
import com.zenvonia.skatingman.screens.BaseScreen;
import com.zenvonia.skatingman.screens.GameScreen;
import com.zenvonia.skatingman.screens.myDialog.BaseDialog;
import com.zenvonia.skatingman.screens.myDialog.DailyDialog;
import com.zenvonia.skatingman.screens.myDialog.PauseDialog;
import com.zenvonia.skatingman.screens.myDialog.TimeSaleDialog;
import com.zenvonia.skatingman.screens.myStage.MyGameStage;
import com.zenvonia.skatingman.utils.GameWorld;
import com.zenvonia.skatingman.utils.MapBlock;
import com.zenvonia.skatingman.utils.Player;
import com.zenvonia.skatingman.utils.PlayerBox2dModel;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.SkeletonRendererDebug;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;

public class MyGlobal {

	/**
	 * Set from outside this class; getActivity only returns it.
	 */
	public static Activity mainActivity = null;
	public static Activity getActivity(){
		return mainActivity;
	}
	/** 资源管理器*/
	public static AssetManager manager = null;

	public static MyGame game = null;
	/** 当前场景 */
	public static BaseScreen currentScreen = null; // 当前场景

	public static BitmapFont bitmapFont = null;
	public static LabelStyle labelStyle = null;
	public static LabelStyle labelStyleWhite = null;
	public static LabelStyle labelStyleRed = null;
	public static LabelStyle labelStyleSilver = null;
	
	/** 操作实例 */
	public static GameWorld gameWorld = null;// 世界原型
	public static BaseDialog frontDialog = null;
	public static OrthographicCamera camera = null;// 镜头
	public static SpriteBatch batch = null; // 批处理

	public static ShapeRenderer rend = null;// 内置渲染器
	
	public static int curGameLevel = 1;// 当前游戏关数
	public static int maxGameLevel = 50;//最大游戏关数
	public static int sceneLevel = 0;
	
	public static int maxPower = 15;//最大体力

	public static boolean isLittlePhone = false;

	/**
	 * Length of the acheventmentNum and ach_level arrays that loadLevelInfo allocates.
	 */
	public static int ach_num = 19;
	public static String[][] levelInfo;
	public static String[][] rankInfo;
	public static String[][] hiddingItemInfo;	
	public static String[][] achieventmentInfo;
	public static int curCubeNum = 0;//当前关卡得到的砖块数量
	public static int curCoinNum = 0;//当前关卡得到的金币数量
	public static int curRewardGold = 0;//当前关卡得到的金币数量
	public static int curItemNum = 0;//当前关卡得到的道具数量
	public static int curScore = 0;//当前关卡得到的积分
	public static int curCollectNum;
	public static int targetCoinNum;
	public static int[] acheventmentNum;
	public static int[] ach_level;
	public static int totalCubeNum = 0;//得到的总砖块数
	public static int totalStarNum = 0;//得到的总星星数
	public static int totalCoinNum = 0;//得到的总金币数
	public static int totalMedalNum = 0;//得到的总功勋数
	public static int totalWeight = 0;//总共力量级数
	public static int[] actionMap = new int[8];//收集动作
	public static boolean[] hasInteredLevel = new boolean[40];//是否玩过该关
	public static boolean[] hasWonLevel = new boolean[40];//是否赢过该关
	public static boolean showNewPlayerDirection = false;
	public static boolean[] unlock = new boolean[40];//关卡解锁
	public static boolean[] unlockBig = new boolean[4];//大关卡解锁
	public static int collectionTypeNum;//特殊事件个数
	public static int collectionMaxNum;//每个特殊事件需要的个数
	public static int[] collectionMap = new int[40];//特殊事件对应的奖励们
	public static int[] score = new int[40];
	public static int checkPointNum = 0;

	public static int[] weight = new int[31];
	public static int totalPower;
	public static boolean isFirstOpenMainScreen = true;
	/**
	 * Latest screenshot, shared by captureScreen, savePixmap and readPixmap; each of them disposes
	 * the old one before replacing it.
	 */
	private static Pixmap pixmap;

	public static boolean showDailyDailog = false;
	
	public static ArrayList<MapBlock> mbViewList = new ArrayList<MapBlock>();
	public static ArrayList<MapBlock> mapBlockArrayList = new ArrayList<MapBlock>();
	public static ArrayList<Vector2> mapBlockPosList = new ArrayList<Vector2>();
	public static ArrayList<MapBlockInfo> mapBlockInfoArrayList = new ArrayList<MapBlockInfo>();
	public static HashSet<Integer> mapBlockSet = new HashSet<Integer>(); 
	public static ArrayList<BgBlock> bgArrayList = new ArrayList<BgBlock>();

	public static Player player = null;
	/** 地图variables */
	public static Group[] mapGroup = new Group[5];
	public static float cameraScale = 1f;//镜头虚拟单位与实际单位的比例
	public static float currentCameraScale = 1f;//镜头虚拟单位与实际单位的比例
	public static float cameraDelay = 0.001f;//镜头跟随时间延迟
	public static float cameraOnScreenX;
	public static float cameraOnScreenY;

	public static float destination = Constants.VIEWPORT_WIDTH;//当前时间所在关卡中的位置X
	public static int currentDistance = 0;//当前时间所在关卡中的位置X
	public static int finishingPoint = 0;//当前关卡的终点的位置X
	public static float initX = 0;
	public static float initY = 0;

	/** 其他 */

	public static Vector2 currentVel = new Vector2(0, 0); //当前速度
	public static boolean gameOver = false;	//游戏结束
	public static boolean lastScence = false;//是否为每关结束的场景
	public static boolean fallScence = false;//是否为在高空移动的场景
	public static float totalTime = 0f;//该次游戏已用的时间
	public static float deathTime = 100000000f;//该次游戏死亡的时间
	public static float winTime = 100000000f;//该次游戏胜利的时间
	public static float singleGameScreenTime = 0f;//该次游戏时间
	public static float scaleStartTime = 100000000f;//是否为镜头zoomInOut场景开始时
	public static float scaleEndTime = 100000000f;//是否为镜头zoomInOut场景结束时
	public static float accStartTotalTime = 100000000f;//缓存加速
	public static float accStartTime = 100000000f;//开始加速
	public static float accleEndTime = 100000000f;//是否为加速场景结束时
	public static float squatStartTime = 100000000f;//是否为squat蓝色按钮的开始时刻
	public static float squatEndTime = 100000000f;//是否为squat蓝色按钮的结束时刻
	public static float rockLen = 100000000f;

	public static Vector2 revivePos = new Vector2();//复活点，默认为初始点
	public static Vector2 revivePos1 = new Vector2();//复活点，默认为初始点
	public static Vector2 revivePos2 = new Vector2();//复活点，默认为初始点
	public static Vector2 revivePos3 = new Vector2();//复活点，默认为初始点
	
	public static DailyDialog dailyDialog = null;
	public static TimeSaleDialog timeSaleDialog = null;
	public static boolean showTimeSale = false;
	public static float timeSaleDaojishi = 0f;
	
	public static boolean showInfinitePower = false;
	public static float infinitePowerDaijishi = 0f;
	
	public static boolean pastRevivePoint = false;

	public static boolean wudi = false;
	public static boolean isReviving = false;
	public static boolean isPaused = false;
	public static boolean isDead = false;
	public static boolean isWon = false;
	public static boolean isAccerBtnDown = false;
	public static boolean gameStarted = false;
	public static boolean isSquatBtnDown = false;
	public static boolean isSpaceBtnDown = false;
	public static boolean isSpringDown = false;
	public static boolean isAdjustingCameraOn = false;
	public static boolean isAdjustingCameraStart = false;
	public static boolean isAdjustingCameraEnd = false;
	public static boolean playRockSound = false;
	public static boolean PauserockSound = false;
	public static Image dieImg = null;
	public static Image biankuangImage = null;
	public static Texture dieTexture = null;
	public static TextureRegion dieTexturerRegion = null;
	
	public static AsyncExecutor asyncExecutor = null;//异步加载线程
	public static boolean isOnDesktop = false;
	public static boolean restartMethod = false;
	public static boolean nextGameMethod = false;
	public static float soundVolume = 1.0f;
	public static float rockSoundVolume = 0.5f;
	public static long rockSoundID = -1;
	public static float bgmVolume = 1.0f;
	public static boolean isAdFree = false;
	public static boolean isMedalDanceing = false;
	public static boolean isFirstTimeOpenGame = true;
	public static boolean isPastNewPlaerOrder = true;//是否完成过入门解说
	public static MyImage upUIMedal = null;
	public static boolean isClickedMoreGame = true;
	public static boolean hasFirstTapMoreGame = false;
	public static int levelPower = 1;
	
	public static boolean isLittleY = false;
	public static boolean isloadingJsonEnd = false;
	public static boolean gameScreenIsDisposed = false;
	public static MyXml2Body x2b = null;
	public static boolean isUseRGBA4444 = false;
	public static Constants.NextScreen nextScreen = null;

	public static PlayerBox2dModel pLayerbox2dModel = null;
	public static SkeletonRenderer skeletonRenderer = null;
	public static SkeletonRendererDebug skeletonRendererDebug = null;
	public static Skeleton skeleton = null;
	public static AnimationState animationState = null;
	public static AnimationStateData playerAnimationData = null;
	public static SkeletonData playerSkeletonData = null;
	public static Body targeMapBlockBody = null;
	public static PauseDialog pauseDialog = null;
	public static long lastPowerTime = 0;
	public static float gameTime = 0;
	public static int userScreenWidth = 0;	
	public static int userScreenHeight = 0;
	public static float reviveTime = 0f;
	public static float startTime = 0f;
	public static float testTime = 0f;
	public static long lastLogoutTime = 0;
	public static long thisLoginTime = 0;
	public static boolean rateShow = false;
	public static boolean isInited = false;
	public static float lastScenceX = 0f;
	public static float lastScenceY = 0f;
	/**
	 * Filled by setLevelPos from the highest unlocked level.
	 */
	public static Vector2 levelPosOnSelectScreen = null;//选关界面中关卡的位置
	
	public static boolean isScreenCaptured = false;
	/**
	 * Built by captureScreen and rebuilt in part by readPixmap; it is added to gameStage.
	 */
	public static Group captureGroup = null;//此Group用来存放倒地截图和边框
	
	
	public static int bgNum1 = 0;
	public static int bgNum2 = 0;
	public static int bgNum3 = 0;
	public static int bgNum4 = 0;
	
	
	public static MyGameStage gameStage = null;
	
	public static boolean useItem1 = false;
	public static boolean useItem2 = false;
	public static boolean useItem3 = false;
	public static float itemTime = 5f;
	
	public static int buyLimitNum = 0;//限时
	public static boolean showToolsNewPlayer = false;
	
	public static ArrayList<Long> rockSoundIDArray = new ArrayList<Long>();

	/**
	 * Grabs a region of the framebuffer around the player into a framed image on the stage, then
	 * saves it with savePixmap. Needs player, gameStage and the screen size set by initBaseInfo.
	 * Sizes follow an 800x480 design: on a 1280x720 screen the grab is 180*1280/800 = 288 by
	 * 112*720/480 = 168 pixels.
	 */
	public static void captureScreen(){
		int width = (int)(180f * userScreenWidth/800f);
		int height = (int)(112f * userScreenHeight/480f);
		Vector2 newPos = new Vector2();
		System.out.println("userScreenWidth:"+userScreenWidth);
		System.out.println("userScreenheight:"+userScreenHeight);
		// The offset from the player depends on how the player fell, so the crop still frames the
		// body.
		switch (player.state) {
		case DEATH3://底部
			newPos.set(player.getX()-80f,player.getY()-90f);
			break;
		case DROP://头部
			newPos.set(player.getX()-110f,player.getY()-50f);
			break;
		default:
			newPos.set(player.getX()-90f,player.getY()-30f);
			break;
		}
		System.out.println(""+newPos.x);
		System.out.println(""+newPos.y);
		// Stage coordinates are multiplied by the camera ratio, then mapped to device pixels by
		// the same 800x480 ratio as the size.
		newPos.scl(cameraScale);
		// Frees the previous capture first, so repeated deaths do not pile up native pixmap
		// memory.
		if (pixmap != null) pixmap.dispose();
		pixmap = ScreenUtils.getFrameBufferPixmap((int)(newPos.x *userScreenWidth/800f), (int)(newPos.y *userScreenHeight/480f), width, height);
		Texture dietexture = new Texture(pixmap);
		dietexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		TextureRegion texturerRegion = new TextureRegion(dietexture);
		dieTexture = texturerRegion.getTexture();
		// Framebuffer rows are read bottom-up, so the region is flipped vertically to appear
		// upright.
		texturerRegion.flip(false, true);
		dieImg = new Image(texturerRegion);
		for (Action action : dieImg.getActions()) {
			dieImg.removeAction(action);
		}
		// The image is sized in design units, whatever the pixel size of the grab.
		dieImg.setSize(180f, 112f);
		
		biankuangImage = UiHandle.createImage("picture", Assets.win_lost_dialog);
		captureGroup = new Group();
		captureGroup.addActor(dieImg);
		captureGroup.addActor(biankuangImage);
		dieImg.setPosition(0,0);
		// The frame is added after the photo so it draws on top; its offset lines it up around the
		// 180x112 picture.
		biankuangImage.setPosition(-17f,-43f);
		captureGroup.setPosition(newPos.x , newPos.y);
		captureGroup.setRotation(0f);
		captureGroup.setOrigin(90f, 100f);
		gameStage.addActor(captureGroup);
		
		// Persisting the capture lets readPixmap rebuild the image if the texture has to be
		// recreated.
		savePixmap();
	}
	
	
	/**
	 * Stores the game before running the guarded setup, so the game is set even when init has
	 * already run.
	 */
	public static void init(MyGame g){
		game = g;
		init();
	}
	public static void init() {
		// The isInited flag makes setup run once; later calls do nothing, and MyGame.isMyGlobalEnd
		// is raised only after every step has finished.
		if (!isInited){
			initBaseInfo();
			initTime();
			initTools();
			isFirstOpenMainScreen = true;
			MyGame.isMyGlobalEnd = true;
			isInited = true;
		}
	}
	/**
	 * Screen size is kept in landscape order, with width as the longer side, so a 480x800 report
	 * becomes width 800 and height 480.
	 */
	public static void initBaseInfo(){

		userScreenWidth = Gdx.graphics.getWidth();
		userScreenHeight = Gdx.graphics.getHeight();

		if (userScreenHeight > userScreenWidth){
			int temp = userScreenHeight;
			userScreenHeight = userScreenWidth;
			userScreenWidth = temp;
		}
		// Small phone means both sides are below the 800x480 design size, for example 320x240.
		if (userScreenHeight < 480 && userScreenWidth < 800){
			isLittlePhone = true;
		}
		// isLittleY marks only the exact 320x240 and 480x320 sizes.
		if (userScreenHeight == 240 && userScreenWidth == 320){
			isLittleY = true;
		}
		if (userScreenHeight == 320 && userScreenWidth == 480){
			isLittleY = true;
		}

		Gdx.app.log("userScreenHeight", userScreenHeight+"");
		Gdx.app.log("userScreenWidth", userScreenWidth+"");
		Gdx.app.log("isLittlePhone", isLittlePhone+"");
	}
	public static void initTime() {

		startTime = 0f;
		testTime = Constants.increase_seconds_per_pow;
	}
	/**
	 * Creates the shared GL objects and fresh map lists; this must run on the render thread after
	 * Gdx is ready.
	 */
	public static void initTools(){
		batch = new SpriteBatch();
		manager = new AssetManager();
		camera = new OrthographicCamera();
		
		for (int i = 4; i >= 0; i--){
			mapGroup[i] = new Group();
		}
		mapBlockInfoArrayList = new ArrayList<MapBlockInfo>();
		mapBlockArrayList = new ArrayList<MapBlock>();
		initlabelStyle();
	}
	public static void initlabelStyle(){
		// Loads the bitmap font from internal assets, with glyphs not flipped; linear filtering
		// smooths it when scaled.
		bitmapFont = new BitmapFont(
				Gdx.files.internal("fonts/myFont.fnt"),
				Gdx.files.internal("fonts/myFont.png"), false, true);
		bitmapFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// Colors are given as 0 to 255 components divided by 255; all four styles share one font.
		labelStyle = new LabelStyle(bitmapFont,new Color(250/255f,230/255f,190/255f,1));
		labelStyleWhite = new LabelStyle(bitmapFont,Color.WHITE);
		labelStyleRed = new LabelStyle(bitmapFont,new Color(239/255f,138/255f,55/255f,1));
		labelStyleSilver = new LabelStyle(bitmapFont,new Color(179/255f,179/255f,179/255f,1));
	}
	/**
	 * Loads the level table as 41 rows by 11 columns, the hiding_item table as 31 by 4 and
	 * achievement as 21 by 8, then allocates fresh counters sized ach_num and clears actionMap.
	 */
	public static void loadLevelInfo(){
		loadLevelInfo2("level", 41, 11);
		loadLevelInfo2("hiding_item", 31, 4);
		if (false){
			loadLevelInfo2("achievement_test", 17, 8);
		}else{
			loadLevelInfo2("achievement", 21, 8);
		}
		acheventmentNum = new int[ach_num];
		ach_level = new int[ach_num];
		actionMap = new int[8];
	}
	/**
	 * Reads a comma-separated table into the static array chosen by fileName, allocated as hangNum
	 * rows by lieNum columns. File names are compared by reference, which matches the string
	 * literals passed in by loadLevelInfo.
	 */
	public static void loadLevelInfo2(String fileName,int hangNum,int lieNum){

		int position = 0;
		String[][] dataTxt = new String[0][0];;
		if (false){
			try {
				File file = new File("d:/mapEditor/data/"+fileName+".csv");
				System.out.println("+fileName"+fileName);
				if (fileName == "level"){
					levelInfo = new String[hangNum][lieNum];//41行,11列
					dataTxt = levelInfo;
				}else if (fileName == "rank"){
					rankInfo = new String[hangNum][lieNum];; 
					dataTxt = rankInfo;
				}else if (fileName == "hiding_item"){
					hiddingItemInfo = new String[hangNum][lieNum];; 
					dataTxt = hiddingItemInfo;
				}else if (fileName == "achievement"){
					achieventmentInfo = new String[hangNum][lieNum];; 
					dataTxt = achieventmentInfo;
				}

				if (file.isFile() && file.exists()) {
					InputStreamReader isr = new InputStreamReader(new FileInputStream(file),"");
					BufferedReader br = new BufferedReader(isr);

					String line = null;

					while ((line = br.readLine()) != null) {
						String[] parts = line.trim().split(",");
						for (int i = 0; i < parts.length; i++) {		
							dataTxt[position][i] = parts[i];
							System.out.println("line"+position+""+i+": " +dataTxt[position][i]);
						}
						position++;
					}
					isr.close();
				} else {
					System.out.println("");
				}
			} catch (Exception e) {
				System.out.println("");
				e.printStackTrace();
			}
		}else {

			try {
				// Reads the whole internal asset data/<fileName>.csv into memory and then reads it
				// line by line as UTF-8.
				String str = Gdx.files.internal("data/"+fileName+".csv").readString();
				InputStreamReader isr = new InputStreamReader(
						new ByteArrayInputStream(str.getBytes()),"UTF-8");
				BufferedReader br = new BufferedReader(isr);

				String line = null;				

				// A name not in this list leaves dataTxt as a 0x0 array, so the first line throws
				// and is caught below, and no table is set.
				if (fileName == "level"){
					levelInfo = new String[hangNum][lieNum];//41行,11列
					dataTxt = levelInfo;
				}else if (fileName == "rank"){
					rankInfo = new String[hangNum][lieNum];; 
					dataTxt = rankInfo;
				}else if (fileName == "hiding_item"){
					hiddingItemInfo = new String[hangNum][lieNum];; 
					dataTxt = hiddingItemInfo;
				}else if (fileName == "achievement" || fileName == "achievement_test"){
					achieventmentInfo = new String[hangNum][lieNum];; 
					dataTxt = achieventmentInfo;
				}
				// Each line is trimmed and split on commas into the next row. String.split drops
				// trailing empty fields, so those cells stay null. A file with more rows than
				// hangNum or a line with more fields than lieNum throws an index error; the catch
				// prints it and keeps the rows already read.
				while ((line = br.readLine()) != null) {
					String[] parts = line.trim().split(",");
					for (int i = 0; i < parts.length; i++) {		
						dataTxt[position][i] = parts[i];
						System.out.println("line"+position+""+i+": " +dataTxt[position][i]);
					}
					position++;
				}
				isr.close();
			} catch (Exception e) {
				System.out.println("");
				e.printStackTrace();
			}
		}
	}
	/**
	 * Only acts when the current screen's class is exactly GameScreen, not a subclass, and the
	 * player is dead. It reloads the screenshot written by savePixmap and rebuilds the die image
	 * from it.
	 */
	public static void readPixmap(){
		if (currentScreen.getClass() == GameScreen.class && isDead){
			try {
				Pixmap old = pixmap;
				pixmap = PixmapIO.readCIM(Gdx.files.local("current.cim"));
				// The old pixmap is disposed only after the new one is read; if the read fails,
				// pixmap keeps the old capture and that is used below.
				if (old != null) old.dispose();
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (pixmap != null){
				Texture dietexture = new Texture(pixmap);
				dietexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
				TextureRegion texturerRegion = new TextureRegion(dietexture);
				dieTexture = texturerRegion.getTexture();
				texturerRegion.flip(false, true);
				// The image is replaced only if captureScreen has already made one, so
				// captureGroup and biankuangImage exist. The frame is added again so it stays
				// above the new photo.
				if (dieImg != null){
					dieImg.remove();
					dieImg = new Image(texturerRegion);
					dieImg.setSize(180f, 112f);
					captureGroup.addActor(dieImg);
					captureGroup.addActor(biankuangImage);
				}
			}
		}
	}
	/**
	 * Writes the current pixmap to current.cim in local storage; with no pixmap nothing is
	 * written, and write errors are only printed.
	 */
	public static void savePixmap(){//保存位图
		FileHandle fileHandle = Gdx.files.local("current.cim");
		if (pixmap != null) {
			try {
				PixmapIO.writeCIM(fileHandle, pixmap);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static void setUseRGBA4444(boolean b) {
		isUseRGBA4444 = b;
	}
	/**
	 * Picks the select-screen position from the highest unlocked level index among the first 40.
	 * Each block of 10 levels raises y by 100: with the highest unlocked index at 23, y is 380. If
	 * nothing is unlocked the index stays 0, which gives 180.
	 */
	public static void setLevelPos(){
		int weizhi = 0;
		levelPosOnSelectScreen = new Vector2();
		for (int i = 0;i < 40;i++){
			if (MyGlobal.unlock[i]){
				weizhi = i;
			}
		}
		if (weizhi < 10){
			MyGlobal.levelPosOnSelectScreen.set(0, 180);
		}
		if (weizhi < 20 && weizhi >= 10){
			MyGlobal.levelPosOnSelectScreen.set(0, 280);
		}
		if (weizhi < 30 && weizhi >= 20){
			MyGlobal.levelPosOnSelectScreen.set(0, 380);
		}
		if (weizhi < 40 && weizhi >= 30){
			MyGlobal.levelPosOnSelectScreen.set(0, 480);
		}
	}
}

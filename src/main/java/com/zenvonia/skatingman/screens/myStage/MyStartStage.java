/*
 * Builds the start screen as a libGDX scene2d stage. init loads start assets when needed, creates
 * every image, and adds the background group and then the front group, so the front draws on top.
 * Click listeners then move to other screens through shadeOut, open dialogs, or send a request to
 * the Android side. On each frame, act scrolls two cloud images and, while MyGlobal.showTimeSale
 * is set, rewrites the sale countdown label. loadImages must run before initbackScence,
 * initFrontScence and initTimeSale, because those only place the images it creates.
 */
package com.zenvonia.skatingman.screens.myStage;

import android.os.Handler;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.zenvonia.skatingman.common.Assets;
import com.zenvonia.skatingman.common.Constants;
import com.zenvonia.skatingman.common.DataControl;
import com.zenvonia.skatingman.common.FlurryCounter;
import com.zenvonia.skatingman.common.GameControl;
import com.zenvonia.skatingman.common.LoadControl;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.common.MyImage;
import com.zenvonia.skatingman.common.MySoundHandle;
import com.zenvonia.skatingman.common.NewPlayerDirection;
import com.zenvonia.skatingman.myHandle.UiHandle;
import com.zenvonia.skatingman.screens.myDialog.DailyDialog;
import com.zenvonia.skatingman.screens.myDialog.SettingDialog;
import com.zenvonia.skatingman.screens.myDialog.TimeSaleDialog;
import com.doodlemobile.gamecenter.Platform;
import com.doodlemobile.gamecenter.cache.DGlobalPrefences;

public class MyStartStage extends MyBaseStage {
	Group backScence;
	MyImage beijing, qianjing, luntai, grass, light, yun1, yun2;
	Group frontScence;
	public Group playButtonGroup;
	MyImage black;
	public MyImage play;
	public Group moreButtonGroup;
	MyImage black2, more;
	MyImage col,dai,set;
	public MyImage biaoti,tipsOfAch,tipsOfDaily,tipsOfMore;
	/**
	 * Set on each offline tap of dai and bound to the activity's main looper, so the toast runs on
	 * Android's UI thread and not on the render thread that delivers scene2d clicks.
	 */
	Handler hdHandler;
	private boolean showToast=false;
	/**
	 * Every constructor calls init only after the base stage exists, because init adds actors to
	 * this stage.
	 */
	public MyStartStage() {
		this.init();
	}
	
	public MyStartStage(float walrusWidth, float walrusHeight) {
		super(walrusWidth, walrusHeight);
		this.init();

	}
	
	public MyStartStage(float walrusWidth, float walrusHeight, boolean flag) {
		super(walrusWidth, walrusHeight, flag);
		this.init();
	}
	public MyStartStage(float walrusWidth, float walrusHeight, boolean flag, SpriteBatch spriteBatch){
		super(walrusWidth, walrusHeight, flag, spriteBatch);
		this.init();
	}
	
	private void init() {
		// When isFirstOpenMainScreen is true no loading is done here, so the atlases read by
		// loadImages must already be loaded by then.
		if(!MyGlobal.isFirstOpenMainScreen){
			LoadControl.loadforStart();
			Gdx.app.log("onCallback", "1");
		}
		
		loadImages();
		initbackScence();
		initFrontScence();
		createInputListener();
		checkAch();
		checkDaily();
		// The daily dialog is added to the stage at once but with its mainGroup scaled to 0, so it
		// stays hidden until the dai listener calls show.
		dailyDialog=new DailyDialog(this);
		this.addActor(dailyDialog);
		dailyDialog.mainGroup.setScale(0);
		Gdx.app.log("MyGlobal.showTimeSale", ""+MyGlobal.showTimeSale);
		// The time sale group is built only if the flag is set during construction; act still
		// reads timeSaleGroup later, which works because that field is created at its declaration.
		if(MyGlobal.showTimeSale){
			initTimeSale();
		}
		if(NewPlayerDirection.needStep1){
			NewPlayerDirection.step1(localStage);
		}
		
	}
	

	private void initFrontScence(){
		frontScence=new Group();
		
		
		// Each button image shares a group with its black backdrop, and the listener sits on the
		// group, so touches on either image count. Child positions are relative to the group: play
		// at (100,0) inside a group at (230,180) lands at (330,180) on the stage.
		playButtonGroup= new Group();
		playButtonGroup.addActor(black);
		playButtonGroup.addActor(play);
		moreButtonGroup= new Group();
		moreButtonGroup.addActor(black2);
		moreButtonGroup.addActor(more);
		
		frontScence.addActor(playButtonGroup);
		frontScence.addActor(moreButtonGroup);
		frontScence.addActor(col);
		frontScence.addActor(dai);
		frontScence.addActor(set);
		frontScence.addActor(biaoti);
		frontScence.addActor(tipsOfAch);
		frontScence.addActor(tipsOfDaily);
		frontScence.addActor(tipsOfMore);
		
		this.addActor(frontScence);
		//布局
		play.setPosition(100, 0);
		more.setPosition(40, 0);
		
		playButtonGroup.setPosition(230,180);
		moreButtonGroup.setPosition(230,100);
		col.setPosition(180,-5);
		dai.setPosition(330,-20);
		set.setPosition(480,0);
		
		tipsOfAch.setPosition(250,50);
		// Each badge is shown only if its check is true at build time; nothing here updates the
		// first two later.
		tipsOfAch.setVisible(checkAch());
		tipsOfDaily.setPosition(400,50);
		tipsOfDaily.setVisible(checkDaily());
		tipsOfMore.setPosition(540,140);
		tipsOfMore.setVisible(! MyGlobal.hasFirstTapMoreGame);
		
		biaoti.setPosition(200,250);
		
		// Every button uses the same listener pattern: touchDown calls btDown before the default
		// handling, and touchUp calls btUp after it.
		playButtonGroup.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				// The target screen is named by a string passed to shadeOut with a 0.3 second
				// fade.
				shadeOut(localStage, 0.3f, "SelectLevelScreen");
				MySoundHandle.getInstance().playButtonSound();
				super.clicked(event, x, y);
				
			}
			
			public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, 
					float x, float y, int pointer, int button) {
				play.btDown();
				return super.touchDown(event, x, y, pointer, button);
			};
			
			public void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, 
					float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				play.btUp();
			};
		});
		
		moreButtonGroup.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				System.out.println("moreGame");
				// The first tap hides the badge, sets the flag and writes it through
				// DataControl.writeCommon; later taps skip this block.
				if(! MyGlobal.hasFirstTapMoreGame){
					MyGlobal.hasFirstTapMoreGame=true;
					tipsOfMore.setVisible(false);
					DataControl.writeCommon();
				}
				
				MySoundHandle.getInstance().playButtonSound();
				// On desktop the click only plays the sound and returns, so the analytics call and
				// the platform message are never reached.
				if(MyGlobal.isOnDesktop)
				{
					System.out.println("isOnDesktop");
					return;
				}
				FlurryCounter.flurryLogClickMoreGame();
				if(!MyGlobal.isOnDesktop)
					Platform.getHandler(MyGlobal.getActivity()).sendEmptyMessage(2);
			}
			public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, 
					float x, float y, int pointer, int button) {
				more.btDown();
				return super.touchDown(event, x, y, pointer, button);
			};
			
			public void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, 
					float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				more.btUp();
			};
		});
		
		col.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				
				MySoundHandle.getInstance().playButtonSound();
				shadeOut(localStage, 0.3f, "CollectionScreen");
				super.clicked(event, x, y);
				
			}
			
			public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, 
					float x, float y, int pointer, int button) {
				col.btDown();
				return super.touchDown(event, x, y, pointer, button);
			};
			
			public void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, 
					float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				col.btUp();
			};
		});
		
		
		dai.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				MySoundHandle.getInstance().playButtonSound();
				// Offline, a desktop run does nothing more, while Android shows a short toast;
				// online, the daily dialog opens.
				if(!GameControl.hasNetwork()){
					System.out.println("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
					if(MyGlobal.isOnDesktop){
						return;
					}
					else{
						Runnable toast = new Runnable() {
			                @Override
			                public void run() {
			                    try {
			                    	if(MyGlobal.mainActivity!=null)
			                    		Toast.makeText(MyGlobal.mainActivity, "Please connect Network", Toast.LENGTH_SHORT).show();
			                    } catch (Exception e) {
			                    	 e.printStackTrace();
			                    }
			                }
			            };
			            // Android toasts must be shown from a looper thread, so the toast is
			            // posted to the main looper rather than run here.
			            hdHandler = new Handler(MyGlobal.mainActivity.getMainLooper());
			            hdHandler.post(toast);
					}
				}
				else{
					System.out.println("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
					
					dailyDialog.show(0.3f);
				}
				
				super.clicked(event, x, y);
				
			}
			public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, 
					float x, float y, int pointer, int button) {
				dai.btDown();
				return super.touchDown(event, x, y, pointer, button);
			};
			
			public void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, 
					float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				dai.btUp();
			};
			
		});
		
		
		set.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				
				MySoundHandle.getInstance().playButtonSound();
				super.clicked(event, x, y);
				// The settings dialog is created and added on first use only; later taps reuse the
				// same instance.
				if(settingDialog==null){
					settingDialog=new SettingDialog(localStage);
					localStage.addActor(settingDialog);
				}
				settingDialog.show(0.3f);
			}
			public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, 
					float x, float y, int pointer, int button) {
				set.btDown();
				return super.touchDown(event, x, y, pointer, button);
			};
			
			public void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, 
					float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				set.btUp();
			};
		});
		
	}
	
	/**
	 * Adding order sets the draw order: beijing at the back, then the clouds, qianjing, light,
	 * grass, and luntai on top.
	 */
	private void initbackScence(){

		backScence=new Group();
		
		
		backScence.addActor(beijing);
		
		backScence.addActor(yun1);
		backScence.addActor(yun2);
		
		backScence.addActor(qianjing);
		
		
		backScence.addActor(light);
		
		backScence.addActor(grass);
		
		backScence.addActor(luntai);
		
		
		
		this.addActor(backScence);
		
		beijing.setPosition(0, 0);
		qianjing.setPosition(0, 0);
		yun1.setPosition(0, 360);
		// These cloud positions last only until the first act, because updateCloud overwrites them
		// every frame.
		yun2.setPosition(846, 360);
		light.setPosition(650,70);
		grass.setPosition(550, 70);
		luntai.setPosition(15,80);
		
		
		
	}
	
	/**
	 * Images that appear twice, such as yun, black and tips, get separate MyImage instances,
	 * because a scene2d actor has one parent and one position.
	 */
	private void loadImages() {

		beijing=UiHandle.createImage("background/start_beijing.png");
		qianjing=UiHandle.createImage("qianjing", Assets.mainScreenAtlas);
		yun1=UiHandle.createImage("yun", Assets.mainScreenAtlas);
		yun2=UiHandle.createImage("yun", Assets.mainScreenAtlas);
		light=UiHandle.createImage("light", Assets.mainScreenAtlas);
		grass=UiHandle.createImage("grass", Assets.mainScreenAtlas);
		luntai=UiHandle.createImage("luntai", Assets.mainScreenAtlas);
		
		black=UiHandle.createImage("black", Assets.mainScreenAtlas);
		black2=UiHandle.createImage("black", Assets.mainScreenAtlas);
		
		col=UiHandle.createImage("col", Assets.mainScreenAtlas);
		dai=UiHandle.createImage("dai", Assets.mainScreenAtlas);
		set=UiHandle.createImage("set", Assets.mainScreenAtlas);
		
		more=UiHandle.createImage("more", Assets.mainScreenAtlas);
		play=UiHandle.createImage("play", Assets.mainScreenAtlas);
		
		biaoti=UiHandle.createImage("title", Assets.mainScreenAtlas);
		tipsOfAch=UiHandle.createImage("tips", Assets.mainScreenAtlas);
		tipsOfDaily=UiHandle.createImage("tips", Assets.mainScreenAtlas);
		tipsOfMore=UiHandle.createImage("tips", Assets.mainScreenAtlas);
		timeSaleImage=UiHandle.createImage("0005_time-sale", Assets.mainScreenAtlas);

		
	}
	
	/**
	 * Returns true if any achievement from index 4 up has reached its current tier target. Columns
	 * 1, 3 and 5 of row i+1 hold the targets for levels 0, 1 and 2, and levels of 3 or more are
	 * skipped. For example, with targets "10", "50", "200" and level 1, the target is 50, so a
	 * count of 60 gives true. A non-numeric target makes parseInt throw NumberFormatException.
	 */
	private boolean checkAch(){
		DataControl.writeAchNum();
		int achieventNum=MyGlobal.ach_num;
		int[] acheventmentNum = new int[achieventNum];
		int[] achieventmentTotal = new int[achieventNum];
		int[] totalNum=new int[3];
		boolean hasReached=false;
		
		for(int i = 4; i < achieventNum; i++){
			acheventmentNum[i] = MyGlobal.acheventmentNum[i];
			totalNum[0]=Integer.parseInt(MyGlobal.achieventmentInfo[i+1][1]);
			totalNum[1]=Integer.parseInt(MyGlobal.achieventmentInfo[i+1][3]);
			totalNum[2]=Integer.parseInt(MyGlobal.achieventmentInfo[i+1][5]);
			if(MyGlobal.ach_level[i]<3){
				achieventmentTotal[i] = totalNum[MyGlobal.ach_level[i]];
				acheventmentNum[i] = MyGlobal.acheventmentNum[i];
				System.out.println("culNum_"+i+":" + acheventmentNum[i]);
				System.out.println("totalNum_"+i+":" + achieventmentTotal[i]);
				System.out.println(" ");
				if(acheventmentNum[i] >= achieventmentTotal[i]){
					hasReached=true;
				}
			}
			
		}
		return hasReached;
		
	}
	
	/**
	 * True only on a device that has a network and a bonus day count other than -1 for the stored
	 * server time.
	 */
	private boolean checkDaily(){
		if(MyGlobal.isOnDesktop){
			return false;
		}
		else{
			if(GameControl.hasNetwork()&&DGlobalPrefences.GetBonusDayCount(DGlobalPrefences.serverTime) != -1){
					return true;
			}
		}
		return false;
	}
	
	
	private void createInputListener(){
	}
	
	
	
	
	
	@Override
	public void act() {
		super.act();
		if(MyGlobal.showTimeSale){
			
		}
	}
	
	
	/**
	 * currentTime adds up every delta since the stage was built, and velOfYun is the cloud speed
	 * in units per second, so cloud position depends only on elapsed time.
	 */
	float currentTime=0;
	float velOfYun=50;
	@Override
	public void act(float delta) {
		currentTime+=delta;
		updateCloud(delta);
		super.act(delta);
		
		if(MyGlobal.showTimeSale){
			// The cast applies before the division, so fractional seconds are dropped first. For
			// 93784 seconds: 93784/3600 gives hour 26, 93784%3600 is 184, 184/60 gives min 3, and
			// 184%60 gives sec 4, so the label shows "26:03:04". Hours are not wrapped at 24.
			int hour = (int) MyGlobal.timeSaleDaojishi / 3600;
			int min = (int) MyGlobal.timeSaleDaojishi%3600/60;
			int sec = (int) MyGlobal.timeSaleDaojishi%3600%60;
			String hour_str = Integer.toString(hour);
			String min_str = Integer.toString(min);
			String sec_str = Integer.toString(sec);
			if(hour<10){
				hour_str = "0"+hour_str;
			}
			
			if(min<10){
				min_str = "0"+min_str;
			}
			if(sec<10){
				sec_str = "0"+sec_str;
			}
			daojishiLabel.setText(hour_str+":"+min_str+":"+sec_str);
		}
		else{
			// Once the flag is cleared, the group is hidden on the next frame; it is not removed.
			if(timeSaleGroup.isVisible()){
				timeSaleGroup.setVisible(false);
			}
		}
	}
	
	@Override
	public void dispose() {
		super.dispose();
		// Assets for the start screen are unloaded only after the base stage has released its own
		// resources.
		LoadControl.unLoadforStart();
		System.out.println("startStage_dispose");
	}
	
	@Override
	public void draw() {
		super.draw();
		
	}
	TimeSaleDialog timeSaleDialog;
	Group timeSaleGroup=new Group();
	MyImage timeSaleImage;
	private Label daojishiLabel;
	public void initTimeSale(){
		frontScence.addActor(timeSaleGroup);
		timeSaleGroup.addActor(timeSaleImage);
		timeSaleGroup.setPosition(730, 30);
		// The label shows this text only until the first act call replaces it with the live
		// countdown.
		daojishiLabel = new Label("48:00:00", MyGlobal.labelStyleRed);
		daojishiLabel.setFontScale(0.8f);
		// The position is relative to timeSaleGroup, which places the countdown just under the
		// sale image.
		daojishiLabel.setPosition(-12, -30);
		timeSaleGroup.addActor(daojishiLabel);
		
		timeSaleGroup.addListener(new ClickListener(){
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				
				MySoundHandle.getInstance().playButtonSound();
				// The dialog is created and added on the first tap, and every tap then shows that
				// same instance.
				if(timeSaleDialog==null){
					timeSaleDialog=new TimeSaleDialog(localStage);
					localStage.addActor(timeSaleDialog);
					timeSaleDialog.show(0.3f);
				}
				else{
					timeSaleDialog.show(0.3f);
				}
				
				
			}
			public boolean touchDown(com.badlogic.gdx.scenes.scene2d.InputEvent event, 
					float x, float y, int pointer, int button) {
				// Scaling to 0.9 gives press feedback; a Group's origin defaults to (0,0), so it
				// shrinks toward its bottom-left corner.
				timeSaleGroup.setScale(0.9f);
				return super.touchDown(event, x, y, pointer, button);
			};
			
			public void touchUp(com.badlogic.gdx.scenes.scene2d.InputEvent event, 
					float x, float y, int pointer, int button) {
				timeSaleGroup.setScale(1f);
				super.touchUp(event, x, y, pointer, button);
				
			};
		});
	}
	
	/**
	 * mpos1 is never positive, and Java's % keeps the dividend's sign, so yun1's x stays in (-W,
	 * 0] and yun2 sits exactly W to its right, where W is VIEWPORT_WIDTH. With W of 800 at 10
	 * seconds, mpos1 is -500, so yun1 is at -500 and yun2 at 300; at 16 seconds both wrap back to
	 * 0 and 800.
	 */
	public void updateCloud(float delta){
		float mpos1=-currentTime*velOfYun;
		yun1.setPosition(mpos1%Constants.VIEWPORT_WIDTH, 360);
		yun2.setPosition(mpos1%Constants.VIEWPORT_WIDTH+Constants.VIEWPORT_WIDTH, 360);
	}
	
	SettingDialog settingDialog;
	DailyDialog dailyDialog;
	/**
	 * Inside the anonymous listeners `this` means the listener, so they use this alias to pass the
	 * stage to shadeOut and the dialogs.
	 */
	MyBaseStage localStage = this;
}

/*
 * Builds and drives the in-game HUD overlay: the run timer, coin counters, the pause button, the
 * accelerate, jump and squat touch buttons, and a row of three tools that can be bought before the
 * run. The constructor calls init, which creates the fixed HUD actors and their listeners and
 * calls initTools last, because initTools positions and groups the coin-total actors that init
 * created first. Shared game state lives in static MyGlobal fields. The listeners write flags such
 * as isAccerBtnDown, gameStarted, isPaused and useItem1 to useItem3, and act reads coin counts and
 * elapsed time on every frame to refresh the labels. The first accelerator press ends the
 * tool-buying phase by calling toolsClose and hideJiantou.
 */
package com.zenvonia.skatingman.screens.myDialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.zenvonia.skatingman.common.Assets;
import com.zenvonia.skatingman.common.DataControl;
import com.zenvonia.skatingman.common.FlurryCounter;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.common.MyImage;
import com.zenvonia.skatingman.common.MySoundHandle;
import com.zenvonia.skatingman.myHandle.UiHandle;
import com.zenvonia.skatingman.screens.myStage.MyBaseStage;
import com.zenvonia.skatingman.utils.Player;

public class GameUIGroup extends BaseDialog{

	GameUIGroup locaStage = this;
	
	public MyImage acc_button_image,pause_button_image; 
	public MyImage jump_button_image,squat_button_image;
	/**
	 * init replaces this instance with a new Group before any listener is attached, so the pause
	 * listener and children belong to the later group.
	 */
	public Group pause = new Group(); 
	
	Group totalCoinGroup;
	Image totalCoinBgGroup;
	MyImage time1, time2;
	Image pauseImage;
	Label gameTimeLabel;
	Label goldlabel;
	Image jiahao1;
	/**
	 * Allocated only by initToolsNewPlayer, which runs only when showToolsNewPlayer is true during
	 * construction; the other code that reads it checks that same flag first.
	 */
	private MyImage[] jiantouImage;
	Label cubelabel;
	private Label newPlayerlabel;
	private MyImage mengbanImage;
	Image gold_lebal_image;
	Image totalCoinGoldImage;
	MyImage yincang;
	Label totalCoinNumLabel;
	Image gold, jiahao2, box;
	MyImage yincangText;
	Group info;
	
	/**
	 * Index 0, 1 and 2 are the magnet, "time -2s" and guide tools, priced 200, 300 and 500 in
	 * toolsWork; every per-tool array below uses the same index.
	 */
	Group[] toolGroups = new Group[3];
	
	MyImage[] toolImages = new MyImage[3];
	MyImage[] toolDibanImages = new MyImage[3];
	MyImage[] toolDibanImages2 = new MyImage[3];
	MyImage[] toolDibanImages3 = new MyImage[3];
	MyImage[] goldForTools = new MyImage[3];
	MyImage[] lightForTools = new MyImage[3];
	MyImage[] zidibanForTools = new MyImage[3];
	
	Label[] toolLabels = new Label[3];
	
	Label[] toolpriceLabels = new Label[3];
	
	public GameUIGroup(MyBaseStage stage) {
		super(stage);
		Gdx.app.log("locktest", "uiStart");
		init();
		Gdx.app.log("locktest", "uiEnd");
	}
	
	private void initTools() {
		
		// The tutorial mask and arrows are added before the tool groups, so the groups draw above
		// the mask and stay visible and tappable through it.
		if(MyGlobal.showToolsNewPlayer) initToolsNewPlayer();
		
		for(int i=0; i<3; i++){
			Gdx.app.log("tool", (i+1)+"");
			
			toolGroups[i] = new Group();
			
			toolImages[i] = UiHandle.createImage("tool"+(i+1), Assets.game_ui);
			
			// Each tool card is a stack of layers; toolsWork later fades out every layer except
			// the icon and the hexagon, leaving a small buff badge.
			toolDibanImages2[i] = UiHandle.createPoint9Image("grey", Assets.game_ui);
			toolDibanImages[i] = UiHandle.createImage("dikuang", Assets.game_ui);
			toolDibanImages3[i] = UiHandle.createImage("liubianxing", Assets.game_ui);
			goldForTools[i] = UiHandle.createImage("gold", Assets.game_ui);
			zidibanForTools[i] = UiHandle.createImage("zidiban3", Assets.game_ui);
			lightForTools[i] = UiHandle.createImage("light2", Assets.game_ui);
			
			toolDibanImages3[i].setScale(2.0f);
			toolDibanImages3[i].setPosition(5, 24);
			
			toolDibanImages2[i].setSize(160, 170);
			toolDibanImages2[i].setPosition(-19.7f, -20f);
			
			zidibanForTools[i].setPosition(-6.5f, -9f);
			zidibanForTools[i].setScale(0.75f, 0.8f);
			
			toolImages[i].setPosition(25f, 0);
			
			lightForTools[i].setScale(0.8f);
			lightForTools[i].setPosition(-20, 10);
			
			switch (i) {
			case 0:
				toolImages[i].setPosition(17f, 30f);
				toolLabels[i] = new Label("magnet", MyGlobal.labelStyleWhite);
				toolpriceLabels[i] = new Label("200", MyGlobal.labelStyle);
				break;
			case 1:
				toolImages[i].setPosition(15f, 30f);
				toolLabels[i] = new Label("time -2s", MyGlobal.labelStyleWhite);
				toolpriceLabels[i] = new Label("300", MyGlobal.labelStyle);
				break;
			case 2:
				toolImages[i].setPosition(25f, 32f);
				toolLabels[i] = new Label("guide", MyGlobal.labelStyleWhite);
				toolpriceLabels[i] = new Label("500", MyGlobal.labelStyle);
				break;

			default:
				break;
			}
			
			toolpriceLabels[i].setPosition(35f, -11f);
			toolpriceLabels[i].setFontScale(0.8f);
			
			goldForTools[i].setScale(0.8f);
			// The coin icon starts at x 35 plus the price label's preferred width, so it sits
			// right after the price text whatever its digit count.
			goldForTools[i].setPosition(35f+toolpriceLabels[i].getPrefWidth(), -3f);
			
			toolLabels[i].setFontScale(0.75f);
			
			// Right-aligns the tool name so its right edge ends at x 120 inside the card.
			toolLabels[i].setPosition(120-toolLabels[i].getPrefWidth(), 16);
			
			// The hexagon starts fully transparent through an instant fade and only appears when
			// toolsWork fades it in after a purchase.
			toolDibanImages3[i].addAction(Actions.fadeOut(0));
			toolGroups[i].addActor(toolDibanImages3[i]);
			toolGroups[i].addActor(toolDibanImages2[i]);
			toolGroups[i].addActor(toolDibanImages[i]);
			toolGroups[i].addActor(lightForTools[i]);
			toolGroups[i].addActor(toolImages[i]);
			toolGroups[i].addActor(zidibanForTools[i]);
			toolGroups[i].addActor(toolLabels[i]);
			toolGroups[i].addActor(toolpriceLabels[i]);
			toolGroups[i].addActor(goldForTools[i]);
			
			this.addActor(toolGroups[i]);
			
			// x = 161 + 180*i gives cards at 161, 341 and 521, all at y 250.
			toolGroups[i].setPosition(175+i*180-15+1, 250);
			
			if(MyGlobal.showNewPlayerDirection){
				toolGroups[i].setVisible(false);
			}
			
			// Final copy of the loop index so each anonymous listener captures its own tool
			// number.
			final int index = i;
			toolGroups[i].addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// During the tools tutorial, tapping a card hides that card's arrow and logs
					// guide step 7, 8 or 9.
					if(MyGlobal.showToolsNewPlayer&&jiantouImage[index]!=null){
						jiantouImage[index].setVisible(false);
						FlurryCounter.flurryLogGuide(7+index);
					}
					toolsWork(index);
					super.clicked(event, x, y);
				}
				
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					// Shrinks the card to 0.9 as press feedback; touchUp restores scale 1.
					toolGroups[index].setScale(0.9f);
					return super.touchDown(event, x, y, pointer, button);
				}
				
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					toolGroups[index].setScale(1f);
					super.touchUp(event, x, y, pointer, button);
				}
				
			});		
		}
		
		totalCoinNumLabel = new Label(""+MyGlobal.totalCoinNum, MyGlobal.labelStyle);
		// The preferred width is read before the 0.8 font scale is applied, so the scaled width is
		// computed by hand. With a preferred width of 50, the scaled width is 40, the label sits
		// at (456-40)/2+10 = 218 and the coin icon 30 units further left at 188.
		float totalCoinLabelPreferredWidth = totalCoinNumLabel.getPrefWidth();
		totalCoinNumLabel.setFontScale(0.8f);
		float totalCoinLabelCureentWidth = totalCoinLabelPreferredWidth*0.8f;
		totalCoinNumLabel.setPosition((456-totalCoinLabelCureentWidth)/2+10, 0);
		totalCoinGoldImage.setPosition(((456-totalCoinLabelCureentWidth)/2)-30+10, 5);
		
		
		totalCoinGroup = new Group();
		
		
		totalCoinGroup.addActor(totalCoinBgGroup);
		totalCoinGroup.addActor(totalCoinGoldImage);
		totalCoinGroup.addActor(totalCoinNumLabel);
				
		if(MyGlobal.showNewPlayerDirection){
			totalCoinGroup.setVisible(false);
		}
		
		// Starts off to the left at x -305 and slides in to -165 over 0.5s; toolsClose and the
		// third purchase slide it back to -305.
		totalCoinGroup.setPosition(-305, 360);
		totalCoinGroup.addAction(Actions.moveTo(-165, 360, 0.5f));
		this.addActor(totalCoinGroup);
		
	}
	
	private void initToolsNewPlayer() {
		// finishLoading blocks until the mask texture is loaded, so createImage can use the path
		// on the next lines within this call.
		MyGlobal.manager.load("background/yindaomengban3.png", Texture.class);
		MyGlobal.manager.finishLoading();
		jiantouImage = new MyImage[3];
		jiantouImage[0] = UiHandle.createImage("jiantou", Assets.game_ui);;
		jiantouImage[1] = UiHandle.createImage("jiantou", Assets.game_ui);;
		jiantouImage[2] = UiHandle.createImage("jiantou", Assets.game_ui);;
		mengbanImage = UiHandle.createImage("background/yindaomengban3.png");
		mengbanImage.setVisible(true);
		jiantouImage[0].setVisible(true);
		jiantouImage[1].setVisible(true);
		jiantouImage[2].setVisible(true);
		newPlayerlabel = new Label("Tap to use tools", MyGlobal.labelStyle);
		newPlayerlabel.setFontScale(1.5f, 1.5f);
		// The three arrows are rotated 150, 180 and 210 degrees and placed at x 210, 440 and 670.
		jiantouImage[0].setPosition(210, 177);
		jiantouImage[1].setPosition(440, 192);
		jiantouImage[2].setPosition(670, 212);
		newPlayerlabel.setPosition(210, 100);
		jiantouImage[0].setRotation(150);
		jiantouImage[1].setRotation(180);
		jiantouImage[2].setRotation(210);
		
		// Each bobbing step moves out and back by equal and opposite amounts, for example (10,17)
		// then (-10,-17), so the forever loop never drifts.
		SequenceAction sequenceAction1 = Actions.sequence(Actions.moveBy(10, 17, 0.5f),Actions.moveBy(-10, -17, 0.5f));
		SequenceAction sequenceAction2 = Actions.sequence(Actions.moveBy(0, 17, 0.5f),Actions.moveBy(0, -17, 0.5f));
		SequenceAction sequenceAction3 = Actions.sequence(Actions.moveBy(-10, 17, 0.5f),Actions.moveBy(10, -17, 0.5f));
		jiantouImage[0].addAction(Actions.forever(sequenceAction1));
		jiantouImage[1].addAction(Actions.forever(sequenceAction2));
		jiantouImage[2].addAction(Actions.forever(sequenceAction3));
		
		this.addActor(mengbanImage);
		this.addActor(jiantouImage[0]);
		this.addActor(jiantouImage[1]);
		this.addActor(jiantouImage[2]);
		this.addActor(newPlayerlabel);
	}
	
	@Override
	public void act(float delta) {
		
		// Runs child actions first, then refreshes every label from MyGlobal on each frame.
		super.act(delta);
		
		totalCoinNumLabel.setText(""+MyGlobal.totalCoinNum);
		
		// The displayed run coins are curCoinNum times 100.
		goldlabel.setText(""+MyGlobal.curCoinNum*100);
		
		// Splits the elapsed seconds into minutes, seconds and hundredths, zero-padded to two
		// digits. 83.456 gives min 1, second 23, mSecond 45, shown as "01:23.45"; minutes from 100
		// up show three digits.
		int min = (int)MyGlobal.singleGameScreenTime/60;
		int second = (int)MyGlobal.singleGameScreenTime%60;
		int mSecond = (int)((MyGlobal.singleGameScreenTime-(int) MyGlobal.singleGameScreenTime)*100);
		String minStr = Integer.toString(min);
		String secondStr = Integer.toString(second);
		String mSecondStr = Integer.toString(mSecond);
		if(min<10)minStr = "0"+minStr;
		if(second<10)secondStr = "0"+secondStr;
		if(mSecond<10)mSecondStr = "0"+mSecondStr;
		gameTimeLabel.setText(minStr+":"+secondStr+"."+mSecondStr);
		
		// itemFound makes this block run once, on the first frame in which curItemNum becomes
		// non-zero, and it stays set for the life of this group.
		if(MyGlobal.curItemNum != 0 && !itemFound){
			itemFound = true;
			MoveToAction moveToAction = new MoveToAction(){
				@Override
				protected void end() {
					yincang.setVisible(true);
					super.end();
				}
			};
			yincang = UiHandle.createImage("yincang", Assets.game_ui);
			yincang.setScale(0.45f);
			this.addActor(yincang);
			UiHandle.createImage("gold", Assets.commonAtlas);
			// Outside the last scene the icon appears at a fixed x of 215. In the last scene, x is
			// 215 plus the player body's x times 100, plus lastScenceX, all scaled by cameraScale.
			if(!MyGlobal.lastScence){
				yincang.setPosition(215, 220);
			}else{
				yincang.setPosition(215+(MyGlobal.player.actor_body.getPosition().x*100+MyGlobal.lastScenceX)*MyGlobal.cameraScale, 220);
			}
			// Slides the run-coin background to x 20 within its group over 0.5s; the action's end
			// hook then sets the found-item icon visible.
			moveToAction.setPosition(20, 0);
			moveToAction.setDuration(0.5f);
			gold_lebal_image.addAction(moveToAction);
			// The found-item icon flies to (660,428) over 0.3s while the item sound plays.
			yincang.addAction(Actions.moveTo(660, 428, 0.3f));
			MySoundHandle.getInstance().playSound("s_item", MyGlobal.soundVolume);
			yincangText = UiHandle.createImage("hidden", Assets.game_ui);
			yincangText.setScale(0);
			yincangText.setPosition(281, 221);
			// The origin is half of 238x38, so the banner grows from its centre; swingOut
			// overshoots the 1.5 scale before the 0.2s fade.
			yincangText.setOrigin(238/2,38/2);
			yincangText.addAction(Actions.sequence(
					Actions.scaleTo(1.5f, 1.5f, 0.5f, Interpolation.swingOut),
					Actions.fadeOut(0.2f)
					));
			this.addActor(yincangText);
		}
	}
	
	
	
	@Override
	public void clear() {
		System.out.println("gameUI.clear()");
		super.clear();
	}
	
	/**
	 * Runs its body only while showToolsNewPlayer is set. It then clears the flag, writes it
	 * through DataControl, hides any arrows and logs guide step 10, so later calls do nothing.
	 */
	public void hideJiantou(){
		if(MyGlobal.showToolsNewPlayer){
			MyGlobal.showToolsNewPlayer = false;
			DataControl.writeToolsNewPlayer();
			System.out.println("hideJiantou");
			System.out.println("MyGlobal.showToolsNewPlayer = false; : "+MyGlobal.showToolsNewPlayer);
			for(int i=0; i<3; i++){
				if(jiantouImage[i]!=null) jiantouImage[i].setVisible(false);
			}
			FlurryCounter.flurryLogGuide(10);
		}
	}
	
	public void init()
	{
		
		// The coin-total background and icon are only created here; initTools positions them and
		// puts them into totalCoinGroup.
		totalCoinBgGroup = UiHandle.createImage("jinbidiban", Assets.game_ui);
		
		totalCoinGoldImage = UiHandle.createImage("gold", Assets.game_ui);
		
		time2 = UiHandle.createImage("time2", Assets.game_ui);
		time2.setPosition(290, 435);
		this.addActor(time2);
		
		time1 = UiHandle.createImage("time", Assets.game_ui);
		time1.setPosition(290,425);
		this.addActor(time1);
		
		gameTimeLabel =new Label("00:00.00", MyGlobal.labelStyle);
		gameTimeLabel.setFontScale(0.8f);
		gameTimeLabel.setPosition(335, 428);
		this.addActor(gameTimeLabel);
		
		jump_button_image = UiHandle.createImage("jump", Assets.game_ui);
		jump_button_image.setPosition(642, 125);
		this.addActor(jump_button_image);

		squat_button_image = UiHandle.createImage("down", Assets.game_ui);
		squat_button_image.setPosition(642, 11);
		this.addActor(squat_button_image);
		
		acc_button_image = UiHandle.createImage("acc", Assets.game_ui);
		acc_button_image.setPosition(50, 50);
		this.addActor(acc_button_image);
		
		pause_button_image = UiHandle.createImage("zantingdi", Assets.game_ui);
		// These two images are added to this group first, but adding them to pause below reparents
		// them, so they end up drawn only as children of pause.
		this.addActor(pause_button_image);
		pauseImage = UiHandle.createImage("zanting", Assets.game_ui);
		
		pauseImage.setPosition(15, 2);
		this.addActor(pauseImage);
		pause = new Group();
		pause.addActor(pause_button_image);
		pause.addActor(pauseImage);
		pause.setPosition(0, 430);
		this.addActor(pause);

		// Like the pause images, this background is reparented into the local group, which is
		// placed at (605,430); goldlabel sits at x 150 inside it.
		gold_lebal_image = UiHandle.createImage("jinbidiban", Assets.game_ui);
		this.addActor(gold_lebal_image);
		goldlabel =new Label("230", MyGlobal.labelStyle);
		goldlabel.setFontScale(0.8f);
		
		goldlabel.setName("goldlabel");
		goldlabel.setX(150);
		goldlabel.setY(-0.5f);

		Group group = new Group();
		group.addActor(gold_lebal_image);
		group.addActor(goldlabel);
		group.setPosition(605, 430);
		this.addActor(group);
		gold_lebal_image.setPosition(80, 0);
		gold = UiHandle.createImage("gold", Assets.game_ui);

		gold.setPosition(115, 4.5f);
		group.addActor(gold);
		
		acc_button_image.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				// The first accelerator press starts the run: it clears wudi, sets gameStarted,
				// flies unbought tools away and ends the tools tutorial. Every press also records
				// accStartTotalTime.
				acc_button_image.btDown();
				
				if(!MyGlobal.gameStarted)
				{
					MyGlobal.wudi = false;
					MyGlobal.gameStarted = true;
					toolsClose();
					hideJiantou();
				}
				MyGlobal.isAccerBtnDown = true;
				MyGlobal.accStartTotalTime = MyGlobal.totalTime;
				// Returning true keeps this listener receiving touchUp, which clears
				// isAccerBtnDown when the finger lifts.
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				acc_button_image.btUp();
				MyGlobal.isAccerBtnDown = false;
				super.touchUp(event, x, y, pointer, button);
			}	
		});
		
		jump_button_image.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				jump_button_image.btDown();
				// Jumps only when the player is grounded and the run is not dead, won or paused;
				// the press visual is shown regardless.
				if (MyGlobal.player.grounded && !MyGlobal.isDead
						&& !MyGlobal.isWon
						&& !MyGlobal.isPaused) {
					MyGlobal.player.jump();
				}
				System.out.println("jump+++++++++++++++++++++++++++");
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				jump_button_image.btUp();
				super.touchUp(event, x, y, pointer, button);
			}

		});
		
		squat_button_image.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
				squat_button_image.btDown();
				// Squat is skipped if the player is already in LEVEL_SQUAT_START or LEVEL_SQUAT,
				// so holding or repeating the press does not restart the squat.
				if (!MyGlobal.isPaused
						&& !MyGlobal.isDead
						&& !MyGlobal.isWon
						&& MyGlobal.player.state!=Player.statement.LEVEL_SQUAT_START
						&& MyGlobal.player.state!=Player.statement.LEVEL_SQUAT)
				{
					MyGlobal.player.squat();
					System.out.println("\ufffd\u00b6\ufffd");
				}
				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				
				squat_button_image.btUp();
				
				super.touchUp(event, x, y, pointer, button);
			}
			
		});
		
		pause.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
				// While the direction tutorial runs, the pause button gives no pause or feedback.
				if(MyGlobal.showNewPlayerDirection){
					return super.touchDown(event, x, y, pointer, button);	
				}
				else if (!MyGlobal.isWon && !MyGlobal.isDead) {
					// The press shrink happens only when the pause dialog is not already on
					// screen.
					if(!MyGlobal.pauseDialog.isShown)pause.setScale(0.9f);

					// The first press pauses and shows the dialog. If the game is already paused
					// but the dialog was hidden, a press only shows it again and leaves isPaused
					// as it is.
					if (!MyGlobal.isPaused) {
						MyGlobal.isPaused = true;
						MyGlobal.pauseDialog.show(0.3f);
						System.out.println("Pause Start");
					} else if(!MyGlobal.pauseDialog.isShown) {
						MyGlobal.pauseDialog.show(0.3f);
						
					}

					return super.touchDown(event, x, y, pointer, button);
				} else {				
					return super.touchDown(event, x, y, pointer, button);
				}
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				pause.setScale(1f);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
		// Must run after the code above, because initTools uses totalCoinBgGroup and
		// totalCoinGoldImage created at the top of init.
		initTools();
		
	}
	
	public void showText(String text){
		
		// text names a region in the game_ui atlas; the image pops in from scale 0 around the
		// centre of a 240x42 area, overshoots to 1.5, then fades.
		MyImage textImge = UiHandle.createImage(""+text, Assets.game_ui);
		textImge.setScale(0);
		textImge.setPosition(280, 240);
		textImge.setOrigin(240/2f,42/2f);
		
		textImge.addAction(Actions.sequence(
				Actions.scaleTo(1.5f, 1.5f, 0.5f, Interpolation.swingOut),
				Actions.fadeOut(0.2f)
				));
		this.addActor(textImge);
		
	}
	
	/**
	 * Each tool not bought flies up by 480 and fades. Bought tools stay in their badge slots at
	 * the top, and the coin total slides off to x -305.
	 */
	public void toolsClose() {
				
		if(!MyGlobal.useItem1){
			toolGroups[0].addAction(Actions.sequence(
					Actions.moveBy(0, 480, 0.3f),
					Actions.fadeOut(0.3f)
					));
		}
		if(!MyGlobal.useItem2){
			toolGroups[1].addAction(Actions.sequence(
					Actions.moveBy(0, 480, 0.3f),
					Actions.fadeOut(0.3f)
					));
		}
		if(!MyGlobal.useItem3){
			toolGroups[2].addAction(Actions.sequence(
					Actions.moveBy(0, 480, 0.3f),
					Actions.fadeOut(0.3f)
					));
		}
		
		totalCoinGroup.addAction(Actions.moveTo(-305, 360, 0.3f));
	}

	boolean itemFound = false;
	
	/**
	 * Counts tools bought so far and picks the badge slot x = 100 + buffNum*50: 100, 150, then
	 * 200.
	 */
	private int buffNum = 0;
	
	public void toolsWork(int num) {
		int[] price = {200, 300, 500};
		// The tools tutorial makes every tool free.
		if(MyGlobal.showToolsNewPlayer){
			price[0] = 0; price[1] = 0; price[2] = 0;
		}
		// A purchase deducts the price, writes the coin total through DataControl and sets the
		// matching useItem flag; analytics are logged only outside the tutorial.
		if(MyGlobal.totalCoinNum>=price[num]){
			
			
			MyGlobal.totalCoinNum -= price[num];
			
			DataControl.writeCoin();
			
			switch (num) {
			case 0:
				MyGlobal.useItem1 = true;
							
				break;
			case 1:
				MyGlobal.useItem2 = true;
							
				break;
			case 2:
				MyGlobal.useItem3 = true;
						
				break;

			default:
				break;
			}
			
			if(!MyGlobal.showToolsNewPlayer) FlurryCounter.flurryLogTools(num);
			
			// Collapses the card to its icon and hexagon, then shrinks the group to 0.35 and moves
			// it into its badge slot at y 420.
			toolDibanImages3[num].addAction(Actions.fadeIn(0.3f));
			toolDibanImages[num].addAction(Actions.fadeOut(0.3f));
			toolDibanImages2[num].addAction(Actions.fadeOut(0.3f));
			lightForTools[num].addAction(Actions.fadeOut(0.3f));
			zidibanForTools[num].addAction(Actions.fadeOut(0.3f));
			toolLabels[num].addAction(Actions.fadeOut(0.3f));
			toolpriceLabels[num].addAction(Actions.fadeOut(0.3f));
			goldForTools[num].addAction(Actions.fadeOut(0.3f));
			
			MySoundHandle.getInstance().playBuySound();
			
			toolGroups[num].addAction(Actions.parallel(
					Actions.scaleTo(0.35f, 0.35f, 0.3f),
					Actions.moveTo(100+buffNum*50, 420, 0.3f)
					));
			
			// Disabling touch on the group stops a bought tool from being bought or charged again.
			toolGroups[num].setTouchable(Touchable.disabled);
			
			buffNum++;
			// After the third purchase no card remains, so the coin total slides away after a 0.5s
			// delay.
			if(buffNum==3){
				totalCoinGroup.addAction(Actions.sequence(
						Actions.delay(0.5f),
						Actions.moveTo(-305, 360, 0.3f)
						));
			}
		}else{//not enough coins-->goldstore
			// Created and added once on the first purchase without enough coins, then reused and
			// brought to the front on later shortages.
			if(storeDialog==null){
				storeDialog = new StoreDialog(localStage);
				this.addActor(storeDialog);
			}
			storeDialog.showGoldStore(0.3f);
			storeDialog.toFront();
		}
		
		// When the tutorial has bought all three tools, the mask and hint text are hidden and
		// arrow 0 is reused. It now points straight at (63,150), just above the accelerator at
		// (50,50). clearActions stops the old bobbing before the new smaller one is added.
		if(MyGlobal.showToolsNewPlayer&&
				MyGlobal.useItem1&&MyGlobal.useItem2&&MyGlobal.useItem3){
			mengbanImage.setVisible(false);
			newPlayerlabel.setVisible(false);
			jiantouImage[0].setVisible(true);
			jiantouImage[0].setPosition(63, 150);
			jiantouImage[0].setRotation(0);
			SequenceAction sequenceAction1 = Actions.sequence(Actions.moveBy(0, 10, 0.5f),Actions.moveBy(0, -10, 0.5f));
			jiantouImage[0].clearActions();
			jiantouImage[0].addAction(Actions.forever(sequenceAction1));
		}
		
	}
	
	/**
	 * Stays null until a purchase first fails for lack of coins.
	 */
	private StoreDialog storeDialog;
	
}

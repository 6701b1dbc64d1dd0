/*
 * Runs a six-step tutorial for a player's first game across the start, level-select and game
 * stages. Each stepN method runs only when its needStepN flag is set. It clears that flag, sets
 * isOnDirection, and adds a dimming image, a bobbing arrow, a caption and a copy of the relevant
 * button to the shared static directionGroup. Touching that copy performs the real action, hides
 * the hint, clears isOnDirection and passes the step number to FlurryCounter.flurryLogGuide. All
 * state is static, so steps 4 to 6 build on the groups, images and label style left by earlier
 * steps.
 */
package com.zenvonia.skatingman.common;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.zenvonia.skatingman.myHandle.UiHandle;
import com.zenvonia.skatingman.screens.myStage.MyBaseStage;
import com.zenvonia.skatingman.screens.myStage.MyGameStage;
import com.zenvonia.skatingman.screens.myStage.MySelectLevelStage;
import com.zenvonia.skatingman.screens.myStage.MyStartStage;

public class NewPlayerDirection {
	public static boolean needDirection = true ;
	
	/**
	 * Each flag arms one step; the step method clears it on entry, so repeated calls, such as from
	 * a render loop, show the step at most once per arming.
	 */
	public static boolean needStep1 = false ;
	public static boolean needStep2 = false ;
	public static boolean needStep3 = false ;
	public static boolean needStep4 = false ;
	public static boolean needStep5 = false ;
	public static boolean needStep6 = false ;
	
	/**
	 * Shared container for all tutorial overlays. Steps 1 to 3 clear it and add it to their stage,
	 * while steps 4 to 6 only append to it, relying on step 3 having already placed it on the game
	 * stage.
	 */
	public static Group directionGroup = new Group();
	
	/**
	 * Steps 4 to 6 assign a new image here before adding it, and their touch handlers hide
	 * whichever image the field holds when the touch arrives.
	 */
	private static MyImage mengbanImage;
	private static MyImage jiantouImage ;
	private static Group jumpGroup ;
	/**
	 * Created by step 4; steps 5 and 6 disable and re-enable it, so they require step 4 to have
	 * run first.
	 */
	private static Group squatGroup ;
	/**
	 * Created by step 3 and refilled by step 5; steps 4 to 6 change its touchability, so they
	 * require step 3 to have run first.
	 */
	private static Group accGroup ;
	
	private static Label.LabelStyle labelStyle ;
	private static Label label ;

	
	/**
	 * True while a hint waits for its touch; handlers test it so the hide-and-log branch runs only
	 * for the first touch of a step, and later touches only do the game action.
	 */
	public static boolean isOnDirection = false ;
	
	/**
	 * 渐隐
	 * @param actor
	 * @param needTime 
	 * @param fadeTime 
	 */
	public static void hideActor(Actor actor, float needTime, float fadeTime) {
	    // With zero delay and zero fade, as step 2 passes, the actor becomes fully transparent on
	    // its next act() but stays visible and touchable in scene2d terms.
	    actor.addAction(Actions.sequence(Actions.delay(needTime), Actions.fadeOut(fadeTime)));
	}
	
	/**
	 * Steps 1 to 3 call this; steps 4 to 6 reuse jiantouImage and labelStyle from it rather than
	 * calling it again.
	 */
	public static void init(){
		loadForDirection();
		jiantouImage = UiHandle.createImage("jiantou",Assets.newPlayerAtlas);
		mengbanImage = UiHandle.createImage("background/mengban.png");
		labelStyle = new Label.LabelStyle(MyGlobal.bitmapFont, Color.WHITE);
	}
	
	/**
	 * 导入图片
	 */
	public static void loadForDirection(){
		// Only queues the asset; the finishLoading call below performs the actual loads.
		MyGlobal.manager.load("imagePackage/new_player/new_player.atlas",TextureAtlas.class);
		MyGlobal.manager.load("background/mengban.png",Texture.class) ;
		MyGlobal.manager.load("background/yindaomengban1.png",Texture.class) ;
		MyGlobal.manager.load("background/yindaomengban2.png",Texture.class) ;
	    MyGlobal.manager.finishLoading(); //  block until all assets are loaded
	    // Stored so UiHandle.createImage can look up tutorial regions such as "jiantou" and "yuan"
	    // in this atlas.
	    Assets.newPlayerAtlas = (TextureAtlas) MyGlobal.manager.get("imagePackage/new_player/new_player.atlas");
	}
	
	/**
	 * 显示
	 * @param actor
	 */
	public static void showActor(Actor actor){
		actor.setVisible(true);
	}
	
	
	/**
	 * 开始屏第一步
	 * @param stage
	 */
	public static void step1(final MyBaseStage stage){
		if(needStep1){	
			isOnDirection  = true ;
			needStep1 = false ;
			// The stage's own play button fades out over 0.3 s after 0.5 s, the same timing the
			// tutorial copy uses to fade in, so the two swap in place.
			if(((MyStartStage)stage).playButtonGroup != null){
				hideActor(((MyStartStage)stage).play,0.5f,0.3f);
			}
			NewPlayerDirection.init();

			NewPlayerDirection.directionGroup.setVisible(true) ;
			directionGroup.clear();
			
			
			jiantouImage = UiHandle.createImage("jiantou",Assets.newPlayerAtlas);
			mengbanImage = UiHandle.createImage("background/mengban.png");
			
			final MyImage image = UiHandle.createImage("Welcome",Assets.newPlayerAtlas);
			label = new Label("Tap to play", labelStyle);
			label.setFontScale(1.5f) ;
			final MyImage play = UiHandle.createImage("play",Assets.mainScreenAtlas);
			final MyImage image2 =  UiHandle.createImage("bian1",Assets.newPlayerAtlas);

			play.setPosition(330, 180);
			image2.setPosition(250, 156);
			image.setPosition(290, 30);
			// The bob below moves by (-10, 10) and back, 0.5 s each way, so the arrow returns to
			// 500,240 every second and never drifts.
			jiantouImage.setPosition(500, 240);
			jiantouImage.setRotation(-135);
			label.setPosition(560, 120);

			SequenceAction moveAction2 = Actions.sequence(Actions.moveBy(-10, 10, 0.5f), Actions.moveBy(10,
					-10, 0.5f));
			jiantouImage.addAction(Actions.forever(moveAction2));
			
			// Button and frame share one group so a touch on either reaches the listener.
			Group group = new Group();
			group.addActor(play);
			group.addActor(image2);
			group.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Level 0 and Game_Screen are set as the target before shadeOut fades this
					// stage to the LoadingScreen.
					MyGlobal.sceneLevel = 0;
					MyGlobal.nextScreen = Constants.NextScreen.Game_Screen;
					stage.shadeOut(stage, 0.3f, "LoadingScreen");
					needStep1 = false;
					isOnDirection = false ;
					FlurryCounter.flurryLogGuide(1);
					super.clicked(event, x, y);
				}
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					play.btDown();
					return super.touchDown(event, x, y, pointer, button);
				}
				
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);
					play.btUp();
				}
			});
			// A zero-length fade sets alpha to 0 at once so these start hidden; the sequences
			// below fade them in over 0.3 s after 0.5 s, while the Welcome image does the reverse.
			play.addAction(Actions.fadeOut(0));
			image2.addAction(Actions.fadeOut(0));
			label.addAction(Actions.fadeOut(0));
			jiantouImage.addAction(Actions.fadeOut(0));
			
			play.addAction(Actions.sequence(Actions.delay(0.5f), Actions.fadeIn(0.3f)));
			image2.addAction(Actions.sequence(Actions.delay(0.5f), Actions.fadeIn(0.3f)));
			label.addAction(Actions.sequence(Actions.delay(0.5f), Actions.fadeIn(0.3f)));
			jiantouImage.addAction(Actions.sequence(Actions.delay(0.5f), Actions.fadeIn(0.3f)));	
			image.addAction(Actions.sequence(Actions.delay(0.5f), Actions.fadeOut(0.3f)));
			
			// Insertion order is draw order: dim image at the back, then the button, the Welcome
			// image, the arrow and the caption on top.
			directionGroup.addActor(mengbanImage);
			directionGroup.addActor(group);
			directionGroup.addActor(image);
			directionGroup.addActor(jiantouImage);
			directionGroup.addActor(label);
			stage.addActor(directionGroup);
		}
	}
	
	/**
	 * 选择关卡步骤
	 * @param stage
	 */
	public static void step2(final MyBaseStage stage){
		if(needStep2){
			isOnDirection  = true ;
			needStep2 = false ;

			// Makes the first level button and its lock transparent at once so only the tutorial
			// copy is seen.
			NewPlayerDirection.hideActor(((MySelectLevelStage)stage).xiaoguan[0], 0, 0);
			NewPlayerDirection.hideActor(((MySelectLevelStage)stage).xiaoguansuo[0], 0 , 0);
			NewPlayerDirection.init();
			NewPlayerDirection.directionGroup.setVisible(true) ;	
			directionGroup.clear();
		 	label = new Label("Tap to choose the level", labelStyle);
		 	label.setFontScale(1.5f, 1.5f) ;
		 	final MyImage button1 = UiHandle.createImage("city001",Assets.selectAtlas);
		 	final MyImage image1 = UiHandle.createImage("1",Assets.selectAtlas);
		 	final MyImage image2 = UiHandle.createImage("yuan",Assets.newPlayerAtlas);
			button1.setPosition(237, 257);
			image1.setPosition(250, 275);
			image2.setPosition(205, 230);
			
			jiantouImage.setPosition(236, 340);
			label.setPosition(320, 375);
			
			SequenceAction moveAction2 = Actions.sequence(Actions.moveBy(0, 10, 0.5f), Actions.moveBy(0,
					-10, 0.5f));		
			jiantouImage.addAction(Actions.forever(moveAction2));
			
			Group group = new Group();
			group.addActor(button1);
			group.addActor(image1);
			
			group.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					((MySelectLevelStage)stage).level_selected = true;
					MyGlobal.sceneLevel = 0;
					needStep2 = false ;
					// Only the first click logs step 2; later clicks on the same copy still select
					// level 0.
					if(isOnDirection){
						isOnDirection = false ;
						FlurryCounter.flurryLogGuide(2);
					}
					super.clicked(event, x, y);
				}
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					button1.btDown();
	
					return super.touchDown(event, x, y, pointer, button);
				}
				
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);
					button1.btUp();
				}
			});
			
			directionGroup.addActor(mengbanImage);
			directionGroup.addActor(group);
			directionGroup.addActor(jiantouImage);
		    directionGroup.addActor(label);
			stage.addActor(directionGroup);

			
		}
	}
	
	/**
	 * 游戏中第一步
	 * @param stage
	 */
	public static void step3(final MyBaseStage stage){
		if(needStep3){
			
			isOnDirection  = true ;
			needStep3 = false ;
			NewPlayerDirection.init();
	
			NewPlayerDirection.directionGroup.setVisible(true) ;
			// Clearing drops step 2's actors; the real game buttons and pause are hidden next so
			// only the tutorial accelerate copy can be pressed.
			directionGroup.clear();
		 	((MyGameStage)stage).gameUIGroup.acc_button_image.setVisible(false);
			((MyGameStage)stage).gameUIGroup.squat_button_image.setVisible(false);
			((MyGameStage)stage).gameUIGroup.jump_button_image.setVisible(false);
			((MyGameStage)stage).gameUIGroup.pause.setVisible(false);
			label = new Label("Tap to start", labelStyle);
			label.setFontScale(1.5f, 1.5f) ;
		 	final MyImage button1 = UiHandle.createImage("acc",Assets.game_ui);
		 	final MyImage yuanbian= UiHandle.createImage("yuan",Assets.newPlayerAtlas);

			button1.setPosition(50, 50);
			yuanbian.setPosition(30, 30);
			jiantouImage.setPosition(63, 150);
			label.setPosition(65, 275);
			
			SequenceAction moveAction2 = Actions.sequence(Actions.moveBy(0, 10, 0.5f), Actions.moveBy(0,
					-10, 0.5f));
			jiantouImage.addAction(Actions.forever(moveAction2));
			
			accGroup = new Group();
			accGroup.clear() ;
			accGroup.addActor(button1);
			accGroup.addActor(yuanbian);
			
			accGroup.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
				}
				
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					button1.btDown();
					
					// Records when acceleration began and flags the button as held; touchUp clears
					// the flag.
					MyGlobal.accStartTotalTime = MyGlobal.totalTime;
					MyGlobal.isAccerBtnDown = true;
					// The first press starts the run and turns off wudi, so play does not begin
					// until this hint is followed.
					if(!MyGlobal.gameStarted){
						MyGlobal.wudi = false;
						MyGlobal.gameStarted = true ;
					}
					if(isOnDirection){
					    jiantouImage.setVisible(false);
						label.setVisible(false) ;
						yuanbian.setVisible(false);
						mengbanImage.setVisible(false);
						isOnDirection = false ;
						FlurryCounter.flurryLogGuide(3);
					}
					// Returning true without calling super keeps this listener receiving touchUp
					// for the same pointer.
					return true;
				}
				
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);
					MyGlobal.isAccerBtnDown = false;
					button1.btUp();
				}
			});
			
			directionGroup.addActor(mengbanImage);
			directionGroup.addActor(accGroup);
			directionGroup.addActor(jiantouImage);
		    directionGroup.addActor(label);
			stage.addActor(directionGroup);

		}
	}
	
	/**
	 * 游戏中第二步
	 */
	public static void step4(final MyBaseStage stage){
		if(needStep4){
			needStep4 = false ;
			isOnDirection  = true ;	
			
			// Accelerate stays untouchable while the game is paused on this hint, until the squat
			// touch enables it again.
			accGroup.setTouchable(Touchable.disabled);
			
			System.out.println("Step4");
			// The game stays paused until the squat copy is touched.
			MyGlobal.isPaused = true ;
			mengbanImage = UiHandle.createImage("background/yindaomengban1.png") ;
			mengbanImage.setVisible(true);
			jiantouImage.setVisible(true);
			label= new Label("Tap to squat", labelStyle);
			label.setFontScale(1.5f, 1.5f) ;
		 	final MyImage button1 = UiHandle.createImage("down",Assets.game_ui);
		 	final MyImage yuanbian = UiHandle.createImage("yuan",Assets.newPlayerAtlas);

			button1.setPosition(642, 11);
			yuanbian.setPosition(622, -9);
			
			jiantouImage.setPosition(610, 87);
			label.setPosition(552, 200);
			jiantouImage.setRotation(30);
			// The previous forever bob must be cleared first; otherwise both actions would keep
			// adding their offsets to the arrow.
			jiantouImage.clearActions();
			SequenceAction moveAction2 = Actions.sequence(Actions.moveBy(10, -17, 0.5f), Actions.moveBy(-10,
					17, 0.5f));
			jiantouImage.addAction(Actions.forever(moveAction2));
			
			squatGroup = new Group();
			squatGroup.clear();
			squatGroup.addActor(button1);
			squatGroup.addActor(yuanbian);
			
			squatGroup.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
				
					super.clicked(event, x, y);
				}
				
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					button1.btDown();
					
					// Unpausing must come first, since the squat guard below also requires
					// isPaused to be false.
					MyGlobal.isPaused = false ;
					// Squats only when the player is grounded and the run is neither lost nor won.
					if (MyGlobal.player.grounded && !MyGlobal.isDead && !MyGlobal.isWon && !MyGlobal.isPaused) {
						MyGlobal.player.squat();
					}
					if(isOnDirection){
						label.setVisible(false) ;
					    jiantouImage.setVisible(false);
						yuanbian.setVisible(false);
						mengbanImage.setVisible(false);
						isOnDirection = false ;
						accGroup.setTouchable(Touchable.enabled);
						FlurryCounter.flurryLogGuide(4);
					}
					return true ;
				}
				
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);
					button1.btUp();
				}
				
			});
			
			// Appended without clearing, so earlier overlays stay beneath; directionGroup is
			// already on the stage from step 3.
			directionGroup.addActor(mengbanImage);
			directionGroup.addActor(squatGroup);
			directionGroup.addActor(jiantouImage);
		    directionGroup.addActor(label);
		    
		}
	}
	
	/**
	 *游戏中第三步 
	 *@param stage
	 */
	public static void step5(final MyBaseStage stage){
		if(needStep5){
			needStep5 = false;
			isOnDirection  = true ;	
			System.out.println("Step5");
			MyGlobal.isPaused = true ;
			// Squat is blocked until the accelerate copy is touched.
			squatGroup.setTouchable(Touchable.disabled);
			mengbanImage = UiHandle.createImage("background/yindaomengban2.png") ;
			mengbanImage.setVisible(true);
			jiantouImage.setVisible(true);
		 	label = new Label("Hold to speed up", labelStyle);
		 	label.setFontScale(1.5f, 1.5f) ;
		 	final MyImage button1 = UiHandle.createImage("acc",Assets.game_ui);
		 	final MyImage yuanbian = UiHandle.createImage("yuan",Assets.newPlayerAtlas);
		 	// Group.clear removes step 3's children, actions and listeners, so only the listener
		 	// added below reacts to accelerate.
		 	accGroup.clear();
			button1.setPosition(50, 50);
			yuanbian.setPosition(30, 30);
			
			jiantouImage.setPosition(63, 150);
			jiantouImage.setRotation(0);
			label.setPosition(65, 275);
			jiantouImage.clearActions();
			SequenceAction moveAction2 = Actions.sequence(Actions.moveBy(0, 10, 0.5f), Actions.moveBy(0,
					-10, 0.5f));
			jiantouImage.addAction(Actions.forever(moveAction2));
						
			accGroup.addActor(button1);
			accGroup.addActor(yuanbian);
			
			accGroup.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					
					super.clicked(event, x, y);
				}
				
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					button1.btDown();
					
					// Unpauses and starts acceleration on every touch; only the first also hides
					// the hint and logs step 5.
					MyGlobal.isPaused = false ;
					MyGlobal.isAccerBtnDown = true ;
					MyGlobal.accStartTotalTime = MyGlobal.totalTime;
					if(isOnDirection){
						isOnDirection = false ;
						FlurryCounter.flurryLogGuide(5);		
						mengbanImage.setVisible(false);
						jiantouImage.setVisible(false) ;
						label.setVisible(false) ;
						yuanbian.setVisible(false);
					}
					// Squat is re-enabled on every accelerate touch, not only the first.
					squatGroup.setTouchable(Touchable.enabled) ;
					return true ;
				}
				
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					MyGlobal.isAccerBtnDown = false ;
					super.touchUp(event, x, y, pointer, button);
					button1.btUp();
				}
				
			});
			
		    directionGroup.addActor(mengbanImage);
			// accGroup is still in directionGroup from step 3; toFront lifts it above the overlay
			// added just before.
			accGroup.toFront();
			directionGroup.addActor(jiantouImage);
		    directionGroup.addActor(label);
		    
			// Disabled right after setup; the action below enables it after one second of stage
			// time.
			accGroup.setTouchable(Touchable.disabled);
			
			// re-enable the button once after the delay
			Action enableAction = new Action() {
				
				@Override
				public boolean act(float delta) {
					// Returning true marks the action finished, so the sequence ends after this
					// call.
					accGroup.setTouchable(Touchable.enabled);
					return true;
				}
			};
			
			accGroup.addAction(Actions.sequence(Actions.delay(1), enableAction));
		}
	}
	
	
	/**
	 * 游戏中第四步
	 * @param stage
	 */
	public static void step6(final MyBaseStage stage){
		if(needStep6){
			// Both squat and accelerate are blocked until the jump copy is touched.
			squatGroup.setTouchable(Touchable.disabled);
			accGroup.setTouchable(Touchable.disabled);
			
			needStep6 = false ;
			isOnDirection  = true ;	
			System.out.println("Step6");
			
			MyGlobal.isPaused = true ;
			mengbanImage = UiHandle.createImage("background/yindaomengban1.png") ;
			mengbanImage.setVisible(true);
			jiantouImage.setVisible(true);	
			
		 	label = new Label("Tap to jump", labelStyle);
		 	label.setFontScale(1.5f, 1.5f) ;
		 	final MyImage button1 = UiHandle.createImage("jump",Assets.game_ui);
		 	final MyImage yuanbian = UiHandle.createImage("yuan",Assets.newPlayerAtlas);
			button1.setPosition(642, 124);
			yuanbian.setPosition(622, 105);
			
			jiantouImage.setRotation(30);	
			jiantouImage.setPosition(620, 197);
			label.setPosition(547, 310);
			jiantouImage.clearActions();
			
			SequenceAction moveAction2 = Actions.sequence(Actions.moveBy(10, -17, 0.5f), Actions.moveBy(-10,
					17, 0.5f));
			jiantouImage.addAction(Actions.forever(moveAction2));
			
			jumpGroup = new Group();
			jumpGroup.addActor(button1);	
			jumpGroup.addActor(yuanbian) ;

			jumpGroup.addListener(new ClickListener(){
				// Empty override, so a finished click adds nothing to what touchDown already did.
				@Override
				public void clicked(InputEvent event, float x, float y) {
				}
				
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {

					button1.btDown();
					// Unpausing must come before the guard, which also requires isPaused to be
					// false.
					MyGlobal.isPaused = false ;
					if (MyGlobal.player.grounded && !MyGlobal.isDead && !MyGlobal.isWon && !MyGlobal.isPaused)
						MyGlobal.player.jump();
					if(isOnDirection){
						isOnDirection = false ;
						FlurryCounter.flurryLogGuide(6);
						mengbanImage.setVisible(false);
						jiantouImage.setVisible(false) ;
						label.setVisible(false) ;
						yuanbian.setVisible(false);
						// Only the first jump touch restores squat and accelerate.
						squatGroup.setTouchable(Touchable.enabled);
						accGroup.setTouchable(Touchable.enabled);
					}				
					return true ;
				}
				
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {

					super.touchUp(event, x, y, pointer, button);
					button1.btUp();
				}
				
			});
			
			// Appended to the directionGroup already on the game stage, above the overlays of
			// earlier steps.
			directionGroup.addActor(mengbanImage);
			directionGroup.addActor(jumpGroup);
			directionGroup.addActor(jiantouImage);
		    directionGroup.addActor(label);
		}
	}
	/**
	 * 消除内存
	 */
	public static void unLoadForDirection(){
		// Unloads the same four paths loadForDirection queues; Assets.newPlayerAtlas still refers
		// to the atlas after this call.
		MyGlobal.manager.unload("imagePackage/new_player/new_player.atlas");
		MyGlobal.manager.unload("background/mengban.png") ;
		MyGlobal.manager.unload("background/yindaomengban1.png") ;
		MyGlobal.manager.unload("background/yindaomengban2.png") ;
	}
}

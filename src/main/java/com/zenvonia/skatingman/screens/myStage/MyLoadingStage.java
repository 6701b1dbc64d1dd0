/*
 * Runs the loading screen: it shows a background and a bar, queues assets for the target screen
 * and switches screens when loading is done. MyGlobal.nextScreen picks the path. For the start
 * screen, act fills the bar over a minimum time, then loads the remaining assets and fades to
 * StartScreen. For the game screen, act slides the bar with the manager's progress. draw keeps the
 * manager loading and fades to GameScreen once the manager, the bar and the JSON flag are all
 * finished. Both paths clear nextScreen after the switch so it fires once.
 */
package com.zenvonia.skatingman.screens.myStage;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.zenvonia.skatingman.common.Assets;
import com.zenvonia.skatingman.common.Constants;
import com.zenvonia.skatingman.common.LoadControl;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.common.MyImage;
import com.zenvonia.skatingman.common.MySoundHandle;
import com.zenvonia.skatingman.myHandle.UiHandle;

public class MyLoadingStage extends MyBaseStage {

	MyImage bg;
	
	MyImage diImage;
	MyImage yellowImage;
	MyImage ziImage;
	
	float skeletonRate = 0;
	float loadingStartTime = 0;
	float loadingTime = 0;
	boolean loadingEnd = false;
	boolean assertsLoadEnd = false;
	float loadTime = 0;
	/**
	 * Seconds the start-screen bar takes to fill; init sets it to 3 on desktop and 5 elsewhere.
	 */
	float minTime = 5;
	private boolean loadingStarted =false;
	
	float time;

	public MyLoadingStage() {
		super();
		init();
	}

	public MyLoadingStage(float width, float height) {
		super(width, height);
		init();
	}

	public MyLoadingStage(float width, float height, boolean keepAspectRatio) {
		super(width, height, keepAspectRatio);
		init();
	}

	public MyLoadingStage(float width, float height, boolean keepAspectRatio,
			SpriteBatch batch) {
		super(width, height, keepAspectRatio, batch);
		init();
	}

	private void initImages() {
		bg = UiHandle.createImage("background/beijing.png");

		diImage = UiHandle.createImage("di",Assets.loadingAtlas);
		yellowImage = UiHandle.createImage("yellow",Assets.loadingAtlas);
		ziImage = UiHandle.createImage("zi",Assets.loadingAtlas);

	}

	private void initUI() {

		diImage.setPosition(0, 20);
		// The yellow bar starts 800 units left of its resting x of 0 and slides in as game assets
		// load.
		yellowImage.setPosition(-800, 22);
		ziImage.setPosition(320, 50);

		this.addActor(bg);
		this.addActor(diImage);
		this.addActor(yellowImage);
		this.addActor(ziImage);
	}

	private void loadForScreen() {
		if (MyGlobal.nextScreen == Constants.NextScreen.Start_Screen) {
			LoadControl.loadforStart();
		} else if (MyGlobal.nextScreen == Constants.NextScreen.Game_Screen) {
			LoadControl.loadforGame();
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// The first act after creation adds no time, so the delta of the frame that ran init is
		// not counted.
		if(!loadingStarted){
			loadingStarted = true;
		}else{
			time += delta;
		}
		
		if (MyGlobal.nextScreen == Constants.NextScreen.Start_Screen) {
			// On desktop minTime is 3, so after 1.5 seconds ratio is 0.5 and the bar is drawn at
			// half width.
			float ratio = time/minTime;
			yellowImage.setPosition(0, 22);
			yellowImage.setScale(ratio, 1);
			if (ratio>=1) {
				
				MySoundHandle.getInstance();
				
				LoadControl.loadforTotal();
				shadeOut(this,0.0f, "StartScreen");
				// Clearing nextScreen stops this branch on later frames, so only one switch is
				// queued.
				MyGlobal.nextScreen = null;
				loadingEnd = true;
				System.out.println("loadingEnd : " + loadingEnd);
			}
			
		} else if (MyGlobal.nextScreen == Constants.NextScreen.Game_Screen) {
				
			float progress = MyGlobal.manager.getProgress();	
				// Each frame adds a new 0.4 second move toward -800 + 802 * progress. Progress 0.5
				// targets x -399, and full progress targets x 2.
				yellowImage.addAction(Actions.moveTo(-800 + 802 * progress, 22, 0.4f));
				
				// The bar's x can only reach 0 once progress is at least 800/802.
				if(yellowImage.getX()>=0){
					loadingEnd = true;
					System.out.println("loadingEnd : " + loadingEnd);
				}
			}
		

	}

	@Override
	public void clear() {
		super.clear();
	}

	@Override
	public void dispose() {
		super.dispose();
		// Loading-screen assets are released after the stage itself is disposed.
		LoadControl.unLoadforLoading();
	}

	@Override
	public void draw() {
		super.draw();
		// The manager's update call comes first, so assets keep loading on every draw, even before
		// the other conditions hold.
		if (MyGlobal.manager.update()
				&& loadingEnd
				&& MyGlobal.nextScreen == Constants.NextScreen.Game_Screen
				&& MyGlobal.isloadingJsonEnd ) {
			System.out.println("Loading_end~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~!!!!!!!!!!!!!!!!!!!!");
			shadeOut(this, 0.0f,"GameScreen");
			MyGlobal.nextScreen = null;
		}
	}

	/**
	 * Runs after the MyBaseStage constructor, which calls its own private init, so both setups
	 * take place.
	 */
	public void init() {
		loadingStartTime = 0;
		 time = 0;
		stageName = "MyLoadingStage";
		// The loading and target-screen loads are started before the images are created from
		// Assets.loadingAtlas.
		LoadControl.loadforLoading();
		loadForScreen();
		initImages();
		initUI();
		System.out.println("Loading_end init end");
		
		if(MyGlobal.isOnDesktop){
		   minTime = 3;
		}else{
			minTime = 5;
			}
		
		time =0;
	}

}

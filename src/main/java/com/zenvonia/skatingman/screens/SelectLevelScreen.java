/*
 * Hosts the level-select stage. The constructor builds MySelectLevelStage on the inherited batch,
 * adds it to the inherited input multiplexer, and fades it in over 0.3 seconds. The back key
 * closes, in order, a small full-screen ad, a store panel or the front dialog. Only when none is
 * open and no new-player direction is shown does it fade out to StartScreen. On devices without
 * ad-free, dispose sends message 6 to the platform handler.
 */
package com.zenvonia.skatingman.screens;

import com.badlogic.gdx.Gdx;
import com.zenvonia.skatingman.MyGame;
import com.zenvonia.skatingman.common.Constants;
import com.zenvonia.skatingman.common.GameControl;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.screens.myDialog.StoreDialog;
import com.zenvonia.skatingman.screens.myStage.MySelectLevelStage;
import com.doodlemobile.gamecenter.Platform;

public class SelectLevelScreen extends BaseScreen{
	private MySelectLevelStage stage;
	public static boolean Debug = true;
	public float stateTime;
	public float selectTime = 100000000f;
	public boolean level_selected  =  false;
	public boolean isButtonTouchDown = false;
	
	public SelectLevelScreen(MyGame game){
		super(game);
		init();
		
		addFadeInAction(stage, 0.3f);
	}
	
	/**
	 * 0 创建输入控制
	 * */

	private void createInputListener() {
		// Catching the back key routes it to keyBack instead of the system default.
		Gdx.input.setCatchBackKey(true);
		multiplexer.addProcessor(stage);
	}
	
	/**
	 * 1 初始化
	 * */
	private void init() {
		/** 初始化主场景 */
		stage = new MySelectLevelStage(800f, 480f, false, batch);
		
		/*初始化输入控制*/
		createInputListener();
	}


	@Override
	public void dispose() {
		super.dispose();
		stage.dispose();
		
		if(!MyGlobal.isOnDesktop && !MyGlobal.isAdFree){
			Platform.getHandler(MyGlobal.mainActivity).sendEmptyMessage(6);
		}
	}

	@Override
	public void handleInput() {
	}

	@Override
	protected void keyBack() {
		super.keyBack();
		
		if(Platform.isFullScreenSmallShowing())
			GameControl.closeFullScreenSmall60true();
		else if (MyGlobal.frontDialog != null && MyGlobal.frontDialog.getClass() == StoreDialog.class)
		{
			StoreDialog dialog = (StoreDialog)MyGlobal.frontDialog;
			// The store's main group x position picks which panel to close: above -400 closes the
			// power store, otherwise the gold store.
			if(dialog.mainGroup.getX() > -400){
				dialog.hidePowerStore(0.3f);
			}
			else{
				dialog.hideGoldStore(0.3f);
			}
		}
		else if (MyGlobal.frontDialog != null)
			MyGlobal.frontDialog.hide(0.3f);
		else if(!MyGlobal.showNewPlayerDirection)
			shadeOut(stage, 0.3f, "StartScreen");
	}

	/**
	 * 逻辑与绘制
	 * */
	@Override
	public void render(float delta) {
		super.render(delta);
		
		stage.act();
		stage.draw();
		
		drawRunningInfo();
	}

	@Override
	public void show() {
		super.show();
		stage.getViewport().update(MyGlobal.userScreenWidth, MyGlobal.userScreenHeight, true);
		
		// The feature view is requested only off desktop, each time this screen is shown.
		if(!MyGlobal.isOnDesktop)
			GameControl.showFeatureView();
	}

	@Override
	public void update(float delta) {
	}
}

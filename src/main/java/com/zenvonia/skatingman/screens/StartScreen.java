/*
 * Hosts the title stage and does first-launch bookkeeping. The constructor builds MyStartStage,
 * adds it to the inherited multiplexer and fades it in. It then checks two global flags.
 * isFirstTimeOpenGame triggers the first-launch events in init and is cleared afterward.
 * isFirstOpenMainScreen switches music from BGM2 to BGM1 and, on devices without ad-free, shows a
 * full-screen ad and logs a daily event. The back key closes an ad or the front dialog, or
 * otherwise shows an exit dialog.
 */
package com.zenvonia.skatingman.screens;

import com.badlogic.gdx.Gdx;
import com.zenvonia.skatingman.MyGame;
import com.zenvonia.skatingman.common.Constants;
import com.zenvonia.skatingman.common.DataControl;
import com.zenvonia.skatingman.common.FlurryCounter;
import com.zenvonia.skatingman.common.GameControl;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.common.MySoundHandle;
import com.zenvonia.skatingman.screens.myDialog.DailyDialog;
import com.zenvonia.skatingman.screens.myDialog.ExitDialog;
import com.zenvonia.skatingman.screens.myStage.MyStartStage;
import com.doodlemobile.gamecenter.Platform;

public class StartScreen extends BaseScreen {
	private MyStartStage stage;
	public float stateTime;
	public float selectTime = 100000000f;
	public boolean level_selected = false;
	public boolean isButtonTouchDown = false;
	public static boolean Debug = true;

	public ExitDialog exitDialog;
	public boolean showExit = false;
	public DailyDialog dailyDialog;

	public StartScreen(MyGame game) {
		super(game);
		MyGlobal.game = game;

		init();

		addFadeInAction(stage, 0.3f);

		// First Time

		if (MyGlobal.isFirstTimeOpenGame) {
			// This flag is cleared only after init has run, so the first-launch logging in init
			// still sees it as true.
			MyGlobal.isFirstTimeOpenGame = false;
			DataControl.writeFlurryData2();
		}

		// This runs only on the first visit to the title screen in a session, so later returns
		// here keep the current music and show no ad.
		if (MyGlobal.isFirstOpenMainScreen) {
			MyGlobal.isFirstOpenMainScreen = false;
			MySoundHandle.getInstance().StopBGM2();
			MySoundHandle.getInstance().PlayBGM1();
			if (!MyGlobal.isOnDesktop && !MyGlobal.isAdFree) {
				GameControl.showFullScreenSmall85();
				FlurryCounter.flurryLogDailyLand();
			}

		}
	}

	/**
	 * 0 创建输入控制
	 * */

	private void createInputListener() {
	}

	/**
	 * 1 初始化
	 * */

	private void init() {
		/* 初始化主场景 */

		stage = new MyStartStage();

		/* 初始化dialog */
		MyGlobal.dailyDialog = dailyDialog;

		/* 初始化输入控制 */
		createInputListener();
		multiplexer.addProcessor(stage);
		System.out.println("startStage-----------------" + stage);

		// If it's the first time opening the game
		if (MyGlobal.isFirstTimeOpenGame) {

			// The first-launch events are logged only on devices; desktop runs skip them.
			if (!MyGlobal.isOnDesktop) {
				FlurryCounter.flurryLogfirstLand();
				
				// Any exception from the CPU event is swallowed so that it cannot stop the title
				// screen from opening.
				try {
					FlurryCounter.flurryEventCpu();
				} catch (Exception e) {
				}
				
			}
		}

	}

	@Override
	public void dispose() {
		super.dispose();
		System.out.println("startScreen_Dispose-----------------");
		// The exit dialog exists only if back was pressed, so it is cleared only when it has been
		// created.
		if (exitDialog != null) {
			exitDialog.clear();
		}
		stage.dispose();
	}

	@Override
	public void handleInput() {
	}

	@Override
	protected void keyBack() {
		super.keyBack();
		if (Platform.isFullScreenSmallShowing())
			GameControl.closeFullScreenSmall60true();
		else if (MyGlobal.frontDialog != null)
			MyGlobal.frontDialog.hide(0.3f);
		else {
			// Created lazily on the first back press with nothing else open, then reused for every
			// later press.
			if (exitDialog == null) {
				exitDialog = new ExitDialog(stage);
				stage.addActor(exitDialog);
			}
			exitDialog.show(0.3f);
		}
	}

	@Override
	protected void keyMenu() {
		super.keyMenu();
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
		Gdx.app.debug("test", "startScreen.show()");
		stage.getViewport().update(MyGlobal.userScreenWidth, MyGlobal.userScreenHeight, true);
	}

	@Override
	public void update(float delta) {
	}
}

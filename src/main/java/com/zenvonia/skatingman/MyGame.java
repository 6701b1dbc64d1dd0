/*
 * libGDX game root. create starts on the loading screen and cancels pending notifications, and
 * render draws the current screen and then runs queued tasks. dispose saves common data, schedules
 * notifications and frees assets. Other threads hand work to the render thread through postTask.
 */
package com.zenvonia.skatingman;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.zenvonia.skatingman.common.Assets;
import com.zenvonia.skatingman.common.Constants;
import com.zenvonia.skatingman.common.DataControl;
import com.zenvonia.skatingman.common.GameControl;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.screens.GameScreen;
import com.zenvonia.skatingman.screens.LoadingScreen;

import java.util.concurrent.ArrayBlockingQueue;

public class MyGame extends Game {

	public Assets assets;
	public Screen nextScreen = null;
	public static boolean isMyGlobalEnd = false;



	/**
	 * Holds at most 10 pending tasks, which run on the render thread after each frame.
	 */
	private ArrayBlockingQueue<Runnable> tasks = new ArrayBlockingQueue<Runnable>(10);


	private void executeRunnable() {
		// Render is the only caller that removes tasks, so the queue is non-empty when take runs
		// and the call does not block.
		while (!tasks.isEmpty()) {
			try {
				tasks.take().run();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void create() {
		MyGlobal.init(this);
		MyGlobal.nextScreen = Constants.NextScreen.Start_Screen;
		this.setScreen(new LoadingScreen(this));
		nextScreen = null;
		GameControl.cancelNotification();
	}

	@Override
	public void dispose() {
		super.dispose();
		System.out.println("Game.dispose()");
		DataControl.writeCommon();
		GameControl.setNotification();
		Assets.dispose();
	}

	@Override
	public Screen getScreen() {
		return super.getScreen();
	}

	@Override
	public void pause() {
		// The pause dialog opens only during active play on the game screen. It is skipped when
		// the game is already paused, won or lost, or while the new-player guide is showing.
		if (MyGlobal.currentScreen.getClass() == GameScreen.class
				&& !MyGlobal.isPaused && !MyGlobal.isWon && !MyGlobal.isDead
				&& !MyGlobal.showNewPlayerDirection) {
			MyGlobal.isPaused = true;
			MyGlobal.pauseDialog.show(0.3f);
			System.out.println("Pause Start");
		}
		super.pause();
	}

	public void postTask(Runnable runnable) {
		if (!tasks.offer(runnable))
			tasks.add(runnable);
	}

	@Override
	public void render() {		
		super.render();
		executeRunnable();
		if (nextScreen != null) {
		}
	}

	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
	}

	@Override
	public void resume() {
		super.resume();
		MyGlobal.readPixmap();
	}

	public void setNextScreen(Screen nextScreen) {
		this.nextScreen = nextScreen;
	}

	@Override
	public void setScreen(Screen screen) {
		super.setScreen(screen);
	}

}

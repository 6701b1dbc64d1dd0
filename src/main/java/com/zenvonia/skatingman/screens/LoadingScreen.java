/*
 * Shows the loading stage, an 800x480 MyLoadingStage that fades in over 0.1 seconds and registers
 * this screen as MyGlobal.currentScreen. render advances and draws the stage, and show fits its
 * viewport to the user's screen.
 */
package com.zenvonia.skatingman.screens;

import com.zenvonia.skatingman.MyGame;
import com.zenvonia.skatingman.common.Constants;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.screens.myStage.MyLoadingStage;

public class LoadingScreen extends BaseScreen {

	MyLoadingStage myLoadingStage;

	public LoadingScreen(MyGame game) {
		super(game);
		myLoadingStage = new MyLoadingStage(800f, 480f);

		MyGlobal.currentScreen = this;
		addFadeInAction(myLoadingStage, 0.1f);
	}

	@Override
	public void dispose() {
		super.dispose();
		myLoadingStage.dispose();
	}

	@Override
	public void handleInput() {
	}

	@Override
	public void render(float delta) {
		super.render(delta);

		myLoadingStage.act(delta);
		myLoadingStage.draw();
		
		drawRunningInfo();
	}

	@Override
	public void show() {
		super.show();

		myLoadingStage.getViewport().update(MyGlobal.userScreenWidth, MyGlobal.userScreenHeight, true);
	}

	@Override
	public void update(float delta) {
		myLoadingStage.act(delta);
	}

}

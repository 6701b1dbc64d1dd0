/*
 * Base for pop-up dialogs: show grows mainGroup from scale 0, and hide shrinks it back to 0 and
 * then makes it invisible. Actors added straight to the dialog are not scaled by either. Both
 * methods keep MyGlobal.frontDialog set to the dialog that is currently up. shadeOut works on a
 * given stage instead: it adds a shade and then replaces MyGlobal.currentScreen with a new screen
 * chosen by name.
 */
package com.zenvonia.skatingman.screens.myDialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.common.MyShade;
import com.zenvonia.skatingman.screens.CollectionScreen;
import com.zenvonia.skatingman.screens.GameScreen;
import com.zenvonia.skatingman.screens.LoadingScreen;
import com.zenvonia.skatingman.screens.SelectLevelScreen;
import com.zenvonia.skatingman.screens.StartScreen;
import com.zenvonia.skatingman.screens.myStage.MyBaseStage;

public class BaseDialog extends Group {


	/**
	 * Holds the panel content that show and hide scale. Neither constructor adds it to the dialog,
	 * so each subclass must call addActor with it.
	 */
	public Group mainGroup;
	public MyBaseStage localStage;

	public BaseDialog() {
		mainGroup = new Group();
	}

	public BaseDialog(MyBaseStage baseStage) {
		this.localStage = baseStage;
		mainGroup = new Group();
		mainGroup.setVisible(false);
	}

	@Override
	public void clear() {
		Gdx.app.log("baseDialog_clear", "clear");
		super.clear();
	}

	public void hide(float time) {
		float dialogWidth = this.getWidth();
		float dialogHeight = this.getHeight();
		System.out.println("dialogWidth: " + dialogWidth);
		System.out.println("dialogHeight: " + dialogHeight);
		// end() runs only when the scale finishes, so mainGroup stays drawn while it shrinks and
		// becomes invisible afterwards.
		ScaleToAction sta = new ScaleToAction() {
			@Override
			protected void end() {
				mainGroup.setVisible(false);
				super.end();

			}
		};

		sta.setDuration(time);
		sta.setScale(0, 0);
		sta.setInterpolation(Interpolation.swingIn);
		mainGroup.addAction(sta);
		// Cleared at once rather than when the animation ends, so the dialog stops being the front
		// one while it is still shrinking.
		MyGlobal.frontDialog = null;
	}

	public void shadeOut(Stage stage, final Float time, final String nextScreenName) {
		MyShade ms = new MyShade();
		ms.fadeOutRemove(time);
		ms.setTouchable(Touchable.disabled);
		stage.addActor(ms);
		Runnable goToNextScreen = new Runnable() {
			@Override
			public void run() {
				MyGlobal.currentScreen.dispose();
				System.out.println("group~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~create~");
				if (nextScreenName.equals("StartScreen")) {
					System.out.println("StartScreen~~~~~~ create~~~~~~~~~~~~~~~~~~~~~~~~~");
					MyGlobal.currentScreen = new StartScreen(MyGlobal.game);
				} else if (nextScreenName.equals("LoadingScreen")) {
					System.out.println("LoadingScreen~~~~~~ create~~~~~~~~~~~~~~~~~~~~~~~~~");
					MyGlobal.currentScreen = new LoadingScreen(MyGlobal.game);
				} else if (nextScreenName.equals("SelectLevelScreen")) {
					System.out.println("SelectLevelScreen~~~~~~ create~~~~~~~~~~~~~~~~~~~~~~~~~");
					MyGlobal.currentScreen = new SelectLevelScreen(MyGlobal.game);
				} else if (nextScreenName.equals("GameScreen")) {
					System.out.println("GameScreen~~~~~~ create~~~~~~~~~~~~~~~~~~~~~~~~~");
					MyGlobal.currentScreen = new GameScreen(MyGlobal.game);
				}else if(nextScreenName.equals("CollectionScreen")){
					System.out.println("CollectionScreen~~~~~~create~~~~~~~~~~~~~~~~~~~~~~~~~");
					MyGlobal.currentScreen = new CollectionScreen(MyGlobal.game);
				}
				MyGlobal.game.setScreen(MyGlobal.currentScreen);
			}
		};
		// The switch runs on the stage root rather than on this dialog, after time plus 0.05
		// seconds, so the shade's fade of the same length ends first. A time of 0.5 switches
		// screens at 0.55 s. The old screen is disposed before the new one is built and passed to
		// setScreen.
		stage.getRoot().addAction(Actions.sequence(Actions.delay(time + 0.05f), Actions.run(goToNextScreen)));
	}

	public void show(float time) {
		System.out.println("Class" + this.getClass());
		mainGroup.setVisible(true);
		// Resets the scale to 0 and drops a pending hide, so every show grows from nothing whatever
		// scale was left by an earlier hide.
		mainGroup.setScale(0);
		mainGroup.clearActions();
		mainGroup.addAction(Actions.scaleTo(1, 1, time, Interpolation.swingOut));
		MyGlobal.frontDialog = this;
	}
}

/*
 * Pause menu whose four buttons are built in one loop and told apart by their index. Resume hides
 * the dialog and clears MyGlobal.isPaused. Restart and back go through the static helpers, which
 * LostDialog also calls. Settings hides this dialog and shows a SettingDialog that is made once on
 * the first tap. isShown and mengban follow every show and hide.
 */
package com.zenvonia.skatingman.screens.myDialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.zenvonia.skatingman.common.Assets;
import com.zenvonia.skatingman.common.Constants;
import com.zenvonia.skatingman.common.DataControl;
import com.zenvonia.skatingman.common.FlurryCounter;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.common.MyImage;
import com.zenvonia.skatingman.common.MySoundHandle;
import com.zenvonia.skatingman.maps.Level;
import com.zenvonia.skatingman.myHandle.UiHandle;
import com.zenvonia.skatingman.screens.myStage.MyBaseStage;

/**
 * The game's pause: resume, restart, menu and settings. It registers itself as the front dialog.
 */
public class PauseDialog extends BaseDialog {
	public boolean isShown = false;
	/** Set while the dialog is hidden for the settings dialog, which shows it again when closed. */
	public boolean isHideForSetting = false;
	MyImage mengban;
	SettingDialog settingDialog;

	public PauseDialog(MyBaseStage stage) {
		super(stage);
		init();
	}

	private void init() {
		mengban = UiHandle.createImage("background/mengban.png");
		mengban.setVisible(false);
		addActor(mengban);
		mainGroup.addActor(UiHandle.createImage("background/diban3.png", 130, 75));
		String[] names = { "resume", "restart", "menu", "settings" };
		for (int i = 0; i < names.length; i++) {
			// The listener needs a final copy, because the loop variable i changes and cannot be
			// captured.
			final int index = i;
			Button button = new Button(UiHandle.createImage(names[i], Assets.pause_ui).getDrawable(),
					UiHandle.createImage(names[i] + "2", Assets.pause_ui).getDrawable());
			// Rows are 65 px apart going down: resume at y 315, restart 250, menu 185, settings
			// 120.
			button.setPosition(290, 315 - i * 65);
			button.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					MySoundHandle.getInstance().playButtonSound();
					if (index == 0) {
						hide(0.3f);
						MyGlobal.isPaused = false;
					} else if (index == 1) {
						restart(PauseDialog.this);
					} else if (index == 2) {
						back(PauseDialog.this);
					} else {
						// The flag is raised before hide and is not cleared here. The
						// SettingDialog, which is given this dialog, is left to act on it.
						isHideForSetting = true;
						hide(0.3f);
						// The settings dialog is created and added to localStage only once. Later
						// taps reuse it and just call show again.
						if (settingDialog == null) {
							settingDialog = new SettingDialog(localStage, PauseDialog.this);
							localStage.addActor(settingDialog);
						}
						settingDialog.show(0.3f);
					}
				}
			});
			mainGroup.addActor(button);
		}
		mainGroup.setOrigin(400, 240);
		addActor(mainGroup);
	}

	/** Restarts the level for its power, as the win dialog does; without power the power store opens. */
	static void restart(BaseDialog dialog) {
		FlurryCounter.flurryLogRestart(MyGlobal.sceneLevel);
		// Example: with totalPower 3 and levelPower 5 the store branch runs. Unlike playLevel in
		// the level select, this check does not look at showInfinitePower.
		if (MyGlobal.totalPower >= MyGlobal.levelPower) {
			DataControl.spendLevelPower();
			MyGlobal.nextScreen = Constants.NextScreen.Game_Screen;
			// The new Level is not stored. Only its constructor's work counts, and it runs before
			// the shade starts.
			MyGlobal.restartMethod = true;
			new Level(MyGlobal.sceneLevel);
			dialog.shadeOut(dialog.localStage, 0.3f, "GameScreen");
		} else {
			// On this path a fresh StoreDialog is created and added on every call.
			dialog.hide(0.3f);
			StoreDialog storeDialog = new StoreDialog(dialog.localStage);
			dialog.localStage.addActor(storeDialog);
			storeDialog.showPowerStore(0.3f);
		}
	}

	/** Back to the level select, as the win dialog does. */
	static void back(BaseDialog dialog) {
		// Marks the game screen as disposed before shading out to SelectLevelScreen, then switches
		// the music from BGM2 to BGM1.
		MyGlobal.gameScreenIsDisposed = true;
		dialog.shadeOut(dialog.localStage, 0.3f, "SelectLevelScreen");
		MySoundHandle.getInstance().StopBGM2();
		MySoundHandle.getInstance().PlayBGM1();
	}

	@Override
	public void show(float time) {
		super.show(time);
		// isShown is set after the base show has run. hide clears it in the same order.
		isShown = true;
		mengban.setVisible(true);
	}

	@Override
	public void hide(float time) {
		super.hide(time);
		isShown = false;
		mengban.setVisible(false);
	}
}

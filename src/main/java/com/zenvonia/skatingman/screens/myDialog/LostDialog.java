/*
 * Builds the lost-level dialog once in the constructor and logs the loss of MyGlobal.sceneLevel.
 * show only grows mainGroup in and reveals mengban. Both buttons hand off to PauseDialog's static
 * helpers: restart spends power or opens the power store, and back shades out to the level select.
 */
package com.zenvonia.skatingman.screens.myDialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.zenvonia.skatingman.common.Assets;
import com.zenvonia.skatingman.common.FlurryCounter;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.common.MyImage;
import com.zenvonia.skatingman.common.MySoundHandle;
import com.zenvonia.skatingman.myHandle.UiHandle;
import com.zenvonia.skatingman.screens.myStage.MyBaseStage;

/**
 * The lost level: the death picture, restart and back to the level select. Like the win dialog it
 * does not make itself the front dialog.
 */
public class LostDialog extends BaseDialog {
	MyImage mengban;
	ImageButton mainButton, restartButton;

	public LostDialog(MyBaseStage stage) {
		super(stage);
		init();
		FlurryCounter.flurryLogLostLevel(MyGlobal.sceneLevel);
	}

	private void init() {
		mengban = UiHandle.createImage("background/mengban.png");
		// mengban is added to the dialog itself rather than to mainGroup, so it stays unscaled
		// behind the popup while mainGroup grows, and it stays hidden until show.
		mengban.setVisible(false);
		addActor(mengban);
		mainGroup.addActor(UiHandle.createImage("background/diban1.png", 90, 50));
		mainGroup.addActor(UiHandle.createImage("neikuang", Assets.win_lost_dialog, 100, 90));
		mainGroup.addActor(UiHandle.createImage("lost", Assets.win_lost_dialog, 290, 360));
		// captureGroup is shared through MyGlobal, and adding it here takes it from any group that
		// held it before. Its position and rotation are reset so a capture rotated elsewhere sits
		// level at 300,180 inside the popup.
		if (MyGlobal.captureGroup != null) {
			MyGlobal.captureGroup.setPosition(300, 180);
			MyGlobal.captureGroup.setRotation(0);
			mainGroup.addActor(MyGlobal.captureGroup);
		}
		restartButton = new ImageButton(UiHandle.createImage("restart", Assets.win_lost_dialog).getDrawable(),
				UiHandle.createImage("restart2", Assets.win_lost_dialog).getDrawable());
		mainButton = new ImageButton(UiHandle.createImage("back", Assets.win_lost_dialog).getDrawable(),
				UiHandle.createImage("back2", Assets.win_lost_dialog).getDrawable());
		restartButton.setPosition(250, 110);
		mainButton.setPosition(430, 110);
		restartButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				MySoundHandle.getInstance().playButtonSound();
				// LostDialog.this is passed so that the helper's hide or shadeOut acts on this
				// dialog and its localStage.
				PauseDialog.restart(LostDialog.this);
			}
		});
		mainButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				MySoundHandle.getInstance().playButtonSound();
				PauseDialog.back(LostDialog.this);
			}
		});
		mainGroup.addActor(restartButton);
		mainGroup.addActor(mainButton);
		// The pivot for the scale in show; without it the popup would grow out of its lower-left
		// corner.
		mainGroup.setOrigin(400, 240);
		addActor(mainGroup);
	}

	@Override
	public void show(float time) {
		mainGroup.setVisible(true);
		// Scale is reset to 0 on every show, so each opening replays the whole swingOut, which
		// overshoots past 1 before settling.
		mainGroup.setScale(0);
		mainGroup.addAction(Actions.scaleTo(1, 1, time, Interpolation.swingOut));
		mengban.setVisible(true);
	}
}

package com.zenvonia.skatingman.screens.myDialog;

import android.content.Intent;
import android.net.Uri;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.zenvonia.skatingman.common.Assets;
import com.zenvonia.skatingman.common.FlurryCounter;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.common.MyImage;
import com.zenvonia.skatingman.myHandle.UiHandle;
import com.zenvonia.skatingman.screens.myStage.MyBaseStage;

/**
 * Asks for a rating after the tutorial's win: rate opens the game's store page, later hides.
 */
public class RateDialog extends BaseDialog {

	Button rateButton, laterButton;
	MyImage mengban;
	Label label1;

	public RateDialog(MyBaseStage current) {
		super(current);
		init();
	}

	private void init() {
		mengban = UiHandle.createImage("background/mengban.png");
		mengban.setVisible(false);
		addActor(mengban);

		rateButton = new Button(UiHandle.createImage("yes3", Assets.commonAtlas).getDrawable(),
				UiHandle.createImage("yes4", Assets.commonAtlas).getDrawable());
		laterButton = new Button(UiHandle.createImage("no3", Assets.commonAtlas).getDrawable(),
				UiHandle.createImage("no4", Assets.commonAtlas).getDrawable());
		rateButton.setPosition(230, 137);
		laterButton.setPosition(440, 137);
		mainGroup.addActor(rateButton);
		mainGroup.addActor(laterButton);

		rateButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				FlurryCounter.flurryLogClickRate();
				// The id comes from getPackageName when the app runs, so the link follows whatever
				// package is installed.
				MyGlobal.mainActivity.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + MyGlobal.mainActivity.getPackageName())));
				hide(0.3f);
				// super.clicked comes after the work. ClickListener's own clicked does nothing, so
				// the order has no effect.
				super.clicked(event, x, y);
			}
		});
		laterButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				hide(0.3f);
				super.clicked(event, x, y);
			}
		});

		label1 = new Label("Enjoying the game? Rate it!", MyGlobal.labelStyle);
		label1.setPosition(230, 290);
		label1.setFontScale(1.5f);
		mainGroup.addActor(label1);
		// The pivot is 400,300, higher than the 400,240 used by the other dialogs here.
		mainGroup.setOrigin(400, 300);
		addActor(mainGroup);
	}

	@Override
	public void hide(float time) {
		super.hide(time);
		// Runs for both buttons, so rateShow is false whenever the prompt has been dismissed
		// either way.
		MyGlobal.rateShow = false;
		mengban.setVisible(false);
	}

	@Override
	public void show(float time) {
		super.show(time);
		MyGlobal.rateShow = true;
		mengban.setVisible(true);
	}
}

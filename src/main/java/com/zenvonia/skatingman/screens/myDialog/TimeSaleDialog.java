/*
 * Builds the offer dialog once and stores itself in MyGlobal.timeSaleDialog, so the most recently
 * built instance can be reached globally. Every frame, act rewrites daojishiLabel from
 * MyGlobal.timeSaleDaojishi seconds in hh:mm:ss. Buy sends message 6 to the activity's billHandler
 * when a network is present, and otherwise shows a Toast. The x image hides the dialog.
 */
package com.zenvonia.skatingman.screens.myDialog;

import android.widget.Toast;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.zenvonia.skatingman.DoodleGame;
import com.zenvonia.skatingman.common.Assets;
import com.zenvonia.skatingman.common.GameControl;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.common.MyImage;
import com.zenvonia.skatingman.common.MySoundHandle;
import com.zenvonia.skatingman.myHandle.UiHandle;
import com.zenvonia.skatingman.screens.myStage.MyBaseStage;

/**
 * The time-limited offer that HintGoods grants for "time_sale" (goods 6): 5000 coins, all
 * chapters unlocked, +15 power and no ads, with the offer's countdown.
 */
public class TimeSaleDialog extends BaseDialog {

	MyImage mengban, diban, title, exitImage;
	Button buyButton;
	Label daojishiLabel;

	public TimeSaleDialog(MyBaseStage stage) {
		super(stage);
		init();
		// Assigned after init, so the global reference is set only once every part has been built.
		MyGlobal.timeSaleDialog = this;
	}

	private void init() {
		mengban = UiHandle.createImage("background/mengban.png");
		mengban.setVisible(false);
		addActor(mengban);

		diban = UiHandle.createImage("diban", Assets.timeSale, 150, 60);
		title = UiHandle.createImage("title", Assets.timeSale, 250, 350);
		exitImage = UiHandle.createImage("x", Assets.timeSale, 610, 350);
		MyImage buy1 = UiHandle.createImage("buy", Assets.timeSale);
		MyImage buy2 = UiHandle.createImage("buy2", Assets.timeSale);
		buyButton = new Button(buy1.getDrawable(), buy2.getDrawable());
		buyButton.setPosition(310, 80);
		mainGroup.addActor(diban);
		mainGroup.addActor(title);
		mainGroup.addActor(exitImage);
		mainGroup.addActor(buyButton);

		// offer and icons pair up by index. The loop is bounded by offer, so icons needs at least
		// as many entries. Rows are 45 px apart: icons at y 290, 245, 200, 155, each label 5 px
		// higher.
		String[] offer = { "5000 coins", "All chapters unlocked", "+15 power", "No ads" };
		String[] icons = { "gold", "unlock", "power", "noad" };
		for (int i = 0; i < offer.length; i++) {
			mainGroup.addActor(UiHandle.createImage(icons[i], Assets.timeSale, 200, 290 - i * 45));
			Label label = new Label(offer[i], MyGlobal.labelStyle);
			label.setFontScale(1.5f);
			label.setPosition(260, 295 - i * 45);
			mainGroup.addActor(label);
		}
		// This text shows only until the first act overwrites it.
		daojishiLabel = new Label("48:00:00", MyGlobal.labelStyleRed);
		daojishiLabel.setFontScale(1.5f);
		daojishiLabel.setPosition(500, 150);
		mainGroup.addActor(daojishiLabel);

		exitImage.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// exitImage is a plain image with a listener, so it has no pressed state, unlike
				// buyButton.
				MySoundHandle.getInstance().playButtonSound();
				hide(0.3f);
			}
		});
		buyButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				MySoundHandle.getInstance().playButtonSound();
				if (GameControl.hasNetwork()) {
					((DoodleGame) MyGlobal.mainActivity).billHandler.sendEmptyMessage(6);
				} else {
					// Toasts have to be made on Android's UI thread, while scene2d listeners run
					// on the render thread.
					MyGlobal.mainActivity.runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(MyGlobal.mainActivity, "Please connect Network", Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		});
		mainGroup.setOrigin(400, 240);
		addActor(mainGroup);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// The cast drops the fraction. Example: 3725.9 becomes 3725, which prints as 01:02:05
		// (3725/3600=1, 125/60=2, 3725%60=5). Hours are not capped, so 100 hours prints 100:00:00.
		int left = (int) MyGlobal.timeSaleDaojishi;
		daojishiLabel.setText(String.format("%02d:%02d:%02d", left / 3600, left % 3600 / 60, left % 60));
	}

	@Override
	public void show(float time) {
		super.show(time);
		mengban.setVisible(true);
	}

	@Override
	public void hide(float time) {
		super.hide(time);
		mengban.setVisible(false);
	}
}

/*
 * Shows a daily reward pop-up with seven day tiles, each in one of the three states held in
 * groupStatement. The constructor runs init, which fills groupStatement through initInfo and then
 * builds every tile with the images for its state. Tapping a collectable tile only records curDay
 * and raises isTouched. The next act call consumes the flag, pays the reward through getReward and
 * redraws all seven tiles. Coins and energy go into MyGlobal and are saved through DataControl; on
 * a device the claim is also recorded against the server time.
 */
package com.zenvonia.skatingman.screens.myDialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.zenvonia.skatingman.common.Assets;
import com.zenvonia.skatingman.common.DataControl;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.common.MyImage;
import com.zenvonia.skatingman.common.MySoundHandle;
import com.zenvonia.skatingman.myHandle.UiHandle;
import com.zenvonia.skatingman.screens.myStage.MyBaseStage;
import com.zenvonia.skatingman.screens.myStage.MyStartStage;
import com.doodlemobile.gamecenter.cache.DGlobalPrefences;

public class DailyDialog extends BaseDialog {



	Image mengbanImage;
	Image mainLabelImage;
	Image diban;
	MyImage exitImage;
	Image dikuang[] = new Image[7];
	Image light1[] = new Image[7];
	Image light2[] = new Image[7];
	Image imgs[] = new Image[7];
	MyImage tili;
	MyImage tilisuziImage;
	Image ziban1[] = new Image[7];

	Image get[] = new Image[7];
	Image ziban2[] = new Image[7];

	Group dailyGroups[] = new Group[7];
	Label priceLabels[] = new Label[7];
	Label days[] = new Label[7];
	int curDay = 0;
	// day state: 0 = collected, 1 = can be collected, 2 = not yet available
	int groupStatement[] = new int[7];
	/**
	 * Set by a tile's click listener and cleared by act, so the reward is paid during the act pass
	 * rather than inside the input callback, and each tap pays once.
	 */
	public boolean isTouched = false;
	public MyBaseStage stage;
	/**
	 * Marks the day collected, adds the coins and energy at the same index, then saves. Index 6
	 * gives 1000 coins and 5 max power; index 2 gives 200 coins and no energy. The coin amounts
	 * match the price label text set in init, so changing one means changing the other. index must
	 * be 0 to 6.
	 */
	private void getReward(int index) {

		groupStatement[index] = 0;
		int coin[] = { 100, 150, 200, 300, 400, 500, 1000 };
		int energy[] = { 0, 0, 0, 0, 0, 0, 5 };
		MyGlobal.totalCoinNum += coin[index];
		MyGlobal.maxPower += energy[index];

		DataControl.writeCommon();
		if (!MyGlobal.isOnDesktop) {
			DGlobalPrefences.SetBonusDay(DGlobalPrefences.serverTime);
		}

	}

	public DailyDialog(MyBaseStage stage) {
		super(stage);
		init();
		// mainGroup is added after init has already added mengbanImage, so the overlay is drawn
		// beneath the panel. The origin 400,240 is the point the show and hide scaling is centred
		// on.
		mainGroup.setOrigin(400, 240);
		mainGroup.setPosition(0, 0);
		addActor(mainGroup);
		this.stage = stage;

	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (isTouched) {
			// The cast on the next line requires this dialog's stage to be a MyStartStage; with
			// any other stage class the first claim throws.
			isTouched = false;
			((MyStartStage)localStage).tipsOfDaily.setVisible(false);
			getReward(curDay);
			for (int i = 0; i < 7; i++) {
				switch (groupStatement[i]) {
					case 0:
						light1[i].setVisible(false);
						light2[i].setVisible(false);
						get[i].setVisible(true);
						ziban1[i].setVisible(false);
						ziban2[i].setVisible(false);
						break;

					case 1:

						light1[i].setVisible(true);
						light2[i].setVisible(true);
						get[i].setVisible(false);
						ziban1[i].setVisible(false);
						ziban2[i].setVisible(true);
						break;

					case 2:
						light1[i].setVisible(false);
						light2[i].setVisible(true);
						get[i].setVisible(false);
						ziban1[i].setVisible(true);
						ziban2[i].setVisible(false);
						break;
					default:
						break;
				}
			}

		}

	}

	public void checkDailyBonus() {

	}

	/**
	 * Only logs and does not call super.clear(), so clearing this dialog leaves its children and
	 * actions in place.
	 */
	@Override
	public void clear() {
		Gdx.app.log("daily_clear", "clear");
	}

	@Override
	public void hide(float time) {
		super.hide(time);
		mengbanImage.setVisible(false);
	}

	public void init() {
		// Must come first, because the per-tile visibility switch further down reads
		// groupStatement.
		initInfo();
		mengbanImage = UiHandle.createImage("background/mengban.png");
		diban = UiHandle.createImage("background/diban1.png");
		mainLabelImage = UiHandle.createImage("donus", Assets.dailyAtlas);
		exitImage = UiHandle.createImage("x", Assets.dailyAtlas);
		tili = UiHandle.createImage("tili3", Assets.dailyAtlas);

		tilisuziImage = UiHandle.createImage("5", Assets.dailyAtlas);
		diban.setPosition(100, 50);
		mainLabelImage.setPosition(215, 370);
		exitImage.setPosition(670, 380);

		// Added to the dialog itself rather than to mainGroup, so it is not scaled by show and
		// hide, which only toggle its visibility.
		addActor(mengbanImage);
		mengbanImage.setVisible(false);

		mainGroup.addActor(diban);
		mainGroup.addActor(mainLabelImage);
		mainGroup.addActor(exitImage);

		/*
		 * add ButtonListener
		 */
		exitImage.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				DailyDialog.this.hide(0.3f);
				MySoundHandle.getInstance().playButtonSound();
				super.clicked(event, x, y);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				exitImage.btDown();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				exitImage.btUp();
				super.touchUp(event, x, y, pointer, button);
			}

		});

		Label.LabelStyle labelStyle;
		/*
		 * init the daily Group
		 */

		labelStyle = new Label.LabelStyle(MyGlobal.bitmapFont, Color.WHITE);
		for (int i = 0; i < 7; i++) {
			dailyGroups[i] = new Group();

			dikuang[i] = UiHandle.createImage("dikuang1", Assets.dailyAtlas);
			light1[i] = UiHandle.createImage("light", Assets.dailyAtlas);
			light2[i] = UiHandle.createImage("light2", Assets.dailyAtlas);
			imgs[i] = UiHandle.createImage("g" + (i + 1), Assets.dailyAtlas);
			ziban1[i] = UiHandle.createImage("ziban2", Assets.dailyAtlas);
			ziban2[i] = UiHandle.createImage("ziban", Assets.dailyAtlas);

			light1[i].setPosition(-11, -13);
			light2[i].setPosition(-36, -15);
			// The origin sets the spin centre. The forever action repeats an instant 0.5 degree
			// turn, so light2 turns by that much every frame, and a second timed spin is added
			// once the tile is assembled.
			light2[i].setOrigin(95.5f, 83.5f);
			light2[i].addAction(Actions.forever(Actions.rotateBy(-0.5f)));
			// Centres the icon on point 59.5,69.5 of the tile; for example, an icon 60 wide gets x
			// 29.5. Days 1 and 6 are moved again after the loop, and day 7 is placed in its own
			// case.
			imgs[i].setPosition(59.5f - imgs[i].getWidth() / 2, 69.5f - imgs[i].getHeight() / 2);
			ziban1[i].setPosition(-5, 3);
			ziban2[i].setPosition(-5, 3);

			priceLabels[i] = new Label("100g", labelStyle);
			priceLabels[i].setPosition(38, 3);
			days[i] = new Label("" + (i + 1), labelStyle);
			days[i].setPosition(20, 100);
			days[i].setScale(0.8f);

			get[i] = UiHandle.createImage("get", Assets.dailyAtlas);
			get[i].setPosition(-1, 10);

			// For day 7 (index 6), the frame, icon, overlays and claimed badge are swapped for
			// other versions before anything is added to the group, so only the replacements end
			// up in the tile. light1 is stretched 2.1 times horizontally.
			switch (i) {
				case 0:
					priceLabels[i].setText("100g");
					break;
				case 1:
					priceLabels[i].setText("150g");
					break;
				case 2:
					priceLabels[i].setText("200g");
					break;
				case 3:
					priceLabels[i].setText("300g");
					break;
				case 4:
					priceLabels[i].setText("400g");
					break;
				case 5:
					priceLabels[i].setText("500g");
					break;
				case 6:

					priceLabels[i].setText("1000g");
					priceLabels[i].setPosition(100, 3);
					dikuang[i] = UiHandle.createImage("dikuang2", Assets.dailyAtlas);
					imgs[i] = UiHandle.createImage("g" + (i + 1), Assets.dailyAtlas);
					ziban1[i] = UiHandle.createImage("ziban4", Assets.dailyAtlas);
					ziban2[i] = UiHandle.createImage("ziban3", Assets.dailyAtlas);

					get[i] = UiHandle.createImage("get2", Assets.dailyAtlas);
					get[i].setPosition(-5, 8);
					light1[i].setScale(2.1f, 1);

					dikuang[i].setPosition(10, 0);
					light1[i].setPosition(-20, -13);
					light2[i].setPosition(10, -20);
					imgs[i].setPosition(40, 25);
					ziban1[i].setPosition(-5, 3);
					ziban2[i].setPosition(-5, 3);
					break;
				default:
					break;
			}

			priceLabels[i].setFontScale(0.8f);

			dailyGroups[i].addActor(dikuang[i]);
			dailyGroups[i].addActor(light1[i]);
			dailyGroups[i].addActor(light2[i]);
			dailyGroups[i].addActor(imgs[i]);
			dailyGroups[i].addActor(ziban1[i]);
			dailyGroups[i].addActor(ziban2[i]);
			dailyGroups[i].addActor(priceLabels[i]);

			// Only the day 7 tile gets the energy icon and number, matching the 5 energy that
			// getReward pays for that index.
			if (i == 6) {
				tili.setPosition(160, 37);
				tilisuziImage.setPosition(195, 50);
				dailyGroups[i].addActor(tili);
				dailyGroups[i].addActor(tilisuziImage);
			}

			dailyGroups[i].addActor(get[i]);
			dailyGroups[i].addActor(days[i]);

			light2[i].setOrigin(95.5f, 83.5f);
			light2[i].addAction(Actions.forever(Actions.rotateBy(-50, 1)));

			mainGroup.addActor(dailyGroups[i]);

			// Centring the origin on the frame makes the 0.9 press scale shrink the tile around
			// its middle.
			dailyGroups[i].setOrigin(dikuang[i].getWidth() / 2, dikuang[i].getHeight() / 2);

			final Group tempGroup = dailyGroups[i];
			final int index = i;
			// Every callback checks the tile's state, so collected and unavailable tiles neither
			// press nor pay. A click only records the day for act to handle.
			dailyGroups[i].addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {

					if (groupStatement[index] == 1) {
						MySoundHandle.getInstance().playBuySound();
						isTouched = true;
						curDay = index;
					}
					super.clicked(event, x, y);
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

					if (groupStatement[index] == 1) {
						tempGroup.addAction(Actions.scaleTo(0.9f, 0.9f));
					}

					return super.touchDown(event, x, y, pointer, button);
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

					if (groupStatement[index] == 1) {
						tempGroup.addAction(Actions.scaleTo(1f, 1f));
					}

					super.touchUp(event, x, y, pointer, button);
				}

			});
			// Initial visuals: a collected tile shows only the claimed badge; a collectable tile
			// shows both lights and ziban2; an unavailable tile shows only light2 and ziban1.
			switch (groupStatement[i]) {
				case 0:
					light1[i].setVisible(false);
					light2[i].setVisible(false);
					get[i].setVisible(true);
					ziban1[i].setVisible(false);
					ziban2[i].setVisible(false);
					break;

				case 1:

					light1[i].setVisible(true);
					light2[i].setVisible(true);
					get[i].setVisible(false);
					ziban1[i].setVisible(false);
					ziban2[i].setVisible(true);
					break;

				case 2:
					light1[i].setVisible(false);
					light2[i].setVisible(true);
					get[i].setVisible(false);
					ziban1[i].setVisible(true);
					ziban2[i].setVisible(false);
					break;
				default:
					break;
			}

		}
		imgs[0].setPosition(20, 25);
		imgs[5].setPosition(0, 25);
		new Label.LabelStyle(MyGlobal.bitmapFont, Color.ORANGE);
		imgs[5].setPosition(0, 25);
		days[6].setText("7 days");
		dailyGroups[0].setPosition(125, 230);
		dailyGroups[1].setPosition(275, 230);
		dailyGroups[2].setPosition(425, 230);
		dailyGroups[3].setPosition(575, 230);

		dailyGroups[4].setPosition(125, 78);
		dailyGroups[5].setPosition(275, 78);
		dailyGroups[6].setPosition(430, 78);
	}

	/**
	 * init the daily dialog information.
	 */

	public void initInfo() {

		// On desktop every day is collectable. On a device all days start unavailable. A
		// GetBonusDayCount result other than -1 makes that day collectable and every earlier day
		// collected, so 3 gives 0,0,0,1,2,2,2. For -1, days 0 through GetBonusAlreadyGet() mod 7
		// are marked collected and none are collectable: 9 gives 9 mod 7 = 2, so days 0 to 2 are
		// collected. The count must be -1 or 0 to 6.
		if (MyGlobal.isOnDesktop) {
			groupStatement[0] = 1;
			groupStatement[1] = 1;
			groupStatement[2] = 1;
			groupStatement[3] = 1;
			groupStatement[4] = 1;
			groupStatement[5] = 1;
			groupStatement[6] = 1;
		} else {
			for (int i = 0; i < 7; i++) {
				groupStatement[i] = 2;
			}
			int bonuDay = DGlobalPrefences.GetBonusDayCount(DGlobalPrefences.serverTime);
			System.out.println("ServerTime\u05b5\u03aa" + DGlobalPrefences.serverTime);
			System.out.println("BonusDayCount\u05b5\u03aa" + bonuDay);
			System.out.println("BonusAlreadyGet\u05b5\u03aa" + DGlobalPrefences.GetBonusAlreadyGet());
			if (bonuDay != -1) {
				groupStatement[bonuDay] = 1;
				for (int i = 0; i < bonuDay; i++) {
					groupStatement[i] = 0;
				}
			} else {
				int alreadySign = DGlobalPrefences.GetBonusAlreadyGet();
				for (int i = 0; i <= alreadySign % 7; i++) {
					groupStatement[i] = 0;
				}
			}
			for (int i = 0; i < 7; i++) {
				System.out.println(" groupStatement_" + i + ":" + groupStatement[i]);
			}

		}
	}

	@Override
	public void show(float time) {
		super.show(time);
		mengbanImage.setVisible(true);
	}

}

/*
 * Builds, animates and runs the victory dialog shown after a level is cleared, and records the win
 * in the shared MyGlobal state. The constructor runs init, which saves the best star score and the
 * first-win and tutorial flags through DataControl. It then builds the background, the info rows,
 * the stars and any item reward into mainGroup, and finally adds three buttons that slide in after
 * delays. Each frame, act calls setLabel, which counts the time and gold labels up using
 * MyGlobal.totalTime measured from showTime. The next and restart buttons spend
 * MyGlobal.levelPower before leaving through shadeOut, or open a StoreDialog when power is short.
 * show and hide scale mainGroup and toggle the mengban overlay.
 */
package com.zenvonia.skatingman.screens.myDialog;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.zenvonia.skatingman.common.Assets;
import com.zenvonia.skatingman.common.Constants;
import com.zenvonia.skatingman.common.DataControl;
import com.zenvonia.skatingman.common.FlurryCounter;
import com.zenvonia.skatingman.common.GameControl;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.common.MyImage;
import com.zenvonia.skatingman.common.MySoundHandle;
import com.zenvonia.skatingman.maps.Level;
import com.zenvonia.skatingman.myHandle.UiHandle;
import com.zenvonia.skatingman.screens.myStage.MyBaseStage;

public class WinDialog extends BaseDialog {

	/**
	 * Snapshot of MyGlobal.totalTime taken in init; setLabel measures the seconds since the dialog
	 * appeared from this value.
	 */
	float showTime = 0;
	float time = 0;
	/**
	 * Gold value currently displayed; setLabel raises it toward MyGlobal.curCoinNum * 100.
	 */
	int coinNum = 0;
	/**
	 * Slots 0-2 hold the static star row. Slots 3-5 hold the animated earned stars, and slots 4
	 * and 5 are created only when curScore is above 1 and above 2.
	 */
	Image[] starImages = new Image[6];
	Group[] stars = new Group[3];
	Image[] infoImages = new Image[5];
	Label[] infoLebals = new Label[5];
	Group[] infos = new Group[5];
	Image back, next, restart, back2, next2, restart2;
	Image diban;
	Image zidiban;
	Image biaotouImage;
	Image mengban;
	Image winImageDiban;
	Image winImage;
	ImageButton mainButton;
	ImageButton nextButton;
	ImageButton restartButton;
	MyImage light;
	MyImage medal;
	MyImage daoju_light;
	Image daoju;
	MyImage diban1;
	StoreDialog storeDialog;
	private MyImage point1;
	private MyImage point2;
	private MyImage point3;
	/**
	 * While true, setLabel skips the count-up and shows the final time and gold at once; nothing
	 * in this class sets it to true.
	 */
	private boolean accInfoShow = false;
	Image guanggaolan;
	/**
	 * Set by hide and cleared by show.
	 */
	boolean ishide = false;
	/**
	 * Shared by the next and restart handlers to float the power cost upward; each click adds a
	 * new label and image to it.
	 */
	Group powerGroup = new Group();
	Label levelLabel;

	public WinDialog(MyBaseStage stage) {
		super(stage);
		init();
	}

	private void init() {
		// Must be captured before any act call, because setLabel's timings (1.5 s, 2 s, 2.5 s) are
		// all offsets from this moment.
		showTime = MyGlobal.totalTime;

		// curScore is set here, before initInfo and initStars read it. The stored best is replaced
		// only when strictly higher, so replaying a level for fewer stars keeps the old best.
		MyGlobal.curScore = DataControl.score();

		if (MyGlobal.curScore > MyGlobal.score[MyGlobal.sceneLevel]) {
			MyGlobal.score[MyGlobal.sceneLevel] = MyGlobal.curScore;
		}
		DataControl.saveData(true);
		loadImages();
		initBg();
		initInfo();
		initStars();
		initDownUI();
		// show and hide scale mainGroup around this origin, so the dialog grows out of and shrinks
		// into that point.
		mainGroup.setOrigin(400, 200);
		addActor(mainGroup);
		InitButtons();
		// Runs only on level index 0 while showNewPlayerDirection is set. Clearing the flag first
		// makes this branch run once, and the write calls below persist the flag and the new offer
		// flags and countdown values.
		if (MyGlobal.sceneLevel == 0 && MyGlobal.showNewPlayerDirection) {
			MyGlobal.showNewPlayerDirection = false;

			MyGlobal.showInfinitePower = true;
			MyGlobal.showTimeSale = true;
			MyGlobal.showToolsNewPlayer = true;

			MyGlobal.timeSaleDaojishi = 172800;
			MyGlobal.infinitePowerDaijishi = 1800;

			RateDialog rateDialog = new RateDialog(localStage);
			addActor(rateDialog);
			rateDialog.show(1);
			DataControl.writeNewPlayerDirection();
			DataControl.writeToolsNewPlayer();
			DataControl.writeTimeSale();
			DataControl.writeInfitePower();
		}

		// The first win of a level is marked and logged only once, while the call after this block
		// logs every win.
		if (!MyGlobal.hasWonLevel[MyGlobal.sceneLevel]) {
			MyGlobal.hasWonLevel[MyGlobal.sceneLevel] = true;
			DataControl.writeFlurryData();
			FlurryCounter.flurryLogFirstWinLevel(MyGlobal.sceneLevel);
		}

		FlurryCounter.flurryLogWinLevel(MyGlobal.sceneLevel);
	}

	private void InitButtons() {

		mainButton = new ImageButton(back.getDrawable(), back2.getDrawable());
		nextButton = new ImageButton(next.getDrawable(), next2.getDrawable());
		restartButton = new ImageButton(restart.getDrawable(),
				restart2.getDrawable());
		// Buttons start at x = 800 and each moves left by 120 over 0.3 s, landing at x = 680.
		// Their start delays of 1.5, 1.65 and 1.8 s come after the stars and the medal have
		// animated.
		mainButton.setPosition(800, 210);
		restartButton.setPosition(800, 145);
		nextButton.setPosition(800, 80);
		addActor(mainButton);
		addActor(nextButton);
		addActor(restartButton);
		MoveByAction action = Actions.moveBy(-120, 0, 0.3f, Interpolation.swingIn);
		MoveByAction action2 = Actions.moveBy(-120, 0, 0.3f, Interpolation.swingIn);
		MoveByAction action3 = Actions.moveBy(-120, 0, 0.3f, Interpolation.swingIn);
		mainButton.addAction(Actions.sequence(Actions.delay(1.5f), action));
		restartButton.addAction(Actions.sequence(Actions.delay(1.65f), action2));
		nextButton.addAction(Actions.sequence(Actions.delay(1.8f), action3));
		// The collection loops in initInfo cover level indices 0-39, so index 39 gets no next
		// button.
		if (MyGlobal.sceneLevel == 39) {
			nextButton.setVisible(false);
		}

		mainButton.addListener(new ClickListener() {


			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				MySoundHandle.getInstance().playButtonSound();
				System.out.println("\ufffd\ufffd\u0461\ufffd\u063d\ufffd\ufffd\ufffd");
				// gameScreenIsDisposed is set before the fade to SelectLevelScreen, and the music
				// switches from BGM2 back to BGM1.
				MyGlobal.gameScreenIsDisposed = true;
				shadeOut(localStage, 0.3f, "SelectLevelScreen");
				MySoundHandle.getInstance().StopBGM2();
				MySoundHandle.getInstance().PlayBGM1();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
			}

		});

		nextButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				MySoundHandle.getInstance().playButtonSound();

				System.out.println("\ufffd\ufffd\u04bb\ufffd\ufffd");

				// The next level must already be unlocked. Otherwise an UnlockByGoldDialog opens
				// with the chapter index (sceneLevel + 1) / 10; for example, from level index 9 it
				// gets 10 / 10 = 1.
				if (MyGlobal.unlock[MyGlobal.sceneLevel + 1]) {
					if (MyGlobal.totalPower >= MyGlobal.levelPower) {

						// sceneLevel advances before the cost is spent, so the loading screen that
						// follows starts the new level.
						MyGlobal.sceneLevel++;
						System.out.println("MyGlobal.totalPower: "
								+ MyGlobal.totalPower);
						System.out.println("levelPower: "
								+ MyGlobal.levelPower);

						MyImage powerImage = UiHandle.createImage("tili",
								Assets.game_ui);
						Label levelPowerCostLabel = new Label("-"
								+ MyGlobal.levelPower, MyGlobal.labelStyle);
						levelPowerCostLabel.setFontScale(1.5f);
						levelPowerCostLabel.setPosition(20, 0);
						powerImage.setPosition(50, 0);
						// The cost label starts beside the next button at y = 80 and drifts up to
						// y = 180 while fading out over 0.3 s.
						powerGroup.setPosition(600, 80);
						powerGroup.addActor(levelPowerCostLabel);
						powerGroup.addActor(powerImage);
						addActor(powerGroup);
						ParallelAction parallelAction = Actions.parallel(
								Actions.fadeOut(0.3f),
								Actions.moveTo(600, 180, 0.3f));
						powerGroup.addAction(parallelAction);
						// Power is deducted only when infinite power is off. testTime is set to
						// gameTime + increase_seconds_per_pow only when the pool held at least
						// maxPower before this spend.
						if (!MyGlobal.showInfinitePower) {
							if (MyGlobal.totalPower >= MyGlobal.maxPower) {
								MyGlobal.testTime = MyGlobal.gameTime
										+ Constants.increase_seconds_per_pow;
							}
							MyGlobal.totalPower -= MyGlobal.levelPower;
						}
						DataControl.writePower();


						// These flags tell the LoadingScreen reached through shadeOut to open the
						// game screen by the next-level path.
						MyGlobal.nextScreen = Constants.NextScreen.Game_Screen;
						MyGlobal.nextGameMethod = true;
						MyGlobal.gameScreenIsDisposed = true;
						shadeOut(localStage, 0.3f, "LoadingScreen");

						// Disabling the button keeps further clicks during the 0.3 s fade from
						// spending power a second time.
						nextButton.setTouchable(Touchable.disabled);
					} else {
						// With too little power, the dialog shrinks away and the power store opens
						// in its place.
						hide(0.3f);
						storeDialog = new StoreDialog(localStage);
						localStage.addActor(storeDialog);
						storeDialog.showPowerStore(0.3f);
					}
				} else {
					UnlockByGoldDialog dialog = new UnlockByGoldDialog(
							localStage, (MyGlobal.sceneLevel + 1)/10);
					localStage.addActor(dialog);
					dialog.show(0.3f);
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
			}

		});

		restartButton.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				System.out.println("\ufffd\ufffd\ufffd\u00bf\ufffd\u02bc");
				MySoundHandle.getInstance().playButtonSound();
				FlurryCounter.flurryLogRestart(MyGlobal.sceneLevel);
				// Same power check and cost animation as the next button, but with no unlock check
				// and no change to sceneLevel. The cost label rises from y = 130 to y = 230,
				// beside the restart button.
				if (MyGlobal.totalPower >= MyGlobal.levelPower) {
					System.out.println("MyGlobal.totalPower: "
							+ MyGlobal.totalPower);
					System.out.println("levelPower: "
							+ MyGlobal.levelPower);
					
					MyImage powerImage = UiHandle.createImage("tili",
							Assets.game_ui);
					Label levelPowerCostLabel = new Label("-"
							+ MyGlobal.levelPower, MyGlobal.labelStyle);
					levelPowerCostLabel.setFontScale(1.5f);
					levelPowerCostLabel.setPosition(20, 0);
					powerImage.setPosition(50, 0);
					powerGroup.setPosition(600, 130);
					powerGroup.addActor(levelPowerCostLabel);
					powerGroup.addActor(powerImage);
					addActor(powerGroup);
					ParallelAction parallelAction = Actions.parallel(
							Actions.fadeOut(0.3f),
							Actions.moveTo(600, 230, 0.3f));
					powerGroup.addAction(parallelAction);
					if (!MyGlobal.showInfinitePower) {
						if (MyGlobal.totalPower >= MyGlobal.maxPower) {
							MyGlobal.testTime = MyGlobal.gameTime
									+ Constants.increase_seconds_per_pow;
						}
						MyGlobal.totalPower -= MyGlobal.levelPower;
					}
					DataControl.writePower();
					
					// The level is rebuilt with new Level(sceneLevel) and the dialog fades
					// straight to GameScreen, flagged by restartMethod instead of going through
					// the loading screen.
					MyGlobal.nextScreen = Constants.NextScreen.Game_Screen;
					MyGlobal.restartMethod = true;
					new Level(MyGlobal.sceneLevel);
					shadeOut(localStage, 0.3f, "GameScreen");
					restartButton.setTouchable(Touchable.disabled);
				} else {
					hide(0.3f);
					storeDialog = new StoreDialog(localStage);
					localStage.addActor(storeDialog);
					storeDialog.showPowerStore(0.3f);
				}
				// Unlike the other two handlers, the base click handling runs after all of the
				// restart work.
				super.clicked(event, x, y);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
			}

		});
	}

	private void initDownUI() {

	}

	private void initInfo() {
		// Five rows: time, pass, two time goals and gold. Row 1 is always ticked because the level
		// was won; rows 2 and 3 are ticked only when curScore reaches 2 and 3.
		infoImages[0] = UiHandle.createImage("time", Assets.game_ui);
		infoImages[1] = UiHandle.createImage("xuanzhong", Assets.win_lost_dialog);

		if (MyGlobal.curScore >= 2) {
			infoImages[2] = UiHandle.createImage("xuanzhong", Assets.win_lost_dialog);
		} else {
			infoImages[2] = UiHandle.createImage("weixuanzhong", Assets.win_lost_dialog);
		}

		if (MyGlobal.curScore >= 3) {
			infoImages[3] = UiHandle.createImage("xuanzhong", Assets.win_lost_dialog);
		} else {
			infoImages[3] = UiHandle.createImage("weixuanzhong", Assets.win_lost_dialog);
		}
		infoImages[4] = UiHandle.createImage("gold", Assets.game_ui);

		point1 = UiHandle.createImage("point1", Assets.win_lost_dialog);
		point2 = UiHandle.createImage("point2", Assets.win_lost_dialog);
		point3 = UiHandle.createImage("point3", Assets.win_lost_dialog);

		// Starts at time 0; setLabel overwrites this text every frame with the formatted count.
		infoLebals[0] = new Label("Time:                       " + time,
				MyGlobal.labelStyle);
		infoLebals[0].setFontScale(0.8f);
		infoLebals[0].setName("infoLebals[0]");
		infoLebals[1] = new Label("Pass the level",
				MyGlobal.labelStyle);
		infoLebals[1].setFontScale(0.8f);
		infoLebals[1].setName("infoLebals[1]");
		// Goal times come from columns 9 and 10 of levelInfo at index sceneLevel + 1.
		infoLebals[2] = new Label("Less than " + MyGlobal.levelInfo[MyGlobal.sceneLevel + 1][9]
				+ " sec", MyGlobal.labelStyle);
		infoLebals[2].setFontScale(0.8f);
		infoLebals[2].setName("infoLebals[2]");
		infoLebals[3] = new Label("Less than " + MyGlobal.levelInfo[MyGlobal.sceneLevel + 1][10]
				+ " sec", MyGlobal.labelStyle);
		infoLebals[3].setFontScale(0.8f);
		infoLebals[3].setName("infoLebals[3]");
		infoLebals[4] = new Label("gold:   " + coinNum, MyGlobal.labelStyle);
		infoLebals[4].setFontScale(0.8f);
		infoLebals[4].setName("infoLebals[4]");

		for (int i = 0; i < 5; i++) {
			infos[i] = new Group();
			if (infoImages[i] != null) {
				infos[i].addActor(infoImages[i]);
			}
			infos[i].addActor(infoLebals[i]);
			mainGroup.addActor(infos[i]);
		}
		infoImages[0].setPosition(-0.5f, -3);
		infoImages[1].setPosition(205, 3);
		infoImages[2].setPosition(205, 4);
		infoImages[3].setPosition(205, 5);
		infoImages[4].setPosition(0, 2);
		infoLebals[0].setPosition(40, 0);
		infoLebals[1].setPosition(40, 0);
		infoLebals[2].setPosition(40, 0);
		infoLebals[3].setPosition(40, 0);
		infoLebals[4].setPosition(40, 0);
		// Rows sit 50 units apart, from y = 260 for time down to y = 60 for gold, inside mainGroup
		// coordinates.
		infos[0].setPosition(170, 260);
		infos[1].setPosition(200, 210);
		infos[2].setPosition(200, 160);
		infos[3].setPosition(200, 110);
		infos[4].setPosition(170, 60);
		
		point1.setPosition(215, 215);
		point2.setPosition(215, 165);
		point3.setPosition(215, 115);
		
		mainGroup.addActor(point1);
		mainGroup.addActor(point2);
		mainGroup.addActor(point3);
		
		diban1 = UiHandle.createImage("background/diban-1.png");
		diban1.setPosition(505, 140);
		mainGroup.addActor(diban1);

		// The reward branch runs when an item was collected this run. It shows a spinning light,
		// the item image keyed by sceneLevel, and a medal that fades in; otherwise the else branch
		// shows a static medal2.
		if (MyGlobal.curItemNum != 0) {
			int key = MyGlobal.sceneLevel;
			System.out.println("key :" + key);

			daoju_light = UiHandle.createImage("light", Assets.win_lost_dialog);
			daoju_light.setPosition(470, 110);
			daoju_light.setOrigin(95.5f, 84.5f);
			daoju_light.setScale(1);
			// A rotation to 360000 degrees over 10000 s gives a steady spin of 36 degrees per
			// second.
			daoju_light.addAction(Actions.rotateTo(360000, 10000));
			mainGroup.addActor(daoju_light);

			daoju = daoju_light = UiHandle.createImage("" + key,
					Assets.dropItemAtlas);
			if (MyGlobal.collectionMap[key] == 0) {
			}

			medal = UiHandle.createImage("medal", Assets.win_lost_dialog);
			medal.addAction(Actions.fadeOut(0));

			Vector2 position = new Vector2(620, 75);

			// The last level of each chapter (index 9, 19, 29 or 39) moves the medal right to x =
			// 640.
			if (MyGlobal.sceneLevel % 10 == 9) {
				position = new Vector2(640, 75);
			}

			medal.setPosition(position.x, position.y);
			medal.setOrigin(23.5f, 34.5f);

			ScaleToAction scaleUp = Actions.scaleTo(2.5f, 2.5f, 0.1f);

			MoveToAction setMedalPosition = Actions.moveTo(position.x,
					position.y);

			ScaleToAction scaleDown = Actions.scaleTo(0.8f, 0.8f, 0.8f,
					Interpolation.swingOut);

			AlphaAction fadeIn = Actions.fadeIn(0.3f);

			// Timeline: wait 1 s; fade in while growing to 2.5x in 0.1 s; hold 0.15 s; then set
			// the position and settle to 0.8x over 0.8 s with swingOut.
			SequenceAction sequenceAction = Actions.sequence(Actions.delay(1f),
					Actions.sequence(Actions.parallel(fadeIn, scaleUp),
							Actions.delay(0.15f)), Actions.parallel(
							setMedalPosition, scaleDown));
			medal.addAction(sequenceAction);
			mainGroup.addActor(medal);
			// Counts this level's item. totalMedalNum is then rebuilt from scratch as the number
			// of level indices 0-39 with at least one item, so repeats of the same level add
			// nothing.
			MyGlobal.collectionMap[key]++;
			MyGlobal.totalMedalNum = 0;
			for (int i = 0; i < 40; i++) {
				System.out.println(i + " :" + MyGlobal.collectionMap[i]);
				if (MyGlobal.collectionMap[i] > 0) {
					MyGlobal.totalMedalNum++;
				}
			}
			System.out.println("MyGlobal.totalMedalNum:" + MyGlobal.totalMedalNum);
			// The four per-chapter counts are zeroed and recounted. For example, items held on
			// levels 3, 12 and 13 give slot 15 = 1 and slot 16 = 2.
			MyGlobal.acheventmentNum[15] = 0;
			MyGlobal.acheventmentNum[16] = 0;
			MyGlobal.acheventmentNum[17] = 0;
			MyGlobal.acheventmentNum[18] = 0;

			// Count collected items per chapter of ten levels
			for (int i = 0; i < 40; i++) {
				if (MyGlobal.collectionMap[i] > 0) {
					if (i < 10) {
						MyGlobal.acheventmentNum[15]++;
					} else if (i < 20) {
						MyGlobal.acheventmentNum[16]++;
					} else if (i < 30) {
						MyGlobal.acheventmentNum[17]++;
					} else {
						MyGlobal.acheventmentNum[18]++;
					}
				}
			}
			FlurryCounter.flurryLogItem(key);
			DataControl.writeCollectionGet(key);
			DataControl.writeAchNum();
			daoju.setOrigin(daoju.getWidth() / 2, daoju.getHeight() / 2);
			// Centres the item image on (562.5, 193) whatever its size; the origin set first makes
			// the flips scale around its middle.
			daoju.setPosition(562.5f-daoju.getWidth()/2, 193-daoju.getHeight()/2);
			daoju.setOrigin(daoju.getWidth() / 2, daoju.getHeight() / 2);
			diban1.setOrigin(diban1.getWidth() / 2, diban1.getHeight() / 2);
			
			// Ten horizontal flips, scaleX 0 then 1, each step 0.05 s, for 1 s in all, ending at
			// full width. Two separate action arrays are built because a libGDX action is attached
			// to one actor at a time.
			daoju.setScale(0, 1);
			
			// Flip the item and its backdrop horizontally ten times
			Action[] items = new Action[20];
			for (int i = 0; i < 20; i+=2) {
				items[i] = Actions.scaleTo(0, 1, 0.05f);
				items[i+1] = Actions.scaleTo(1, 1, 0.05f);
			}
			Action[] daojus = new Action[20];
			for (int i = 0; i < 20; i+=2) {
				daojus[i] = Actions.scaleTo(0, 1, 0.05f);
				daojus[i+1] = Actions.scaleTo(1, 1, 0.05f);
			}
			
			diban1.addAction(Actions.sequence(items));
			daoju.addAction(Actions.sequence(daojus));
			mainGroup.addActor(daoju);
			
		} else {
			medal = UiHandle.createImage("medal2", Assets.win_lost_dialog);
			Vector2 position = new Vector2(620, 75);
			if (MyGlobal.sceneLevel % 10 == 9) {
				position = new Vector2(640, 75);
			}
			medal.setPosition(position.x, position.y);
			medal.setOrigin(23.5f, 34.5f);

			mainGroup.addActor(medal);
		}
		
		// Shows chapter and stage numbered from 1; for example, sceneLevel 23 gives "Level 3-4".
		levelLabel = new Label("Level "+(MyGlobal.sceneLevel/10+1) + "-" +(MyGlobal.sceneLevel%10+1) , MyGlobal.labelStyleWhite);
		levelLabel.setFontScale(1.2f, 1);
		levelLabel.setPosition(505, 90);
		mainGroup.addActor(levelLabel);
	}

	private void initStars() {
		// Static stars along y = 360; the animated stars below land close to these positions.
		starImages[0] = UiHandle.createImage("star2", Assets.win_lost_dialog);
		starImages[1] = UiHandle.createImage("star1", Assets.win_lost_dialog);
		starImages[2] = UiHandle.createImage("star2", Assets.win_lost_dialog);
		starImages[0].setPosition(270, 360);
		starImages[1].setPosition(350, 360);
		starImages[2].setPosition(460, 360);
		mainGroup.addActor(starImages[0]);
		mainGroup.addActor(starImages[1]);
		mainGroup.addActor(starImages[2]);

		// Each earned star starts at scale 0 centred on (400, 240), grows, pauses 0.15 s, then
		// moves to its slot while scaling back to 1. The first earned star always plays.
		starImages[3] = UiHandle.createImage("star4", Assets.win_lost_dialog);
		mainGroup.addActor(starImages[3]);
		float w = starImages[3].getWidth();
		float h = starImages[3].getHeight();
		starImages[3].setOrigin(w / 2, h / 2);
		starImages[3].setScale(0);
		starImages[3].setPosition(400 - w / 2, 240 - h / 2);
		ScaleToAction scaleUp = Actions.scaleTo(2.5f, 2.5f, 0.1f);

		MoveToAction setStarPosition = Actions.moveTo(275, 370, 0.1f);

		ScaleToAction scaleDown = Actions.scaleTo(1f, 1f, 0.1f,
				Interpolation.swingOut);

		SequenceAction sequenceAction = Actions.sequence(Actions.sequence(
				scaleUp, Actions.delay(0.15f)), Actions.parallel(
				setStarPosition, scaleDown));
		starImages[3].addAction(sequenceAction);
		System.out.println("\ufffd\ufffd\u04bb\ufffd\ufffd\ufffd\ufffd");
		// The second star needs curScore above 1 and starts after 0.3 s; it grows to 2.0x instead
		// of 2.5x.
		if (MyGlobal.curScore > 1) {

			starImages[4] = UiHandle.createImage("star3", Assets.win_lost_dialog);
			mainGroup.addActor(starImages[4]);
			float w2 = starImages[4].getWidth();
			float h2 = starImages[4].getHeight();
			starImages[4].setOrigin(w2 / 2, h2 / 2);
			starImages[4].setScale(0);
			starImages[4].setPosition(400 - w2 / 2, 240 - h2 / 2);
			ScaleToAction scaleUp2 = Actions.scaleTo(2.0f, 2.0f, 0.1f);

			MoveToAction setStarPosition2 = Actions.moveTo(355, 370, 0.1f);

			ScaleToAction scaleDown2 = Actions.scaleTo(1f, 1f, 0.1f,
					Interpolation.swingOut);

			SequenceAction sequenceAction2 = Actions.sequence(Actions.sequence(
					scaleUp2, Actions.delay(0.15f)), Actions.parallel(
					setStarPosition2, scaleDown2));
			starImages[4].addAction(Actions.sequence(Actions.delay(0.3f),
					sequenceAction2));
			System.out.println("\ufffd\u06b6\ufffd\ufffd\ufffd\ufffd\ufffd");
		}

		// The third star needs curScore above 2 and starts after 0.6 s, landing at x = 465.
		if (MyGlobal.curScore > 2) {
			starImages[5] = UiHandle.createImage("star4", Assets.win_lost_dialog);
			mainGroup.addActor(starImages[5]);
			float w3 = starImages[5].getWidth();
			float h3 = starImages[5].getHeight();
			starImages[5].setOrigin(w3 / 2, h3 / 2);
			starImages[5].setScale(0);
			starImages[5].setPosition(400 - w3 / 2, 240 - h3 / 2);
			ScaleToAction scaleUp3 = Actions.scaleTo(2.5f, 2.5f, 0.1f);

			MoveToAction setStarPosition3 = Actions.moveTo(465, 370, 0.1f);

			ScaleToAction scaleDown3 = Actions.scaleTo(1f, 1f, 0.1f,
					Interpolation.swingOut);

			SequenceAction sequenceAction3 = Actions.sequence(Actions.sequence(
					scaleUp3, Actions.delay(0.15f)), Actions.parallel(
					setStarPosition3, scaleDown3));
			starImages[5].addAction(Actions.sequence(Actions.delay(0.6f),
					sequenceAction3));
			System.out.println("\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
		}

	}

	private void loadImages() {
		back = UiHandle.createImage("back", Assets.win_lost_dialog);
		back2 = UiHandle.createImage("back2", Assets.win_lost_dialog);
		next = UiHandle.createImage("next", Assets.win_lost_dialog);
		next2 = UiHandle.createImage("next2", Assets.win_lost_dialog);
		restart = UiHandle.createImage("restart", Assets.win_lost_dialog);
		restart2 = UiHandle.createImage("restart2", Assets.win_lost_dialog);
	}

	// Counts the time and gold labels up from zero after the dialog appears
	private void setLabel() {

		// After 1.5 s, time rises linearly to singleGameScreenTime over 0.5 s and is then clamped.
		// For example, a 30 s run at 1.75 s elapsed shows 30 * 0.25 / 0.5 = 15. The int cast keeps
		// the counting value whole until the clamp sets the exact final time.
		if (accInfoShow) {
			time = MyGlobal.singleGameScreenTime;
			coinNum = MyGlobal.curCoinNum * 100;
		} else {
			if (MyGlobal.totalTime - showTime > 1.5f) {
				time = (int) (MyGlobal.singleGameScreenTime * (MyGlobal.totalTime
						- showTime - 1.5) / 0.5);

				if (time > MyGlobal.singleGameScreenTime) {
					time = MyGlobal.singleGameScreenTime;
				}
			}
			// Gold counts from 2 s to 2.5 s. With curCoinNum 7 the target is 700, so 2.25 s
			// elapsed shows 350.
			if (MyGlobal.totalTime - showTime > 2f) {
				coinNum = (int) (MyGlobal.curCoinNum * 100
						* (MyGlobal.totalTime - showTime - 2f) / 0.5f);

				if (coinNum > MyGlobal.curCoinNum * 100) {
					coinNum = MyGlobal.curCoinNum * 100;
				}
			}

			// Clearing useItem2 inside the branch makes the red "- 2.00" label appear only once,
			// 2.5 s after the dialog appeared.
			if (MyGlobal.totalTime - showTime > 2.5f && MyGlobal.useItem2) {
				System.out
						.println("=============================================================================");
				MyGlobal.useItem2 = false;
				Label reduceNum = new Label("- 2.00", MyGlobal.labelStyleRed);
				reduceNum.setFontScale(0.8f);
				mainGroup.addActor(reduceNum);
				reduceNum.setPosition(470, 260);
			}
		}
		// Formats as mm:ss.hh with zero padding; for example, 75.5 s becomes "01:15.50".
		int min = (int) time / 60;
		int secondInt = (int) time % 60;
		int hundredthInt = (int) ((time - ((int) time)) * 100);
		String minutes = Integer.toString(min);
		String second = Integer.toString(secondInt);
		String hundredth = Integer.toString(hundredthInt);
		if (min < 10) {
			minutes = "0" + min;
		}
		if (secondInt < 10) {
			second = "0" + second;
		}
		if (hundredthInt < 10) {
			hundredth = "0" + hundredth;
		}
		infoLebals[0].setText("Time:                      " + minutes + ":"
				+ second + "." + hundredth);
		infoLebals[4].setText("gold:                           " + coinNum);
	}

	@Override
	public void act(float delta) {
		// The base act runs the actions first, then setLabel refreshes both labels every frame.
		super.act(delta);

		setLabel();
	}

	@Override
	public void clear() {
		System.out.println("winDialog.clear()");
		super.clear();
	}

	@Override
	public void hide(float time) {
		System.out.println("Class" + getClass());
		mainGroup.setVisible(true);
		ScaleToAction scaleDown = Actions.scaleTo(0f, 0f, time,
				Interpolation.swingIn);
		mainGroup.addAction(scaleDown);
		ishide = true;
		mengban.setVisible(false);
	}

	@Override
	public void show(float time) {
		System.out.println("Class" + getClass());
		// The x scale is corrected for the screen's aspect ratio. For example, 1920x1080 with
		// scale 0.9 gives 800 * 0.9 / 480 / 1.7778 = 0.84375 wide and 0.9 high.
		float ratio = MyGlobal.userScreenWidth
				/ (float) MyGlobal.userScreenHeight;
		float scale = 0.9f;
		if (MyGlobal.isLittlePhone) {
			scale = 0.8f;
		}

		// A 960x540 screen uses the smaller 0.8 scale, the same as isLittlePhone.
		if (MyGlobal.userScreenWidth == 960 && MyGlobal.userScreenHeight == 540) {
			scale = 0.8f;
		}
		mainGroup.setVisible(true);
		mainGroup.setScale(0);
		ScaleToAction scaleUp = Actions.scaleTo(800 * scale / 480.0f / ratio,
				scale, time, Interpolation.swingOut);

		mainGroup.addAction(scaleUp);
		ishide = false;
		mengban.setVisible(true);

		// The feature view is shown only when not running on desktop.
		if (!MyGlobal.isOnDesktop) {
			GameControl.showFeatureView();
		}
	}

	private void initBg() {
		// mengban is added to the dialog itself, not to mainGroup, so it is not scaled by show and
		// hide. Because initBg runs before init adds mainGroup, the overlay also draws beneath
		// mainGroup.
		mengban = new Image(
				MyGlobal.manager.get("background/mengban.png", Texture.class));
		diban = UiHandle.createImage("background/diban1.png");

		zidiban = UiHandle.createImage("neikuang", Assets.win_lost_dialog);
		biaotouImage = UiHandle.createImage("biaotou", Assets.win_lost_dialog);
		winImage = UiHandle.createImage("win", Assets.win_lost_dialog);
		light = UiHandle.createImage("light", Assets.win_lost_dialog);
		winImageDiban = UiHandle.createImage("win_kuang", Assets.win_lost_dialog);
		
		// These positions are in mainGroup coordinates, the same space as the info rows and stars.
		diban.setPosition(90, 50);
		zidiban.setPosition(100, 90);
		biaotouImage.setPosition(170, 320);
		winImageDiban.setPosition(135, 303);
		winImage.setPosition(290, 305);
		light.setPosition(315, 310);
		light.setOrigin(95.5f, 84.5f);
		light.setScale(1.5f);
		// Same endless spin as the item light: 36 degrees per second behind the win image.
		light.addAction(Actions.rotateTo(360000, 10000));
		addActor(mengban);
		mainGroup.addActor(diban);
		mainGroup.addActor(light);
		mainGroup.addActor(biaotouImage);
		mainGroup.addActor(winImageDiban);
		mainGroup.addActor(winImage);
		
	}

}

/*
 * Loads the select-screen assets, builds four chapter blocks into one scrollable levelGroup plus a
 * top bar, and runs the tutorial's step 2 when needed; dispose unloads the assets. A tap on an
 * open tile only records the level and sets level_selected. The next act then calls playLevel,
 * which spends power and shades out to the loading screen, or opens the power store. Locks and
 * star rows follow MyGlobal.unlock, both at build time and through setlevelGroupsArrayVisible.
 * Each chapter's cover follows unlockBig and opens UnlockByGoldDialog.
 */
package com.zenvonia.skatingman.screens.myStage;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.zenvonia.skatingman.common.Assets;
import com.zenvonia.skatingman.common.Constants;
import com.zenvonia.skatingman.common.DataControl;
import com.zenvonia.skatingman.common.LoadControl;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.common.MyImage;
import com.zenvonia.skatingman.common.MySoundHandle;
import com.zenvonia.skatingman.common.NewPlayerDirection;
import com.zenvonia.skatingman.myHandle.UiHandle;
import com.zenvonia.skatingman.screens.myDialog.StoreDialog;
import com.zenvonia.skatingman.screens.myDialog.UnlockByGoldDialog;

/**
 * Level selection: 40 levels in 4 chapters of 10, scrolled vertically. Each level shows its stars
 * or its lock, each locked chapter what unlocks it.
 */
public class MySelectLevelStage extends MyBaseStage {
	/** Level tiles and their locks; the tutorial's step 2 hides the first tile and its lock. */
	public MyImage[] xiaoguan = new MyImage[40];
	public MyImage[] xiaoguansuo = new MyImage[40];
	/** Set by the tutorial's step 2: go to sceneLevel. */
	public boolean level_selected = false;

	static final String[] CHAPTERS = { "city", "park", "worksite", "night" };
	Group levelGroup = new Group();
	Group[] levelGroupsArray = new Group[40];
	Group[] bigLevel = new Group[4];
	Label powerLabel, goldLabel;
	StoreDialog storeDialog;

	public MySelectLevelStage(float width, float height, boolean keepAspectRatio, SpriteBatch batch) {
		super(width, height, keepAspectRatio, batch);
		init();
	}

	private void init() {
		// Paired with unLoadforLevelSeletct in dispose.
		LoadControl.loadforLevelSeletct();
		addActor(UiHandle.createImage("background/select_diban.png"));
		addActor(levelGroup);
		for (int c = 0; c < 4; c++)
			initChapter(c);
		// Each chapter is 300 px below the one before; levelPosOnSelectScreen.y runs 180 to 480.
		levelGroup.setY((MyGlobal.levelPosOnSelectScreen.y - 180) * 3);
		addListener(new DragListener() {
			@Override
			public void dragStart(InputEvent event, float x, float y, int pointer) {
				// A drag is no tap: the tile under the finger is not entered.
				cancelTouchFocusExcept(this, getRoot());
			}

			@Override
			public void drag(InputEvent event, float x, float y, int pointer) {
				// getDeltaY moves the group with the finger. The 0 to 900 range is three chapter
				// heights of 300, which scrolls from the first chapter to the fourth.
				levelGroup.setY(Math.max(0, Math.min(900, levelGroup.getY() + getDeltaY())));
			}
		});

		Group top = new Group();
		top.addActor(UiHandle.createImage("tili", Assets.selectAtlas, 20, 425));
		top.addActor(UiHandle.createImage("gold", Assets.selectAtlas, 200, 425));
		powerLabel = new Label("", MyGlobal.labelStyle);
		powerLabel.setFontScale(1.5f);
		powerLabel.setPosition(70, 430);
		goldLabel = new Label("", MyGlobal.labelStyle);
		goldLabel.setFontScale(1.5f);
		goldLabel.setPosition(250, 430);
		top.addActor(powerLabel);
		top.addActor(goldLabel);
		addActor(top);

		if (MyGlobal.showNewPlayerDirection && NewPlayerDirection.needStep2)
			NewPlayerDirection.step2(this);
	}

	private void initChapter(final int c) {
		// Each chapter's picture and badge sit 300 px lower than the last. Scrolling levelGroup up
		// brings them into view.
		levelGroup.addActor(UiHandle.createImage(CHAPTERS[c] + "2", Assets.iconAtlas, 25, 190 - c * 300));
		levelGroup.addActor(UiHandle.createImage(CHAPTERS[c] + "biao1", Assets.iconAtlas, 15, 300 - c * 300));
		for (int i = c * 10; i < c * 10 + 10; i++) {
			final int level = i;
			Group tile = new Group();
			// Five columns, two rows per chapter. Example: level index 17 (chapter 1) gives x
			// 237+2·110=457 and y 257−300−1·115=−158.
			tile.setPosition(237 + i % 5 * 110, 257 - c * 300 - i % 10 / 5 * 115);
			// Every tile uses the same "city001" picture, whatever its chapter.
			xiaoguan[i] = UiHandle.createImage("city001", Assets.selectAtlas);
			xiaoguansuo[i] = UiHandle.createImage("lock", Assets.selectAtlas, 25, 25);
			Label number = new Label("" + (i + 1), MyGlobal.labelStyleWhite);
			number.setFontScale(2f);
			number.setPosition(35, 50);
			tile.addActor(xiaoguan[i]);
			tile.addActor(number);
			levelGroupsArray[i] = new Group();
			for (int s = 0; s < 3; s++)
				levelGroupsArray[i].addActor(UiHandle.createImage(s < MyGlobal.score[i] ? "star" : "star0",
						Assets.selectAtlas, 5 + s * 30, 5));
			tile.addActor(levelGroupsArray[i]);
			tile.addActor(xiaoguansuo[i]);
			// Must come after both arrays are filled for i, since it switches the lock and the
			// star row against each other.
			setTileUnlocked(i);
			tile.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					// A tap needs both the level and its chapter to be unlocked; otherwise it is
					// silent.
					if (MyGlobal.unlock[level] && MyGlobal.unlockBig[level / 10]) {
						MySoundHandle.getInstance().playButtonSound();
						MyGlobal.sceneLevel = level;
						// The choice is only recorded here, so playLevel runs from act rather than
						// inside the touch handling.
						level_selected = true;
					}
				}
			});
			levelGroup.addActor(tile);
		}

		bigLevel[c] = new Group();
		bigLevel[c].addActor(UiHandle.createImage("background/locked2.png", 0, 135 - c * 300));
		// The number comes from levelInfo row 1+10·c at column 7; chapter c=1, for example, reads
		// row 11.
		Label label = new Label("Unlock by " + MyGlobal.levelInfo[1 + 10 * c][7] + " stars or gold",
				MyGlobal.labelStyleWhite);
		label.setFontScale(1.5f);
		label.setPosition(260, 190 - c * 300);
		bigLevel[c].addActor(label);
		bigLevel[c].addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				MySoundHandle.getInstance().playButtonSound();
				// c is the chapter captured by initChapter, and every tap builds a fresh dialog.
				UnlockByGoldDialog dialog = new UnlockByGoldDialog(MySelectLevelStage.this, c);
				addActor(dialog);
				dialog.show(0.3f);
			}
		});
		levelGroup.addActor(bigLevel[c]);
		// The cover is shown while the chapter is locked.
		setBigLevelVisible(c, !MyGlobal.unlockBig[c]);
	}

	private void setTileUnlocked(int i) {
		xiaoguansuo[i].setVisible(!MyGlobal.unlock[i]);
		levelGroupsArray[i].setVisible(MyGlobal.unlock[i]);
	}

	/** Shows level index as unlocked, after an unlock. */
	public void setlevelGroupsArrayVisible(int index) {
		setTileUnlocked(index);
	}

	public void setBigLevelVisible(int index, boolean visible) {
		bigLevel[index].setVisible(visible);
	}

	/** Spends the level's power (free while infinite power lasts) and loads the level; without power the power store opens. */
	private void playLevel() {
		// Infinite power skips the power check, but spendLevelPower is still called.
		if (MyGlobal.showInfinitePower || MyGlobal.totalPower >= MyGlobal.levelPower) {
			DataControl.spendLevelPower();
			MyGlobal.nextScreen = Constants.NextScreen.Game_Screen;
			shadeOut(this, 0.3f, "LoadingScreen");
		} else {
			if (storeDialog == null) {
				storeDialog = new StoreDialog(this);
				addActor(storeDialog);
			}
			storeDialog.showPowerStore(0.3f);
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Both labels are rewritten every frame, so changes from dialogs show up without further
		// calls.
		powerLabel.setText(MyGlobal.totalPower + "/" + MyGlobal.maxPower);
		goldLabel.setText("" + MyGlobal.totalCoinNum);
		if (level_selected) {
			// Cleared before playLevel, so a tap leads to one call only.
			level_selected = false;
			playLevel();
		}
	}

	@Override
	public void dispose() {
		super.dispose();
		LoadControl.unLoadforLevelSeletct();
	}
}

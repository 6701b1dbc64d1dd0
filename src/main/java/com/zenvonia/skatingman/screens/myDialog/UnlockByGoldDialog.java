/*
 * Shows a confirmation panel for unlocking one scene with coins. The panel shows the scene's
 * alternative requirement and its coin price, both read from MyGlobal.levelInfo. The constructor
 * loads the common atlas, builds the yes and no buttons and the labels, and wires yes to unlock
 * and no to hide. unlock either spends the coins, records and saves the unlock, and refreshes the
 * level select screen, or closes the panel and opens the gold store when coins fall short.
 */
package com.zenvonia.skatingman.screens.myDialog;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.zenvonia.skatingman.common.Assets;
import com.zenvonia.skatingman.common.DataControl;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.common.MyImage;
import com.zenvonia.skatingman.common.MySoundHandle;
import com.zenvonia.skatingman.myHandle.UiHandle;
import com.zenvonia.skatingman.screens.myStage.MyBaseStage;
import com.zenvonia.skatingman.screens.myStage.MyGameStage;
import com.zenvonia.skatingman.screens.myStage.MySelectLevelStage;

public class UnlockByGoldDialog extends BaseDialog {
	StoreDialog storeDialog;
	MyImage dibanImage;
	MyImage yesImage1, noImage1;
	MyImage yesImage2, noImage2;
	MyImage starImage;
	MyImage goldImage;
	Button yesButton, noButton;
	Label label1, label2, label3, label4;
	


	MyImage mengban;
	public UnlockByGoldDialog(MyBaseStage stage, final int level) {
		super(stage);
		init(level);
	}

	private void init(final int level) {
		MyGlobal.manager.load("imagePackage/common/common.atlas", TextureAtlas.class);
		// finishLoading blocks until the atlas is loaded, so it can be fetched on the next line.
		MyGlobal.manager.finishLoading();
		Assets.commonAtlas = MyGlobal.manager.get("imagePackage/common/common.atlas", TextureAtlas.class);
		mengban = UiHandle.createImage("background/mengban.png");
		mengban.setVisible(false);
		this.addActor(mengban);
		dibanImage = UiHandle.createImage("background/diban2.png");
		dibanImage.setScale(0.85f);
		yesImage1 = UiHandle.createImage("yes", Assets.commonAtlas);
		yesImage2 = UiHandle.createImage("yes2", Assets.commonAtlas);

		noImage1 = UiHandle.createImage("no", Assets.commonAtlas);
		noImage2 = UiHandle.createImage("no2", Assets.commonAtlas);
		yesButton = new Button(yesImage1.getDrawable(), yesImage2.getDrawable());
		noButton = new Button(noImage1.getDrawable(), noImage2.getDrawable());

		dibanImage.setPosition(140, 130);
		yesButton.setPosition(220, 150);
		noButton.setPosition(420, 150);

		mainGroup.addActor(dibanImage);
		mainGroup.addActor(yesButton);
		mainGroup.addActor(noButton);

		starImage = UiHandle.createImage("star5", Assets.commonAtlas);
		goldImage = UiHandle.createImage("goid2", Assets.commonAtlas);

		yesButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				MySoundHandle.getInstance().playButtonSound();
				unlock(level);

				super.clicked(event, x, y);
			}

		});
		noButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				MySoundHandle.getInstance().playButtonSound();
				hide(0.3f);

				super.clicked(event, x, y);
			}

		});

		// A scene's data lives at row 1 + 10*level of levelInfo: column 7 is shown beside the star
		// image and column 8 is the coin price; e.g. level 2 reads row 21.
		label1 = new Label("Unlock by " + MyGlobal.levelInfo[1 + 10 * level][7], MyGlobal.labelStyle);
		label1.setPosition(250, 290);
		mainGroup.addActor(label1);
		
		label4 = new Label("         in Scence " + (level+1), MyGlobal.labelStyle);
		// Placed right after label1; the leading spaces leave room for the star image drawn at
		// that same x.
		label4.setPosition(250+label1.getWidth(), 290);
		mainGroup.addActor(label4);
		
		label2 = new Label("OR", MyGlobal.labelStyle);
		label2.setPosition(380, 250);
		mainGroup.addActor(label2);

		label3 = new Label( MyGlobal.levelInfo[1 + 10 * level][8] + " ", MyGlobal.labelStyle);
		label3.setPosition(360, 210);
		mainGroup.addActor(label3);

		starImage.setPosition(250+label1.getWidth(), 290);
		goldImage.setPosition(360+label3.getWidth(), 210);
	
		
		
		mainGroup.addActor(starImage);
		mainGroup.addActor(goldImage);
		mainGroup.setOrigin(400, 240);
		this.addActor(mainGroup);
	}

	public void hide(float time) {
		super.hide(time);
		mengban.setVisible(false);
	}

	public void shadeOut(final Stage stage, Float v, final String id) {
		super.shadeOut(stage, v, id);
	}

	public void show(float time) {
		super.show(time);
		mengban.setVisible(true);
	}

	// 检测自己的金币的数目信息
	public boolean unlock(final int stageseq) {
		// Integer.parseInt throws NumberFormatException if the price entry is not a plain integer.
		int Gold = Integer.parseInt(MyGlobal.levelInfo[1 + 10 * stageseq][8]);
		if (MyGlobal.totalCoinNum >= Gold) {
			// Scene s maps to index s*10 in unlock and s in unlockBig; e.g. scene 2 sets
			// unlock[20] and unlockBig[2].
			MyGlobal.unlock[stageseq*10] = true;
			MyGlobal.unlockBig[stageseq]  = true;
			DataControl.writeUnlock();
			// getClass()== matches only that exact class, not subclasses.
			if(localStage.getClass()==MySelectLevelStage.class){
				((MySelectLevelStage)localStage).setlevelGroupsArrayVisible(stageseq*10);
				((MySelectLevelStage)localStage).setBigLevelVisible(stageseq, false);
			}
			// Coins are deducted after the unlock is saved, and both coin and common data are
			// written before hiding.
			MyGlobal.totalCoinNum = (MyGlobal.totalCoinNum - Gold);
	
			DataControl.writeCoin();
			
			DataControl.writeCommon();
			hide(0.3f);
		} else {
			hide(0.3f);
			// A new StoreDialog is created on each shortfall; on the game stage it is also stored
			// in winDialog.storeDialog.
			storeDialog = new StoreDialog(localStage);
			localStage.addActor(storeDialog);
			storeDialog.showGoldStore(0.3f);
			if(localStage.getClass()==MyGameStage.class){
				((MyGameStage)localStage).winDialog.storeDialog = storeDialog;
			}
		}

		// Returns true in both branches, so the result does not tell whether coins were spent.
		return true;
	}

}

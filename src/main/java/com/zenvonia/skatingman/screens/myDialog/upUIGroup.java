/*
 * Builds the gold counter and the medal once. The constructor sets shownCoinNum and
 * MyGlobal.targetCoinNum to totalCoinNum; after that, other code raises targetCoinNum and act
 * walks the label toward it. The medal is published in MyGlobal.upUIMedal, opens a new
 * UnLockActionDialog on every tap, and wobbles forever when checkMedalDancing finds an action
 * ready.
 */
package com.zenvonia.skatingman.screens.myDialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.zenvonia.skatingman.common.Assets;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.common.MyImage;
import com.zenvonia.skatingman.common.MySoundHandle;
import com.zenvonia.skatingman.myHandle.UiHandle;
import com.zenvonia.skatingman.screens.myStage.MyBaseStage;

/**
 * The collection screen's top bar: the gold counter, which counts towards MyGlobal.targetCoinNum
 * where the flying coins land, and the medal that opens the actions.
 */
public class upUIGroup extends BaseDialog {
	Label goldLabel;
	int shownCoinNum;

	public upUIGroup(final MyBaseStage stage) {
		super(stage);
		shownCoinNum = MyGlobal.totalCoinNum;
		// Resetting the target keeps a value left from an earlier screen from making the counter
		// run as soon as the bar appears.
		MyGlobal.targetCoinNum = MyGlobal.totalCoinNum;
		addActor(UiHandle.createImage("jinbidiban", Assets.collectScreenAtlas, 420, 425));
		addActor(UiHandle.createImage("gold", Assets.collectScreenAtlas, 425, 430));
		goldLabel = new Label("" + shownCoinNum, MyGlobal.labelStyle);
		goldLabel.setFontScale(1.5f);
		goldLabel.setPosition(470, 433);
		addActor(goldLabel);

		MyGlobal.upUIMedal = UiHandle.createImage("medal", Assets.collectScreenAtlas, 700, 410);
		MyGlobal.upUIMedal.setOrigin(30, 30);
		MyGlobal.upUIMedal.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				MySoundHandle.getInstance().playButtonSound();
				UnLockActionDialog dialog = new UnLockActionDialog(stage);
				stage.addActor(dialog);
				dialog.show(0.3f);
			}
		});
		addActor(MyGlobal.upUIMedal);
		// Whether the medal wobbles is decided once, at construction, and is not checked again in
		// act.
		if (checkMedalDancing())
			MyGlobal.upUIMedal.addAction(Actions.forever(Actions.sequence(Actions.rotateTo(15, 0.2f),
					Actions.rotateTo(-15, 0.4f), Actions.rotateTo(0, 0.2f))));
	}

	/** True while an action's count is reached and the action not yet taken, as UnLockActionDialog counts. */
	public static boolean checkMedalDancing() {
		// Counts slots with anything collected among the 40, not the total quantity collected.
		int count = 0;
		for (int i = 0; i < 40; i++)
			if (MyGlobal.collectionMap[i] > 0)
				count++;
		for (int i = 0; i < 8; i++)
			if (MyGlobal.actionMap[i] == 0 && (i == 0 ? count >= 1 : count >= i * 3))
				return true;
		return false;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (shownCoinNum != MyGlobal.targetCoinNum) {
			// Each frame moves a tenth of the gap plus one, so the counter reaches the target
			// exactly and never overshoots. Example: a gap of 25 steps 3 (25/10+1), a gap of 5
			// steps 1, and a gap of -25 steps -3.
			shownCoinNum += (MyGlobal.targetCoinNum - shownCoinNum) / 10 + Integer.signum(MyGlobal.targetCoinNum - shownCoinNum);
			goldLabel.setText("" + shownCoinNum);
		}
	}
}

/*
 * With level 1 unlocked and 5 power, checks the locks and chapter markers on level select.
 * Scrolling must stop at the last chapter and come back, and a drag that starts on a level must
 * spend nothing. Tapping level 1 must then play it for one power.
 */
package com.zenvonia.skatingman.screens.myStage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.zenvonia.skatingman.PhoneTest;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.screens.GameScreen;

import org.junit.Test;

public class LevelSelectTest extends PhoneTest {
	@Override
	protected void saved(SharedPreferences.Editor data) {
		super.saved(data);
		data.putBoolean("unlock_1", true).putInt("score_0", 2).putInt("totalPower", 5);
	}

	@Test
	public void scrollsToTheLastChapterAndAnUnlockedLevelSpendsPowerAndIsPlayed() {
		toLevelSelect();
		assertTrue(phone.onGl(() -> stage(MySelectLevelStage.class).xiaoguansuo[2].isVisible()));
		assertFalse(phone.onGl(() -> stage(MySelectLevelStage.class).xiaoguansuo[1].isVisible()));
		assertTrue(phone.onGl(() -> stage(MySelectLevelStage.class).bigLevel[1].isVisible()));
		// Each drag moves the finger 300 px up; four make 1200, yet levelGroup is expected to stop
		// at y 900.
		for (int i = 0; i < 4; i++)
			phone.drag(500, 400, 500, 100);
		assertEquals(900, phone.onGl(() -> stage(MySelectLevelStage.class).levelGroup.getY()), 0);
		for (int i = 0; i < 4; i++)
			phone.drag(500, 100, 500, 400);
		phone.drag(287, 173, 287, 300);
		phone.wait(0.5f);
		// Still 5: the drag over a level did not start it.
		assertEquals(5, (int) phone.onGl(() -> MyGlobal.totalPower));
		assertEquals(0, phone.onGl(() -> stage(MySelectLevelStage.class).levelGroup.getY()), 0);
		tap(() -> stage(MySelectLevelStage.class).xiaoguan[1]);
		waitForScreen(GameScreen.class);
		assertEquals(1, (int) phone.onGl(() -> MyGlobal.sceneLevel));
		assertEquals(4, savedData().getInt("totalPower", 0));
	}
}

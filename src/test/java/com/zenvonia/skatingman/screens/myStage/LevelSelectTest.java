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
	public void anUnlockedLevelSpendsPowerAndIsPlayed() {
		toLevelSelect();
		assertTrue(phone.onGl(() -> stage(MySelectLevelStage.class).xiaoguansuo[2].isVisible()));
		assertFalse(phone.onGl(() -> stage(MySelectLevelStage.class).xiaoguansuo[1].isVisible()));
		assertTrue(phone.onGl(() -> stage(MySelectLevelStage.class).bigLevel[1].isVisible()));
		tap(() -> stage(MySelectLevelStage.class).xiaoguan[1]);
		waitForScreen(GameScreen.class);
		assertEquals(1, (int) phone.onGl(() -> MyGlobal.sceneLevel));
		assertEquals(4, savedData().getInt("totalPower", 0));
	}
}

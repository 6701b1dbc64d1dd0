/*
 * Rides level 1 to 22.5 and holds a jump over the trap to win. It checks that unlock_2 and score_1
 * are saved and that each coin picked counts as 100. Next must open the power store and shrink the
 * win dialog to nothing. With 2 power, a double-tapped restart must cost one point.
 */
package com.zenvonia.skatingman.screens.myDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.zenvonia.skatingman.PhoneTest;
import com.zenvonia.skatingman.common.MyGlobal;

import org.junit.Test;

public class WinTest extends PhoneTest {
	@Override
	protected void saved(SharedPreferences.Editor data) {
		super.saved(data);
		data.putBoolean("unlock_1", true).putInt("totalPower", 1).putInt("totalCoinNum", 0);
	}

	@Test
	public void jumpingTheTrapWinsStarsCoinsTheItemAndTheNextLevelWhoseNextNeedsPower() {
		startLevel(1);
		rideTo(22.5f);
		phone.tap(697, 300);
		phone.press(115, 365);
		waitFor("the win dialog", 15, () -> MyGlobal.isWon && MyGlobal.gameStage.winDialog != null);
		phone.release(115, 365);
		assertTrue(savedData().getBoolean("unlock_2", false));
		assertTrue(savedData().getInt("score_1", 0) > 0);
		int coins = phone.onGl(() -> MyGlobal.curCoinNum);
		assertTrue(coins > 0 && phone.onGl(() -> MyGlobal.curItemNum) > 0);
		phone.wait(2.5f);
		// After 2.5 s, 3 coins picked would give a totalCoinNum of 300, starting from the saved 0.
		assertEquals(coins * 100, (int) phone.onGl(() -> MyGlobal.totalCoinNum));
		tap(() -> MyGlobal.gameStage.winDialog.nextButton);
		waitFor("the power store", 3, () -> MyGlobal.frontDialog instanceof StoreDialog);
		phone.wait(0.5f);
		assertEquals(0, phone.onGl(() -> MyGlobal.gameStage.winDialog.mainGroup.getScaleX()), 0.01f);

		phone.onGl(() -> MyGlobal.totalPower = 2);
		tap(() -> ((StoreDialog) MyGlobal.frontDialog).exitImage2);
		waitFor("the store to close", 3, () -> MyGlobal.frontDialog == null);
		tap(() -> MyGlobal.gameStage.winDialog.restartButton);
		tap(() -> MyGlobal.gameStage.winDialog.restartButton);
		waitFor("the restart", 5, () -> !MyGlobal.isWon);
		phone.wait(1f);
		// 2 - 1 = 1: the second restart tap costs no extra power.
		assertEquals(1, savedData().getInt("totalPower", 0));
	}
}

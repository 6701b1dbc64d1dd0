/*
 * Starts with 1000 coins and opens the daily dialog from the start screen. Claiming day one must
 * give 1100 coins in memory and in the saved data, with the bonus day count at -1. A second tap on
 * the same spot must leave the coins at 1100.
 */
package com.zenvonia.skatingman;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import com.doodlemobile.gamecenter.cache.DGlobalPrefences;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.screens.StartScreen;
import com.zenvonia.skatingman.screens.myDialog.DailyDialog;

import org.junit.Test;

public class DailyTest extends PhoneTest {
	@Override
	protected void saved(SharedPreferences.Editor data) {
		super.saved(data);
		data.putInt("totalCoinNum", 1000);
	}

	@Test
	public void theFirstDayPaysOnceAndShowsClaimed() {
		waitForScreen(StartScreen.class);
		// The same spot that NoNetworkTest uses to reach the daily reward.
		phone.tap(385, 465);
		waitFor("the daily dialog", 3, () -> MyGlobal.frontDialog instanceof DailyDialog);
		phone.wait(0.5f);
		phone.tap(185, 180);
		phone.wait(0.5f);
		assertEquals(1100, (int) phone.onGl(() -> MyGlobal.totalCoinNum));
		assertEquals(1100, savedData().getInt("totalCoinNum", 0));
		assertEquals(-1, (int) phone.onGl(() -> DGlobalPrefences.GetBonusDayCount(DGlobalPrefences.serverTime)));
		phone.tap(185, 180);
		phone.wait(0.5f);
		assertEquals(1100, (int) phone.onGl(() -> MyGlobal.totalCoinNum));
	}
}

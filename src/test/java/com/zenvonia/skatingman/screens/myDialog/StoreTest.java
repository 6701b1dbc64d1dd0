/*
 * Walks through the store that opens when level 0 is tapped with no power. The power item sells
 * for goldInneed[0] coins. With no coins, the same item slides to the gold page, where an unpaid
 * pack only logs that billing is unavailable. The arrows slide between the pages and both exits
 * close the store. Reopening starts on the power page, and back returns to the start screen.
 */
package com.zenvonia.skatingman.screens.myDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.zenvonia.skatingman.PhoneTest;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.screens.SelectLevelScreen;
import com.zenvonia.skatingman.screens.StartScreen;
import com.zenvonia.skatingman.screens.myStage.MySelectLevelStage;

import org.junit.Test;

public class StoreTest extends PhoneTest {
	@Override
	protected void saved(SharedPreferences.Editor data) {
		super.saved(data);
		data.putInt("totalPower", 0).putInt("totalCoinNum", 100000);
	}

	@Test
	public void withoutPowerTheStoreSellsPowerForCoinsAndBillsGold() {
		toLevelSelect();
		tap(() -> stage(MySelectLevelStage.class).xiaoguan[0]);
		waitFor("the power store", 3, () -> MyGlobal.frontDialog instanceof StoreDialog);
		phone.wait(0.5f);
		// The store lies over level select and does not change the screen.
		assertTrue(phone.onGl(() -> MyGlobal.currentScreen instanceof SelectLevelScreen));

		int price = phone.onGl(() -> ((StoreDialog) MyGlobal.frontDialog).goldInneed[0]);
		tap(() -> ((StoreDialog) MyGlobal.frontDialog).imgs2[0]);
		phone.wait(0.3f);
		assertEquals(100000 - price, savedData().getInt("totalCoinNum", 0));
		assertTrue(savedData().getInt("totalPower", 0) > 0);

		// An assignment is an expression, so this lambda is a Callable returning 0; the state
		// changes on the GL thread, where the game reads it.
		phone.onGl(() -> MyGlobal.totalCoinNum = 0);
		tap(() -> ((StoreDialog) MyGlobal.frontDialog).imgs2[0]);
		waitFor("the gold page", 3, () -> ((StoreDialog) MyGlobal.frontDialog).mainGroup.getX() <= -799);
		tap(() -> ((StoreDialog) MyGlobal.frontDialog).imgs[0]);
		assertTrue(logged("Store", "billing unavailable: hint_5000"));
		assertEquals(0, (int) phone.onGl(() -> MyGlobal.totalCoinNum));

		tap(() -> ((StoreDialog) MyGlobal.frontDialog).jiantou1);
		waitFor("the power page", 3, () -> ((StoreDialog) MyGlobal.frontDialog).mainGroup.getX() >= -1);
		tap(() -> ((StoreDialog) MyGlobal.frontDialog).jiantou2);
		waitFor("the gold page", 3, () -> ((StoreDialog) MyGlobal.frontDialog).mainGroup.getX() <= -799);
		tap(() -> ((StoreDialog) MyGlobal.frontDialog).exitImage);
		waitFor("the store to close", 3, () -> MyGlobal.frontDialog == null);

		phone.onGl(() -> MyGlobal.totalPower = 0);
		phone.wait(0.5f);
		tap(() -> stage(MySelectLevelStage.class).xiaoguan[0]);
		waitFor("the power store", 3, () -> MyGlobal.frontDialog instanceof StoreDialog);
		// x 0 means the reopened store starts on the power page, not on the gold page it was
		// closed on.
		assertEquals(0, phone.onGl(() -> ((StoreDialog) MyGlobal.frontDialog).mainGroup.getX()), 0);
		phone.wait(0.5f);
		tap(() -> ((StoreDialog) MyGlobal.frontDialog).exitImage2);
		waitFor("the store to close", 3, () -> MyGlobal.frontDialog == null);
		phone.back();
		waitForScreen(StartScreen.class);
	}
}

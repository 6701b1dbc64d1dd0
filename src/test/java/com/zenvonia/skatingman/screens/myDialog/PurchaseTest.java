/*
 * Checks the gold packs. With no power, level 0 opens the power store, and with no coins the power
 * item slides to the gold page. Paid, the first pack adds 5000 coins and leaves ads on, while the
 * second adds 13000 and turns them off.
 */
package com.zenvonia.skatingman.screens.myDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.doodlemobile.gamecenter.billing.Store;
import com.zenvonia.skatingman.PhoneTest;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.screens.myStage.MySelectLevelStage;

import org.junit.Test;

public class PurchaseTest extends PhoneTest {
	@Override
	protected void saved(SharedPreferences.Editor data) {
		super.saved(data);
		data.putInt("totalPower", 0).putInt("totalCoinNum", 0).putBoolean("isAdFree", false);
	}

	@Test
	public void paidPacksCreditCoinsAndAllButTheFirstTurnAdsOff() {
		toLevelSelect();
		tap(() -> stage(MySelectLevelStage.class).xiaoguan[0]);
		waitFor("the power store", 3, () -> MyGlobal.frontDialog instanceof StoreDialog);
		phone.wait(0.5f);
		tap(() -> ((StoreDialog) MyGlobal.frontDialog).imgs2[0]);
		// mainGroup at x -799 or less means the store has slid to the gold page.
		waitFor("the gold page", 3, () -> ((StoreDialog) MyGlobal.frontDialog).mainGroup.getX() <= -799);

		Store.setAnswerPaid(true);
		tap(() -> ((StoreDialog) MyGlobal.frontDialog).imgs[0]);
		assertEquals(5000, savedData().getInt("totalCoinNum", 0));
		assertFalse(savedData().getBoolean("isAdFree", true));
		tap(() -> ((StoreDialog) MyGlobal.frontDialog).imgs[1]);
		// 5000 + 13000 = 18000: the second pack adds to the first.
		assertEquals(18000, savedData().getInt("totalCoinNum", 0));
		assertTrue(savedData().getBoolean("isAdFree", false));
		assertTrue(logged("Store", "consumed hint_13000"));
	}
}

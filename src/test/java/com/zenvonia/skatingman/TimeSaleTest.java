/*
 * Checks buying the timed offer from the start screen. With no network a Toast refuses the
 * purchase. With billing not answering paid, the tap only logs that billing is unavailable and
 * credits nothing. Once Store answers paid, the offer adds 5000 coins, saves unlockBig_3, raises
 * maxPower to 30, turns ads off and goes away.
 */
package com.zenvonia.skatingman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.doodlemobile.gamecenter.billing.Store;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.screens.StartScreen;
import com.zenvonia.skatingman.screens.myDialog.TimeSaleDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TimeSaleTest extends PhoneTest {
	@Override
	protected void saved(SharedPreferences.Editor data) {
		super.saved(data);
		// The 100 starting coins make the credit show in the total: 100 + 5000 = 5100.
		data.putBoolean("showTimeSale", true).putFloat("timeSaleDaojishi", 3725).putInt("totalCoinNum", 100);
	}

	@Test
	public void theOfferIsBoughtThroughBillingAndCreditsItsGoods() {
		waitForScreen(StartScreen.class);
		phone.tap(760, 420);
		waitFor("the time sale", 3, () -> MyGlobal.frontDialog instanceof TimeSaleDialog);
		phone.wait(0.5f);
		assertTrue(phone.onGl(() -> MyGlobal.timeSaleDialog == MyGlobal.frontDialog));
		phone.network(false);
		phone.tap(400, 370);
		assertEquals("Please connect Network", ShadowToast.getTextOfLatestToast());
		phone.network(true);
		phone.tap(400, 370);
		// The same tap with the network on reaches billing; the coins must stay at 100.
		assertTrue(logged("Store", "billing unavailable: time_sale"));
		assertEquals(100, (int) phone.onGl(() -> MyGlobal.totalCoinNum));

		Store.setAnswerPaid(true);
		phone.tap(400, 370);
		phone.wait(0.5f);
		assertEquals(5100, savedData().getInt("totalCoinNum", 0));
		assertTrue(savedData().getBoolean("unlockBig_3", false));
		assertEquals(30, savedData().getInt("maxPower", 0));
		assertTrue(savedData().getBoolean("isAdFree", false));
		assertFalse(phone.onGl(() -> MyGlobal.showTimeSale || MyGlobal.frontDialog != null));
		assertTrue(logged("Store", "consumed time_sale"));
	}
}

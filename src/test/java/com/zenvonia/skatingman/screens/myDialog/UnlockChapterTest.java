/*
 * Checks buying chapter 1 from level select. With 1000 coins, yes opens the gold store and nothing
 * is unlocked. A paid first pack brings the total to 6000, and then yes unlocks chapter 1, both
 * saved and in memory, and closes the dialog.
 */
package com.zenvonia.skatingman.screens.myDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.doodlemobile.gamecenter.billing.Store;
import com.zenvonia.skatingman.PhoneTest;
import com.zenvonia.skatingman.common.MyGlobal;

import org.junit.Test;

public class UnlockChapterTest extends PhoneTest {
	@Override
	protected void saved(SharedPreferences.Editor data) {
		super.saved(data);
		data.putInt("totalCoinNum", 1000).putBoolean("unlock_10", true);
	}

	@Test
	public void tooLittleGoldOpensTheGoldStoreThenTheChapterIsBought() {
		toLevelSelect();
		phone.tap(400, 240);
		waitFor("the unlock dialog", 3, () -> MyGlobal.frontDialog instanceof UnlockByGoldDialog);
		phone.wait(0.5f);
		tap(() -> ((UnlockByGoldDialog) MyGlobal.frontDialog).yesButton);
		waitFor("the gold store", 3, () -> MyGlobal.frontDialog instanceof StoreDialog);
		assertFalse(savedData().getBoolean("unlockBig_1", false));

		Store.setAnswerPaid(true);
		phone.wait(0.5f);
		tap(() -> ((StoreDialog) MyGlobal.frontDialog).imgs[0]);
		// 1000 + 5000 = 6000, so the pack is credited at once.
		assertEquals(6000, savedData().getInt("totalCoinNum", 0));
		phone.back();
		phone.wait(0.5f);

		phone.tap(400, 240);
		waitFor("the unlock dialog", 3, () -> MyGlobal.frontDialog instanceof UnlockByGoldDialog);
		phone.wait(0.5f);
		tap(() -> ((UnlockByGoldDialog) MyGlobal.frontDialog).yesButton);
		phone.wait(0.5f);
		assertTrue(savedData().getBoolean("unlockBig_1", false));
		// 6000 - 4000 = 2000 is the chapter's price, more than the 1000 first saved.
		assertEquals(4000, savedData().getInt("totalCoinNum", 0));
		assertTrue(phone.onGl(() -> MyGlobal.frontDialog == null && MyGlobal.unlockBig[1]));
	}
}

/*
 * Dies at the level 1 trap with 200 coins, where the revive button opens the gold store. After a
 * paid pack and the back key, the same button revives for 300 coins, with the player back near x
 * 22.
 */
package com.zenvonia.skatingman.screens.myDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;

import com.doodlemobile.gamecenter.billing.Store;
import com.zenvonia.skatingman.PhoneTest;
import com.zenvonia.skatingman.common.MyGlobal;

import org.junit.Test;

public class ReviveTest extends PhoneTest {
	@Override
	protected void saved(SharedPreferences.Editor data) {
		super.saved(data);
		data.putBoolean("unlock_1", true).putInt("totalCoinNum", 200);
	}

	@Test
	public void tooFewCoinsOpenTheGoldStoreThenThreeHundredReviveAtTheCheckpoint() {
		startLevel(1);
		rideTo(40);
		waitFor("the revive dialog", 5, () -> MyGlobal.frontDialog instanceof ReviveDialog);
		// Held here because the front dialog becomes the store in between, and the revive button
		// is tapped again after the store closes.
		ReviveDialog revive = phone.onGl(() -> (ReviveDialog) MyGlobal.frontDialog);
		phone.wait(0.5f);
		tap(() -> revive.okImage1);
		waitFor("the gold store", 3, () -> MyGlobal.frontDialog instanceof StoreDialog);

		Store.setAnswerPaid(true);
		phone.wait(0.5f);
		tap(() -> ((StoreDialog) MyGlobal.frontDialog).imgs[0]);
		phone.back();
		phone.wait(0.5f);
		int coins = phone.onGl(() -> MyGlobal.totalCoinNum);
		tap(() -> revive.okImage1);
		phone.wait(1f);
		assertFalse(phone.onGl(() -> MyGlobal.isDead));
		assertEquals(coins - 300, savedData().getInt("totalCoinNum", 0));
		// The player must be within 1.5 of 22, short of the trap at 40.
		assertEquals(22f, phone.onGl(() -> MyGlobal.player.getBodyPos().x), 1.5f);
	}
}

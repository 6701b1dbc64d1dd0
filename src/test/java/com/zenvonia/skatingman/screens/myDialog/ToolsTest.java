/*
 * With 400 coins in level 0, the first tool is bought for 200 and switched on. With the 200 left,
 * the second tool opens the gold store and stays off.
 */
package com.zenvonia.skatingman.screens.myDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.zenvonia.skatingman.PhoneTest;
import com.zenvonia.skatingman.common.MyGlobal;

import org.junit.Test;

public class ToolsTest extends PhoneTest {
	@Override
	protected void saved(SharedPreferences.Editor data) {
		super.saved(data);
		data.putInt("totalCoinNum", 400);
	}

	@Test
	public void aToolIsBoughtBeforeTheRideAndTooFewCoinsOpenTheGoldStore() {
		startLevel(0);
		tap(() -> MyGlobal.gameStage.gameUIGroup.toolGroups[0]);
		phone.wait(0.3f);
		assertTrue(phone.onGl(() -> MyGlobal.useItem1));
		assertEquals(200, (int) phone.onGl(() -> MyGlobal.totalCoinNum));
		tap(() -> MyGlobal.gameStage.gameUIGroup.toolGroups[1]);
		waitFor("the gold store", 3, () -> MyGlobal.frontDialog instanceof StoreDialog);
		assertFalse(phone.onGl(() -> MyGlobal.useItem2));
	}
}

/*
 * Checks the collection screen: with collect_0 at 1, only item 0 shows. On the tab at (331, 105),
 * achievement 5 shows no get button and tapping it pays nothing. Achievement 4, reached with
 * ach_num_4 at 1, pays 100 coins and saves its level as 1.
 */
package com.zenvonia.skatingman.screens.myStage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.zenvonia.skatingman.PhoneTest;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.screens.CollectionScreen;
import com.zenvonia.skatingman.screens.StartScreen;

import org.junit.Test;

public class CollectionTest extends PhoneTest {
	@Override
	protected void saved(SharedPreferences.Editor data) {
		super.saved(data);
		data.putInt("collect_0", 1).putInt("ach_num_4", 1).putInt("totalCoinNum", 500);
	}

	@Test
	public void itemsShowFoundAndAReachedAchievementPaysItsTier() {
		waitForScreen(StartScreen.class);
		phone.tap(235, 455);
		waitForScreen(CollectionScreen.class);
		assertTrue(phone.onGl(() -> stage(MyCollectionStage.class).item[0].isVisible()));
		assertFalse(phone.onGl(() -> stage(MyCollectionStage.class).item[1].isVisible()));

		phone.tap(331, 105);
		phone.wait(0.5f);
		assertFalse(phone.onGl(() -> stage(MyCollectionStage.class).get[5].isVisible()));
		tap(() -> stage(MyCollectionStage.class).get[5]);
		assertEquals(500, (int) phone.onGl(() -> MyGlobal.totalCoinNum));
		tap(() -> stage(MyCollectionStage.class).get[4]);
		phone.wait(1f);
		assertEquals(600, savedData().getInt("totalCoinNum", 0));
		assertEquals(1, savedData().getInt("ach_level_4", 0));
		// targetCoinNum follows the new total, 500 + 100 = 600.
		assertEquals(600, (int) phone.onGl(() -> MyGlobal.targetCoinNum));

		phone.back();
		waitForScreen(StartScreen.class);
	}
}

/*
 * On the start screen the tipsOfMore marker starts visible. Tapping 395,345 logs a more-games
 * request, saves hasFirstTapMoreGame as true and hides the marker.
 */
package com.zenvonia.skatingman;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenvonia.skatingman.screens.StartScreen;
import com.zenvonia.skatingman.screens.myStage.MyStartStage;

import org.junit.Test;

public class MoreGamesTest extends PhoneTest {
	@Test
	public void moreGamesAsksThePublisherAndItsTipGoesForGood() {
		waitForScreen(StartScreen.class);
		assertTrue(phone.onGl(() -> stage(MyStartStage.class).tipsOfMore.isVisible()));
		phone.tap(395, 345);
		assertTrue(logged("Platform", "more games"));
		assertTrue(savedData().getBoolean("hasFirstTapMoreGame", false));
		assertFalse(phone.onGl(() -> stage(MyStartStage.class).tipsOfMore.isVisible()));
	}
}

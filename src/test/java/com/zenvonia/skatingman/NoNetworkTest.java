/*
 * With the network off, tapping the daily-reward spot must show "Please connect Network" and leave
 * MyGlobal.frontDialog null.
 */
package com.zenvonia.skatingman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.screens.StartScreen;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class NoNetworkTest extends PhoneTest {
	@Test
	public void withoutNetworkTheDailyRewardAsksForIt() {
		waitForScreen(StartScreen.class);
		phone.network(false);
		phone.tap(385, 465);
		phone.wait(0.5f);
		assertEquals("Please connect Network", ShadowToast.getTextOfLatestToast());
		assertNull(phone.onGl(() -> MyGlobal.frontDialog));
	}
}

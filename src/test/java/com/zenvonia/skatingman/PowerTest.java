/*
 * Saves five power points last refilled 550 seconds ago, then checks the refill for the time the
 * game was closed, the refill while it runs, and the cap at maxPower.
 */
package com.zenvonia.skatingman;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.screens.StartScreen;

import org.junit.Test;

public class PowerTest extends PhoneTest {
	@Override
	protected void saved(SharedPreferences.Editor data) {
		super.saved(data);
		long now = System.currentTimeMillis() / 1000;
		// 3 * 180 + 10 is 550 seconds: three whole 180-second refill steps with ten seconds over,
		// so the first assertion expects 5 + 3 = 8.
		data.putInt("totalPower", 5).putLong("lastPowerTime", now - 3 * 180 - 10).putLong("lastLogoutTime", now - 3 * 180 - 10);
	}

	@Test
	public void powerComesBackForTheTimeClosedAndWhileRunning() {
		waitForScreen(StartScreen.class);
		assertEquals(8, (int) phone.onGl(() -> MyGlobal.totalPower));
		phone.onGl(() -> MyGlobal.gameTime = MyGlobal.testTime);
		phone.wait(0.2f);
		assertEquals(9, savedData().getInt("totalPower", 0));
		// A block lambda needs return null to serve as a Callable; starting at maxPower, passing
		// the test time again must leave totalPower at maxPower.
		phone.onGl(() -> { MyGlobal.totalPower = MyGlobal.maxPower; MyGlobal.gameTime = MyGlobal.testTime + 1; return null; });
		phone.wait(0.2f);
		assertEquals((int) phone.onGl(() -> MyGlobal.maxPower), (int) phone.onGl(() -> MyGlobal.totalPower));
	}
}

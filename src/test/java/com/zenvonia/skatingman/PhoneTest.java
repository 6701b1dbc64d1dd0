package com.zenvonia.skatingman;

import static org.junit.Assert.assertTrue;

import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.phone.Phone;
import com.zenvonia.skatingman.screens.BaseScreen;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** Base of the tests: each starts MainActivity on the stand-in phone, as the README's start does. */
@RunWith(RobolectricTestRunner.class)
public abstract class PhoneTest {
	protected Phone phone = new Phone();

	@After
	public void stopPhone() {
		phone.stop();
	}

	/** Waits, as the phone's wait step, until the condition holds on the game's thread. */
	protected void waitFor(String what, float seconds, Callable<Boolean> condition) {
		for (float t = 0; t < seconds; t += 0.1f) {
			if (phone.onGl(condition))
				return;
			phone.wait(0.1f);
		}
		assertTrue("timed out waiting for " + what, phone.onGl(condition));
	}

	protected void waitForScreen(Class<? extends BaseScreen> screen) {
		waitFor(screen.getSimpleName(), 20, () -> MyGlobal.currentScreen != null && MyGlobal.currentScreen.getClass() == screen);
		phone.wait(0.5f);
	}
}

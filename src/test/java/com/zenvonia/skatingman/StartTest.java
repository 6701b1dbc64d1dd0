/*
 * With no saved preferences, checks that the first run shows the tutorial overlay past step 1 with
 * no coins, and that postTask runs its task on the GL thread.
 */
package com.zenvonia.skatingman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.common.NewPlayerDirection;
import com.zenvonia.skatingman.screens.StartScreen;

import org.junit.Test;

public class StartTest extends PhoneTest {
	@Override
	protected void saved(SharedPreferences.Editor data) {
	}

	@Test
	public void aFirstRunLoadsTheStartScreenWithTheTutorialOverlay() {
		waitForScreen(StartScreen.class);
		assertTrue(phone.onGl(() -> NewPlayerDirection.isOnDirection && !NewPlayerDirection.needStep1));
		assertEquals(0, (int) phone.onGl(() -> MyGlobal.totalCoinNum));

		// A one-element array, because a lambda can only write to an effectively final local
		// through it.
		Thread[] ranOn = new Thread[1];
		Thread gl = phone.onGl(() -> {
			MyGlobal.game.postTask(() -> ranOn[0] = Thread.currentThread());
			return Thread.currentThread();
		});
		phone.wait(0.2f);
		assertEquals(gl, ranOn[0]);
	}
}

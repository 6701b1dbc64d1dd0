/*
 * Plays level 1 from an empty save. Each tutorial prompt pauses the game, and the test holds,
 * releases or taps where that prompt asks. It then expects the win, the rate dialog and the
 * time-sale and infinite-power flags set, with the tutorial flag cleared.
 */
package com.zenvonia.skatingman;

import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.screens.GameScreen;
import com.zenvonia.skatingman.screens.StartScreen;

import org.junit.Test;

public class TutorialTest extends PhoneTest {
	/**
	 * Left empty and without super.saved, so the run starts with nothing saved.
	 */
	@Override
	protected void saved(SharedPreferences.Editor data) {
	}

	@Test
	public void theFirstRunRidesLevelOneThroughTheTutorialToTheWin() {
		waitForScreen(StartScreen.class);
		phone.tap(455, 265);
		waitForScreen(GameScreen.class);
		phone.press(115, 365);
		waitFor("squat prompt", 20, () -> MyGlobal.isPaused);
		phone.release(115, 365);
		phone.tap(697, 414);
		waitFor("accelerate prompt", 20, () -> MyGlobal.isPaused);
		phone.wait(1.5f);
		phone.press(115, 365);
		waitFor("jump prompt", 20, () -> MyGlobal.isPaused);
		phone.release(115, 365);
		phone.wait(1.5f);
		phone.tap(697, 301);
		waitFor("the win", 20, () -> MyGlobal.isWon);
		waitFor("the rate dialog", 5, () -> MyGlobal.rateShow);
		assertTrue(phone.onGl(() -> MyGlobal.showTimeSale && MyGlobal.showInfinitePower && !MyGlobal.showNewPlayerDirection));
		phone.shot("tutorial_win");
	}
}

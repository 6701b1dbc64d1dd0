/*
 * Opens the pause dialog three ways in level 1: the button at (35, 15), the back key, and an app
 * pause and resume. It checks that resume at (400, 137) lets the ride go on and that settings at
 * (400, 332) return to the pause dialog. The menu button at (400, 267) must go to level select.
 */
package com.zenvonia.skatingman.screens.myDialog;

import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.zenvonia.skatingman.PhoneTest;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.screens.SelectLevelScreen;

import org.junit.Test;

public class PauseTest extends PhoneTest {
	@Override
	protected void saved(SharedPreferences.Editor data) {
		super.saved(data);
		data.putBoolean("unlock_1", true);
	}

	@Test
	public void pauseFromTheButtonTheBackKeyAndTheAppThenSettingsResumeAndMenu() {
		startLevel(1);
		rideTo(8);
		phone.tap(35, 15);
		waitFor("the pause dialog", 3, () -> MyGlobal.isPaused && MyGlobal.pauseDialog.isShown && MyGlobal.frontDialog == MyGlobal.pauseDialog);
		// Reads the body's x on the GL thread; an exact match half a second later shows the ride
		// is frozen.
		float x = phone.onGl(() -> MyGlobal.player.getBodyPos().x);
		phone.wait(0.5f);
		assertTrue(phone.onGl(() -> MyGlobal.player.getBodyPos().x == x));
		phone.tap(400, 137);
		waitFor("the ride to go on", 3, () -> !MyGlobal.isPaused && !MyGlobal.pauseDialog.isShown);
		phone.wait(0.5f);

		phone.back();
		waitFor("the pause dialog", 3, () -> MyGlobal.isPaused && MyGlobal.pauseDialog.isShown);
		phone.wait(0.5f);
		phone.tap(400, 137);
		waitFor("the ride to go on", 3, () -> !MyGlobal.isPaused);
		phone.wait(0.5f);

		// A lifecycle pause and resume alone must bring the pause dialog up.
		phone.pause();
		phone.resume();
		waitFor("the pause dialog", 3, () -> MyGlobal.isPaused && MyGlobal.pauseDialog.isShown);
		phone.wait(0.5f);
		phone.tap(400, 332);
		waitFor("the settings", 3, () -> MyGlobal.frontDialog instanceof SettingDialog);
		phone.wait(0.5f);
		tap(() -> ((SettingDialog) MyGlobal.frontDialog).exitImage);
		waitFor("the pause dialog again", 3, () -> MyGlobal.pauseDialog.isShown);
		phone.wait(0.5f);
		phone.tap(400, 267);
		waitForScreen(SelectLevelScreen.class);
	}
}

/*
 * Checks that the settings dialog turns sound and music off and then music back on, with each
 * change written to the saved preferences and music playback following it.
 */
package com.zenvonia.skatingman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.common.MySoundHandle;
import com.zenvonia.skatingman.screens.StartScreen;
import com.zenvonia.skatingman.screens.myDialog.SettingDialog;

import org.junit.Test;

public class SettingsTest extends PhoneTest {
	@Test
	public void soundAndMusicTurnOffAndOnAndAreKept() {
		waitForScreen(StartScreen.class);
		phone.tap(535, 450);
		waitFor("the settings", 3, () -> MyGlobal.frontDialog instanceof SettingDialog);
		phone.wait(0.5f);
		// Sound is at y 238 and music at y 313; the default of 1 in the reads below makes an
		// unsaved key fail the zero check.
		phone.tap(250, 238);
		phone.tap(250, 313);
		assertEquals(0f, savedData().getFloat("soundVolume", 1), 0);
		assertEquals(0f, savedData().getFloat("bgmVolume", 1), 0);
		assertFalse(phone.onGl(() -> MySoundHandle.bgmusic1.isPlaying()));
		phone.tap(250, 313);
		assertEquals(1f, savedData().getFloat("bgmVolume", 0), 0);
		assertTrue(phone.onGl(() -> MySoundHandle.bgmusic1.isPlaying()));
	}
}

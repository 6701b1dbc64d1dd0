/*
 * Checks that a tap at (455, 265) on the start screen ends on the level-select screen.
 */
package com.zenvonia.skatingman;

import com.zenvonia.skatingman.screens.SelectLevelScreen;
import com.zenvonia.skatingman.screens.StartScreen;

import org.junit.Test;

public class PlayTest extends PhoneTest {
	@Test
	public void playFadesToTheLevelSelect() {
		waitForScreen(StartScreen.class);
		phone.tap(455, 265);
		waitForScreen(SelectLevelScreen.class);
	}
}

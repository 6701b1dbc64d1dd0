package com.zenvonia.skatingman;

import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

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
	}
}

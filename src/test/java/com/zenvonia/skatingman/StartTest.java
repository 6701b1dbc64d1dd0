package com.zenvonia.skatingman;

import com.zenvonia.skatingman.screens.StartScreen;

import org.junit.Test;

public class StartTest extends PhoneTest {
	@Test
	public void theLoadingScreenLeadsToTheStartScreen() {
		waitForScreen(StartScreen.class);
	}
}

/*
 * Starts with READ_PHONE_STATE already granted, and checks that the launch still requests
 * phone-state and external storage together in one request. Once the start screen is up, the text
 * of a pushed message must appear as the latest Toast.
 */
package com.zenvonia.skatingman;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import com.zenvonia.skatingman.screens.StartScreen;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AndroidSideTest extends PhoneTest {
	@Override
	protected void saved(SharedPreferences.Editor data) {
		super.saved(data);
		// Granted after the base defaults are applied and before startPhone creates the phone.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
	}

	@Test
	public void bothPermissionsAreAskedForWhenOneIsMissingAndAPushIsShown() throws Exception {
		assertArrayEquals(new String[] { "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE" },
				shadowOf(phone.activity).getLastRequestedPermission().requestedPermissions);
		waitForScreen(StartScreen.class);
		phone.push("Come back and skate!");
		assertEquals("Come back and skate!", ShadowToast.getTextOfLatestToast());
	}
}

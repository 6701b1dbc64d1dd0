/*
 * Stand-in phone: reaches libGDX's package-private desktop GL20, which draws the phone's frames.
 */
package com.badlogic.gdx.backends.lwjgl3;

import com.badlogic.gdx.graphics.GL20;

public class PhoneGL {
	public static GL20 create() {
		return new Lwjgl3GL20();
	}
}

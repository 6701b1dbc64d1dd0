/*
 * The start: launches MainActivity on the stand-in phone and plays the script named by the
 * phone.script property, one step a line (see Phone.step). The run ends when the game exits.
 */
package com.zenvonia.skatingman.phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class PhoneStart {
	@Test
	public void run() throws Exception {
		Phone phone = new Phone();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("phone.script")))) {
			if (phone.exited)
				break;
			phone.step(line);
		}
		phone.stop();
	}
}

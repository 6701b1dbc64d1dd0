/*
 * Back on the start screen opens ExitDialog, and the tap at 605,313 closes it. After it is
 * reopened, 395,313 logs a more-games request under tag Platform. Then 215,313 exits, finishing
 * the activity with saved data present.
 */
package com.zenvonia.skatingman;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.screens.StartScreen;
import com.zenvonia.skatingman.screens.myDialog.ExitDialog;

import org.junit.Test;

public class ExitTest extends PhoneTest {
	@Test
	public void backAsksToExitNoStaysMoreAsksYesExits() {
		waitForScreen(StartScreen.class);
		phone.back();
		waitFor("the exit dialog", 3, () -> MyGlobal.frontDialog instanceof ExitDialog);
		phone.wait(0.5f);
		phone.tap(605, 313);
		waitFor("the exit dialog to hide", 3, () -> MyGlobal.frontDialog == null);
		phone.wait(0.5f);
		phone.back();
		phone.wait(0.5f);
		phone.tap(395, 313);
		assertTrue(logged("Platform", "more games"));
		phone.tap(215, 313);
		phone.wait(0.5f);
		assertTrue(phone.exited);
		assertTrue(phone.activity.isFinishing());
		assertFalse(savedData().getAll().isEmpty());
	}
}

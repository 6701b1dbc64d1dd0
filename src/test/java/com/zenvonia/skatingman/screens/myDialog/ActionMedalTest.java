/*
 * Checks that with one collected item and action 0 not yet taken, the collection's top medal
 * dances and has actions. Taking the first gold medal in its dialog must save actionMap0 as 1 and
 * stop both.
 */
package com.zenvonia.skatingman.screens.myDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.zenvonia.skatingman.PhoneTest;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.screens.CollectionScreen;
import com.zenvonia.skatingman.screens.StartScreen;

import org.junit.Test;

public class ActionMedalTest extends PhoneTest {
	@Override
	protected void saved(SharedPreferences.Editor data) {
		super.saved(data);
		// collect_0 at 1 with actionMap0 at 0 is the state in which the first assertion expects
		// the medal to dance.
		data.putInt("collect_0", 1).putInt("actionMap0", 0);
	}

	@Test
	public void theDancingMedalOpensTheActionsWhereOneIsTaken() {
		waitForScreen(StartScreen.class);
		phone.tap(235, 455);
		waitForScreen(CollectionScreen.class);
		assertTrue(phone.onGl(() -> upUIGroup.checkMedalDancing() && MyGlobal.upUIMedal.hasActions()));
		tap(() -> MyGlobal.upUIMedal);
		waitFor("the actions", 3, () -> MyGlobal.frontDialog instanceof UnLockActionDialog);
		phone.wait(0.5f);
		tap(() -> ((UnLockActionDialog) MyGlobal.frontDialog).medal_gold[0]);
		phone.wait(0.5f);
		assertEquals(1, savedData().getInt("actionMap0", 0));
		assertFalse(phone.onGl(() -> upUIGroup.checkMedalDancing() || MyGlobal.upUIMedal.hasActions()));
	}
}

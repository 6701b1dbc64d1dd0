/*
 * Rides level 1 into the trap at 40. It checks that the death picture is kept in captureGroup and
 * in current.cim, and that it is rebuilt after a pause and resume. It then leaves the revive
 * dialog for the lost dialog, whose restart must open a new GameScreen and leave 13 power saved.
 */
package com.zenvonia.skatingman.screens.myDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.zenvonia.skatingman.PhoneTest;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.screens.GameScreen;

import org.junit.Test;

public class LoseTest extends PhoneTest {
	@Override
	protected void saved(SharedPreferences.Editor data) {
		super.saved(data);
		data.putBoolean("unlock_1", true);
	}

	/**
	 * Scans the game stage's actors for the first LostDialog and gives null until one has been
	 * added, which the wait below relies on.
	 */
	static LostDialog lost() {
		for (Actor a : MyGlobal.gameStage.getActors())
			if (a instanceof LostDialog)
				return (LostDialog) a;
		return null;
	}

	@Test
	public void theTrapKillsThePictureIsKeptAndTheLostDialogRestartsForPower() {
		startLevel(1);
		rideTo(40);
		assertTrue(phone.onGl(() -> MyGlobal.isDead && MyGlobal.pastRevivePoint));
		waitFor("the revive dialog", 5, () -> MyGlobal.frontDialog instanceof ReviveDialog);
		assertNotNull(phone.onGl(() -> MyGlobal.captureGroup));
		assertTrue(phone.onGl(() -> Gdx.files.local("current.cim").exists()));
		Actor picture = phone.onGl(() -> MyGlobal.dieImg);
		phone.pause();
		phone.resume();
		phone.wait(0.5f);
		// A different dieImg, again parented to captureGroup, shows the picture was rebuilt after
		// the pause rather than lost.
		assertTrue(phone.onGl(() -> MyGlobal.dieImg != picture && MyGlobal.dieImg.getParent() == MyGlobal.captureGroup));

		tap(() -> ((ReviveDialog) MyGlobal.frontDialog).exitImage);
		waitFor("the lost dialog", 3, () -> lost() != null);
		phone.wait(0.5f);
		// Kept so the wait can tell the restarted level from the dead one, since both are
		// GameScreen.
		GameScreen dead = phone.onGl(() -> (GameScreen) MyGlobal.currentScreen);
		tap(() -> lost().restartButton);
		waitFor("the level again", 5, () -> MyGlobal.currentScreen != dead && MyGlobal.currentScreen instanceof GameScreen);
		assertEquals(13, savedData().getInt("totalPower", 0));
	}
}

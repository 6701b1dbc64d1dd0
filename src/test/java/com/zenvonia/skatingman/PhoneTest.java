package com.zenvonia.skatingman;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.phone.Phone;
import com.zenvonia.skatingman.screens.BaseScreen;
import com.zenvonia.skatingman.screens.GameScreen;
import com.zenvonia.skatingman.screens.SelectLevelScreen;
import com.zenvonia.skatingman.screens.StartScreen;
import com.zenvonia.skatingman.screens.myStage.MySelectLevelStage;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.Callable;

/** Base of the tests: each starts MainActivity on the stand-in phone, as the README's start does. */
@RunWith(RobolectricTestRunner.class)
public abstract class PhoneTest {
	protected Phone phone;

	/** The game's saved data before the start; by default the tutorial has been played. */
	protected void saved(SharedPreferences.Editor data) {
		data.putBoolean("showNewPlayerDirection", false);
	}

	@Before
	public void startPhone() {
		SharedPreferences.Editor data = RuntimeEnvironment.getApplication().getSharedPreferences("myData", Context.MODE_PRIVATE).edit();
		saved(data);
		data.commit();
		phone = new Phone();
	}

	@After
	public void stopPhone() {
		phone.stop();
	}

	protected SharedPreferences savedData() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("myData", Context.MODE_PRIVATE);
	}

	/** Waits, as the phone's wait step, until the condition holds on the game's thread. */
	protected void waitFor(String what, float seconds, Callable<Boolean> condition) {
		for (float t = 0; t < seconds; t += 0.1f) {
			if (phone.onGl(condition))
				return;
			phone.wait(0.1f);
		}
		assertTrue("timed out waiting for " + what, phone.onGl(condition));
	}

	protected void waitForScreen(Class<? extends BaseScreen> screen) {
		waitFor(screen.getSimpleName(), 20, () -> MyGlobal.currentScreen != null && MyGlobal.currentScreen.getClass() == screen);
		phone.wait(0.5f);
	}

	/** The current screen's stage, as its input processor (on the game's thread). */
	protected static <T> T stage(Class<T> type) {
		for (InputProcessor p : ((InputMultiplexer) Gdx.input.getInputProcessor()).getProcessors())
			if (type.isInstance(p))
				return type.cast(p);
		return null;
	}

	/** From the start screen's play to the level select. */
	protected void toLevelSelect() {
		waitForScreen(StartScreen.class);
		phone.tap(455, 265);
		waitForScreen(SelectLevelScreen.class);
	}

	/** From the start screen through the level select into level index. */
	protected void startLevel(int index) {
		toLevelSelect();
		tap(() -> stage(MySelectLevelStage.class).xiaoguan[index]);
		waitForScreen(GameScreen.class);
		phone.wait(0.5f);
	}

	/** Holds accelerate until the player is past x metres (or dead), then lets go. */
	protected void rideTo(float x) {
		phone.press(115, 365);
		waitFor("x " + x, 30, () -> MyGlobal.player.getBodyPos().x > x || MyGlobal.isDead || MyGlobal.isWon);
		phone.release(115, 365);
	}

	/** Taps the middle of the actor (a group without size: of its first child), as a finger would. */
	protected void tap(Callable<Actor> actor) {
		Vector2 p = phone.onGl(() -> {
			Actor a = actor.call();
			while (a.getWidth() == 0 && a instanceof Group && ((Group) a).hasChildren())
				a = ((Group) a).getChildren().first();
			return a.getStage().stageToScreenCoordinates(a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2)));
		});
		phone.tap(p.x, p.y);
	}

	protected boolean logged(String tag, String text) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
	}
}

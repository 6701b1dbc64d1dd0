/*
 * Checks the reminder alarms. An alarm with request code 2, set in saved, is expected to be gone
 * once the start screen shows. With the default time zone moved so the local hour is 8, quitting
 * must schedule exactly request codes 0, 1 and 2. Firing the next alarm must post one notification
 * that opens MainActivity, and a second broadcast sent by hand must not add another.
 */
package com.zenvonia.skatingman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.format.Time;

import com.zenvonia.skatingman.common.MyGlobal;
import com.zenvonia.skatingman.screens.StartScreen;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;

public class ReminderTest extends PhoneTest {
	static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	static AlarmManager alarmManager() {
		return (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
	}

	/**
	 * An explicit intent to SkateReceiver, with its own class name as the action; saved and the
	 * hand-sent broadcast both use it.
	 */
	static Intent reminder() {
		return new Intent(app(), SkateReceiver.class).setAction(SkateReceiver.class.getName());
	}

	@Override
	protected void saved(SharedPreferences.Editor data) {
		super.saved(data);
		data.putInt("totalPower", 5);
		alarmManager().set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000,
				PendingIntent.getBroadcast(app(), 2, reminder(), PendingIntent.FLAG_UPDATE_CURRENT));
	}

	@Test
	public void theStartClearsTheRemindersTheExitSetsThemAndAFiredOneNotifies() {
		waitForScreen(StartScreen.class);
		assertTrue(shadowOf(alarmManager()).getScheduledAlarms().isEmpty());
		int missing = phone.onGl(() -> MyGlobal.maxPower - MyGlobal.totalPower);

		// The local hour is now 8, so the daily reminder is due at 8:00 tomorrow.
		Time utc = new Time("UTC");
		utc.setToNow();
		// Hours from UTC to 8 o'clock: at UTC 3, (8 - 3 + 24) % 24 = 5; at UTC 19 it is 13, which
		// the next line folds to -11.
		int offset = (8 - utc.hour + 24) % 24;
		offset = offset > 12 ? offset - 24 : offset;
		// Etc zone signs are inverted: an offset of 5 gives Etc/GMT-5, five hours ahead of UTC, so
		// 3:xx UTC reads as 8:xx locally.
		TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT" + (offset > 0 ? "-" : "+") + Math.abs(offset)));
		phone.quit();
		List<ShadowAlarmManager.ScheduledAlarm> alarms = phone.alarms();
		Set<Integer> ids = new TreeSet<>();
		for (ShadowAlarmManager.ScheduledAlarm a : alarms) {
			int id = shadowOf(a.operation).getRequestCode();
			ids.add(id);
			long in = a.triggerAtTime - System.currentTimeMillis();
			// The power alarm is due when the missing points have refilled at 180 s each, give or
			// take 5 s; 3 missing points means 540000 ms.
			if (id == 0)
				assertEquals(missing * 180 * 1000L, in, 5000);
			if (id == 1) {
				assertEquals(AlarmManager.INTERVAL_DAY, a.interval);
				// With the local hour at 8, the next 8:00 falls between 23 and 24 hours ahead.
				assertTrue(in > 23 * AlarmManager.INTERVAL_HOUR && in <= AlarmManager.INTERVAL_DAY);
			}
			if (id == 2)
				assertTrue(in > 2 * AlarmManager.INTERVAL_DAY && in <= 4 * AlarmManager.INTERVAL_DAY);
		}
		// The TreeSet sorts the ids, so the string is exactly [0, 1, 2] only when no other request
		// code was scheduled.
		assertEquals("[0, 1, 2]", ids.toString());

		NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
		phone.fire();
		assertEquals(1, shadowOf(notifications).size());
		Notification n = shadowOf(notifications).getAllNotifications().get(0);
		assertEquals("Shadow Skate", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals(R.drawable.skate_icon, n.icon);
		assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

		app().sendBroadcast(reminder().putExtra("title", "Shadow Skate"));
		phone.idle();
		assertEquals(1, shadowOf(notifications).size());
	}
}

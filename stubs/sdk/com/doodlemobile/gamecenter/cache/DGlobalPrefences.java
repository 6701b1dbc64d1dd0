/*
 * Stand-in for the publisher's SDK cache: the server time and the daily bonus streak, kept in the
 * app's SharedPreferences. Times are seconds; a day is serverTime / 86400.
 */
package com.doodlemobile.gamecenter.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.doodlemobile.gamecenter.Platform;

import java.util.TimeZone;

public class DGlobalPrefences {
	public static long serverTime = 0;

	private static SharedPreferences prefs() {
		return Platform.getContext().getSharedPreferences("DGlobalPrefences", Context.MODE_PRIVATE);
	}

	public static long GetTimeZoneOffsetSecond() {
		return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000;
	}

	/** The day 0..6 of the streak that can be claimed now, or -1 when today's is claimed. A missed day starts again. */
	public static int GetBonusDayCount(long now) {
		long day = now / 86400, last = prefs().getLong("lastDay", -2);
		if (last == day)
			return -1;
		return last == day - 1 ? prefs().getInt("count", 0) % 7 : 0;
	}

	public static void SetBonusDay(long now) {
		long day = now / 86400, last = prefs().getLong("lastDay", -2);
		if (last == day)
			return;
		int count = last == day - 1 ? prefs().getInt("count", 0) + 1 : 1;
		prefs().edit().putLong("lastDay", day).putInt("count", count).apply();
	}

	/** The streak's claimed days less one: the index of the last day claimed (-1 for none). */
	public static int GetBonusAlreadyGet() {
		return prefs().getInt("count", 0) - 1;
	}
}

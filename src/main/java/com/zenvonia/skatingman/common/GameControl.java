/*
 * Drives ad display, connectivity checks and local notifications by posting messages to the
 * handler obtained for MyGlobal.mainActivity and by calling MainActivity directly. Every method
 * except hasNotification checks for desktop first. The ad methods also stop when MyGlobal.isAdFree
 * is set. Posting message 17, 16 or 9 records MyGlobal.gameTime in lastAdTime.
 */
package com.zenvonia.skatingman.common;

import android.content.Context;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Message;

import com.badlogic.gdx.Gdx;
import com.zenvonia.skatingman.MainActivity;
import com.doodlemobile.gamecenter.Platform;

public class GameControl {
	/**
	 * Set to MyGlobal.gameTime whenever message 17, 16 or 9 is posted.
	 */
	public static float lastAdTime = 0;
	/**
	 * When true, hasNetwork reports a connection without querying the system.
	 */
	static boolean forceUseSignIn = false;

	public static void showFullScreenSmall60true() {
		if (MyGlobal.isOnDesktop) {
			return;
		}
		if (MyGlobal.isAdFree) {
			Gdx.app.log("ad", "adFree");
			return;
		}
		// Posts message 17 with obj true and does not check readiness, unlike
		// showFullScreenSmall60.
		Message msg = Platform.getHandler(MyGlobal.mainActivity).obtainMessage(
				17, true);
		Platform.getHandler(MyGlobal.mainActivity).sendMessage(msg);
		lastAdTime = MyGlobal.gameTime;

	}

	public static void closeFullScreenSmall60true() {
		if (MyGlobal.isOnDesktop) {
			return;
		}
		if (MyGlobal.isAdFree) {
			return;
		}
		Message msg = Platform.getHandler(MyGlobal.mainActivity).obtainMessage(
				16, true);
		Platform.getHandler(MyGlobal.mainActivity).sendMessage(msg);
		lastAdTime = MyGlobal.gameTime;

	}

	public static void showFullScreenSmall60() {
		if (MyGlobal.isOnDesktop) {
			return;
		}
		if (MyGlobal.isAdFree) {
			Gdx.app.log("ad", "adFree");
			return;
		}
		if (Platform.isFullScreenSmallIsReady()) {
			Platform.getHandler(MyGlobal.mainActivity).sendEmptyMessage(17);
			lastAdTime = MyGlobal.gameTime;
		}
	}

	public static void showFullScreenSmall85() {
		if (MyGlobal.isOnDesktop) {
			return;
		}
		if (MyGlobal.isAdFree) {
			Gdx.app.log("ad", "adFree");
			return;
		}
		// Nothing is posted while a rate prompt flag is set, and otherwise only when the
		// interstitial reports ready.
		if (MyGlobal.rateShow) {
			return;
		}
		if (Platform.isFullScreenSmallIsReady()) {
			lastAdTime = MyGlobal.gameTime;
			Message msg = Platform.getHandler(MyGlobal.mainActivity)
					.obtainMessage(9);
			Platform.getHandler(MyGlobal.mainActivity).sendMessage(msg);
		}
	}

	public static void showFeatureView() {
		if (MyGlobal.isOnDesktop) {
			return;
		}
		if (MyGlobal.isAdFree) {
			Gdx.app.log("ad", "adFree");
			return;
		}
		Rect rect = new Rect(100, 410, 700, 480);
		// Posts message 5 carrying arg1 14, arg2 12 and the rectangle, then a second, empty
		// message 5.
		Message message = Message.obtain(
				Platform.getHandler(MyGlobal.mainActivity), 5, 14, 12, rect);
		message.sendToTarget();
		Platform.getHandler(MyGlobal.mainActivity).sendEmptyMessage(5);
	}

	public static void closeFeatureView() {
		if (MyGlobal.isOnDesktop) {
			return;
		}
		if (MyGlobal.isAdFree) {
			Gdx.app.log("ad", "adFree");
			return;
		}
		Platform.getHandler(MyGlobal.mainActivity).sendEmptyMessage(6);
	}

	public static boolean hasNetwork() {
		if (MyGlobal.isOnDesktop) {
			return true;
		}
		if (forceUseSignIn) {
			return true;
		}
		boolean ret = false;
		// With no activity there is no context to query, so the result stays false; otherwise any
		// single CONNECTED network makes it true.
		if (MyGlobal.mainActivity != null) {
			ConnectivityManager manager = (ConnectivityManager) MyGlobal.mainActivity
					.getApplicationContext().getSystemService(
							Context.CONNECTIVITY_SERVICE);
			NetworkInfo[] info = manager.getAllNetworkInfo();
			for (NetworkInfo networkInfo : info) {
				if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
					ret = true;
					break;
				}
			}
		}
		return ret;
	}

	public static void setNotification() {
		if (MyGlobal.isOnDesktop) {
			return;
		}
		// hasNotification returns true, so execution always continues. It schedules notification 2
		// three days ahead (3*24*3600*1000 = 259,200,000 ms) and notification 1 with no delay.
		if (!hasNotification()) {
			return;
		}

		((MainActivity) MyGlobal.mainActivity).internalSetNotification(
				2, 3 * 24 * 3600 * 1000,
				"Shadow Skate", "Are you ready to start skating?");
		((MainActivity) MyGlobal.mainActivity).internalSetNotification(
				1, 0, "Shadow Skate",
				"The daily reward is ready!");
		// lastPowerTime is compared with currentTimeMillis()/1000, so delta is the elapsed seconds
		// since it.
		long delta = MyGlobal.lastPowerTime;
		delta = System.currentTimeMillis() / 1000 - delta;
		Gdx.app.log("delta", "" + delta);
		if (MyGlobal.totalPower < MyGlobal.maxPower) {
			// Seconds still needed to refill, less the time already elapsed: maxPower 5,
			// totalPower 3, increase_seconds_per_pow 600 and 200 s elapsed give 2*600-200 = 1000
			// s, scheduled as 1,000,000 ms.
			delta = (MyGlobal.maxPower - MyGlobal.totalPower)
					* Constants.increase_seconds_per_pow - delta;
			Gdx.app.log("MyGlobal.maxPower - MyGlobal.totalPower", ""
					+ (MyGlobal.maxPower - MyGlobal.totalPower));
			Gdx.app.log("Constants.increase_seconds_per_pow", ""
					+ Constants.increase_seconds_per_pow);
			Gdx.app.log("delay", "" + delta);
			((MainActivity) MyGlobal.mainActivity).internalSetNotification(
					0, delta * 1000,
					"Shadow Skate", "The power is full!");
		}
	}

	public static void cancelNotification() {
		if (MyGlobal.isOnDesktop) {
			return;
		}

		((MainActivity) MyGlobal.mainActivity)
				.internalCancelNotification(2);
		// Notification 2 is cancelled before this check; notifications 0 and 1 only after it.
		if (!hasNotification()) {
			return;
		}
		((MainActivity) MyGlobal.mainActivity)
				.internalCancelNotification(0);
		((MainActivity) MyGlobal.mainActivity)
				.internalCancelNotification(1);
	}

	public static boolean hasNotification() {
		return true;
	}
}

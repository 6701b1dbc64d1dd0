/*
 * Stand-in for the publisher's SDK entry point (ads, 'more games', server time, lifecycle hooks).
 * Ads are not rebuilt: each ad request is logged. The server time is this machine's clock.
 */
package com.doodlemobile.gamecenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.doodlemobile.gamecenter.fullscreen.Resources;

public class Platform {
	private static final String TAG = "Platform";
	static Activity activity;
	private static Handler handler;
	private static boolean fullScreenSmallShowing = false;
	private static Resources.GetServerTimeListener serverTimeListener;
	static Resources.InAppBillingStartConsumeListener consumeListener;

	/** The ad requests: 2 more games, 5/6 show/hide the feature strip, 9 full screen, 16/17 close/show the small panel. */
	public static Handler getHandler(Activity a) {
		if (handler == null) {
			handler = new Handler(Looper.getMainLooper()) {
				@Override
				public void handleMessage(Message msg) {
					switch (msg.what) {
					case 2: Log.i(TAG, "more games"); break;
					case 5: Log.i(TAG, "show feature strip " + msg.obj); break;
					case 6: Log.i(TAG, "hide feature strip"); break;
					case 9: Log.i(TAG, "show full screen ad"); break;
					case 16: fullScreenSmallShowing = false; Log.i(TAG, "close small full screen"); break;
					case 17: fullScreenSmallShowing = true; Log.i(TAG, "show small full screen"); break;
					default: Log.i(TAG, "message " + msg.what);
					}
				}
			};
		}
		return handler;
	}

	public static boolean isFullScreenSmallShowing() {
		return fullScreenSmallShowing;
	}

	public static boolean isFullScreenSmallIsReady() {
		return true;
	}

	/** Answers the listener, which the caller sets just after this call, through the main looper. */
	public static void getTestServerTime() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (serverTimeListener != null)
					serverTimeListener.onServerTimeRecived(System.currentTimeMillis() / 1000);
			}
		});
	}

	/** The context that onCreate kept, for the stand-ins' storage. */
	public static Activity getContext() {
		return activity;
	}

	public static Resources.InAppBillingStartConsumeListener getConsumeListener() {
		return consumeListener;
	}

	public static void onCreate(Activity a, boolean b1, boolean b2) {
		activity = a;
	}

	public static void onStart() { Log.i(TAG, "onStart"); }
	public static void onResume() { Log.i(TAG, "onResume"); }
	public static void onPause() { Log.i(TAG, "onPause"); }
	public static void onStop() { Log.i(TAG, "onStop"); }

	public static void onDestroy() {
		Log.i(TAG, "onDestroy");
		fullScreenSmallShowing = false;
	}

	public static void setFull_Admob_ID(String id) { Log.i(TAG, "admob id " + id); }
	public static void setGoogleAnalyticsID(String id) { Log.i(TAG, "analytics id " + id); }
	public static void setGetServerTimeListener(Resources.GetServerTimeListener l) { serverTimeListener = l; }
	public static void setFullScreenTaskBeginListener(Resources.FullScreenTaskBeginListener l) { }
	public static void setGetFullScreenResultListener(Resources.GetFullScreenResultListener l) { }
	public static void setFullScreenCloseListener(Resources.FullScreenCloseListener l) { }
	public static void setFullScreenClickListener(Resources.FullScreenClickListener l) { }
	public static void setAdmobFullCloseListener(Resources.AdmobFullCloseListener l) { }
	public static void setInAppBillingStartConsumeListener(Resources.InAppBillingStartConsumeListener l) { consumeListener = l; }
}

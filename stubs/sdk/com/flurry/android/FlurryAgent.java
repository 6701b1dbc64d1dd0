/*
 * Stand-in for the Flurry analytics SDK: it logs the sessions and events it is given.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class FlurryAgent {
	public static void onStartSession(Context context, String apiKey) {
		Log.i("FlurryAgent", "session start");
	}

	public static void onEndSession(Context context) {
		Log.i("FlurryAgent", "session end");
	}

	public static void logEvent(String event, Map<String, String> params) {
		Log.i("FlurryAgent", event + " " + params);
	}
}

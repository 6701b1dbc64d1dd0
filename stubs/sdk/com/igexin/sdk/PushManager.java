/*
 * Stand-in for the push SDK and its server: deliver(text) hands a pushed message to the
 * registered intent service, as the push server would.
 */
package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

public class PushManager {
	private static final PushManager instance = new PushManager();
	private Context context;
	private Class<? extends PushIntentService> intentService;

	public static PushManager getInstance() {
		return instance;
	}

	public void initialize(Context context, Class<?> pushService) {
		this.context = context;
		Log.i("PushManager", "initialized with " + pushService.getName());
	}

	public void registerPushIntentService(Context context, Class<? extends PushIntentService> service) {
		intentService = service;
	}

	/** The push server's side: delivers a message to the registered intent service. */
	public void deliver(String text) throws Exception {
		intentService.getDeclaredConstructor().newInstance().onReceiveMessageData(context, text);
	}
}

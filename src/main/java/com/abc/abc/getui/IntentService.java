/*
 * Forwards every message from the push SDK as a local broadcast with action
 * com.abc.abc.getui.BROADCAST and the text under extra "message", for a receiver registered with
 * LocalBroadcastManager.
 */
package com.abc.abc.getui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.igexin.sdk.PushIntentService;

/**
 * Receives pushed messages and broadcasts each one locally, for MyReceiver.
 */
public class IntentService extends PushIntentService {

	@Override
	public void onReceiveMessageData(Context context, String message) {
		Intent intent = new Intent("com.abc.abc.getui.BROADCAST");
		intent.putExtra("message", message);
		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
	}
}

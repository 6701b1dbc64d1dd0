/*
 * Stand-in for the push SDK's intent service base class: the app's service receives pushed messages.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class PushIntentService extends Service {
	public abstract void onReceiveMessageData(Context context, String message);

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}

package com.abc.abc.getui;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push SDK's own connection service, declared in the app and started by PushManager.
 */
public class PushService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}

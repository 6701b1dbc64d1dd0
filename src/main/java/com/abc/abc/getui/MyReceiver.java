package com.abc.abc.getui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvonia.skatingman.MainActivity;

/**
 * Shows a pushed message, broadcast locally by IntentService, as a Toast.
 */
public class MyReceiver extends BroadcastReceiver {
	private MainActivity activity;

	public MyReceiver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.MyToast(intent.getStringExtra("message"));
	}
}

package com.zenvonia.skatingman;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Turns each alarm broadcast into a status-bar notification that opens MainActivity when tapped.
 */
public class SkateReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		String title = intent.getStringExtra("title");
        String message = intent.getStringExtra("message");
        // Broadcasts that lack a title or a message are ignored.
        if(title != null && message != null){
        	// The id extra, 0 if absent, becomes the notification id, so a later alert with the
        	// same id replaces the one shown.
        	int id = intent.getIntExtra("id", 0);
        	PendingIntent contentIntent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);

			Notification n = new Notification(R.drawable.skate_icon, "Title", System.currentTimeMillis());
			n.setLatestEventInfo(context, title, message, contentIntent);
			n.defaults |= Notification.DEFAULT_SOUND;
			// Assigned rather than OR-ed in, so AUTO_CANCEL is the only flag set, and the
			// notification is removed once tapped.
			n.flags = Notification.FLAG_AUTO_CANCEL;
			notificationManager.notify(id, n);
        }
	}
}

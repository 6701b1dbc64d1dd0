/*
 * Android entry activity. It publishes itself through MyGlobal, starts the libGDX game, asks for
 * runtime permissions and starts push messaging. It also schedules and cancels local reminders
 * with AlarmManager. Each alarm broadcasts to SkateReceiver with the title, message and id as
 * extras. The id doubles as the PendingIntent request code, so each id is a separate alarm.
 * onDestroy unregisters the local broadcast receiver that was registered at startup.
 */
package com.zenvonia.skatingman;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.format.Time;
import android.widget.Toast;

import com.abc.abc.getui.IntentService;
import com.abc.abc.getui.MyReceiver;
import com.abc.abc.getui.PushService;
import com.badlogic.gdx.Gdx;
import com.zenvonia.skatingman.common.MyGlobal;
import com.igexin.sdk.PushManager;

public class MainActivity extends DoodleGame {

	private MyReceiver myReceiver;

	public void initGeTui(){
		myReceiver = new MyReceiver(this);
        // Only local broadcasts with this action and the default category reach the receiver.
        IntentFilter filter = new IntentFilter("com.abc.abc.getui.BROADCAST");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        LocalBroadcastManager.getInstance(this).registerReceiver(myReceiver, filter);

		PushManager.getInstance().initialize(this.getApplicationContext(), PushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), IntentService.class);
	}

	public void checkPermision() {
		// Runtime permission requests apply from API 23 on. Older versions grant these permissions
		// at install, so nothing is asked there.
		if (Build.VERSION.SDK_INT >= 23) {
			String[] permissions = new String[2];

	        permissions[0] = "android.permission.READ_PHONE_STATE";
	        permissions[1] = "android.permission.WRITE_EXTERNAL_STORAGE";

	        for (int i = 0; i < permissions.length; i++){
	            int permissionState = ContextCompat.checkSelfPermission(this, permissions[i]);

	            if(permissionState != PackageManager.PERMISSION_GRANTED){
					// Each time a permission is missing, both permissions are requested together,
					// with request code 1.
					ActivityCompat.requestPermissions(this,permissions,1);
	            }
        	}
        }
	}

	/**
	 * idKey picks the schedule. Id 0 fires once after the delay, id 1 repeats daily from the next
	 * local 8:00 and ignores timeInMilliSeconds, id 2 repeats daily from a rounded time, and any
	 * other id fires once after the delay.
	 */
	private void SetNotification(int idKey, long timeInMilliSeconds, String title, String message, String type) {
		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(this, SkateReceiver.class).setAction(SkateReceiver.class.getName());
        intent.putExtra("title", title);
        intent.putExtra("message", message);
        intent.putExtra("id", idKey);
        intent.putExtra("Type", type);
        System.out.println("intent: " + intent);

        if(idKey == 0){
        	
        	// Setting an alarm again for the same id replaces the earlier one. FLAG_UPDATE_CURRENT
        	// puts the new title and message into the existing pending intent.
        	alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()+timeInMilliSeconds,
    				PendingIntent.getBroadcast(this, idKey, intent, PendingIntent.FLAG_UPDATE_CURRENT));
			System.out.println("delay = " + timeInMilliSeconds);
			System.out.println("\ufffd\ufffd\u02b1\u0368\u05aaid=1\ufffd\ufffd" + timeInMilliSeconds + "ms\ufffd\udb92\udd77\ufffd");
		}else if(idKey == 1){
        	Time t = new Time();
        	t.setToNow();

        	// Next 8 o'clock: today before 8:00, else tomorrow
        	int hour = 8;
        	if(t.hour >= 8){
        		hour += 24;
			}
			// At 14:30:00, hour is 32 and the delay is (115200 - 52200) * 1000 = 63,000,000 ms,
			// about 17.5 hours. At 6:00:00 the delay is (28800 - 21600) * 1000 = 7,200,000 ms.
			long tempDelay = (hour * 3600 - (t.hour * 3600 + t.minute * 60 + t.second)) * 1000;
			System.out.println("t: " + t);
			System.out.println("tempDelay = " + tempDelay);
			System.out.println("\ufffd\ufffd\u02b1\u0368\u05aaid=1\ufffd\ufffd" + tempDelay  +"ms\ufffd\udb92\udd77\ufffd");
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()+tempDelay,
    				AlarmManager.INTERVAL_HOUR * 24,
    		    	PendingIntent.getBroadcast(this, idKey, intent, PendingIntent.FLAG_UPDATE_CURRENT));
		}else if(idKey == 2){
			// Round down to the start of the (UTC) day, then move to its midday
			long timeInMillis = System.currentTimeMillis() + timeInMilliSeconds;
			// A day is 86,400,000 ms, so a target of 100,000,000 rounds down to 86,400,000 and
			// becomes 129,600,000. When the target already lies past midday, the result is earlier
			// than the target.
			timeInMillis = timeInMillis/(AlarmManager.INTERVAL_HOUR * 24) * (AlarmManager.INTERVAL_HOUR * 24) + (AlarmManager.INTERVAL_HOUR * 24) / 2;
			System.out.println("\ufffd\ufffd\u02b1\u0368\u05aaid=2\ufffd\ufffd" + (timeInMillis - System.currentTimeMillis()) + "ms\ufffd\udb92\udd77\ufffd");
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, timeInMillis,
    				AlarmManager.INTERVAL_HOUR * 24,
    		    	PendingIntent.getBroadcast(this, idKey, intent, PendingIntent.FLAG_UPDATE_CURRENT));
		}else {
			alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()+timeInMilliSeconds,
    				PendingIntent.getBroadcast(this, idKey, intent, PendingIntent.FLAG_UPDATE_CURRENT));
			Gdx.app.log("2", "receive");
		}
	}
	
	public void MyToast(String text) {
		Toast.makeText(this, "" + text, Toast.LENGTH_SHORT).show();
	}


	/**
	 * Rebuilds an intent with the same target class, action and request code that SetNotification
	 * used for this id. The extras are left out because they do not count when intents are
	 * matched.
	 */
	public void internalCancelNotification(int idKey) {
		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.cancel(PendingIntent.getBroadcast(this, idKey,
            		new Intent(this, SkateReceiver.class).setAction(SkateReceiver.class.getName()),PendingIntent.FLAG_CANCEL_CURRENT));
	}

	public void internalSetNotification(int idKey, long timeInMilliSeconds, String title, String message) {
		System.out.println("SetNotification :" + idKey);
		// Every alarm set through this method carries the fixed Type value "type".
		SetNotification(idKey, timeInMilliSeconds, title, message, "type");
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both MyGlobal fields are set before initialize, so the game started there sees the
        // desktop flag as false and can reach this activity.
        MyGlobal.isOnDesktop = false;
        MyGlobal.mainActivity = this;
        initialize(new MyGame());
		checkPermision();
		initGeTui();
    }

	@Override
	protected void onDestroy() {
		// Unregistered before super, so the receiver registered in initGeTui does not outlive the
		// activity.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(myReceiver);
		super.onDestroy();
	}

	@Override
	public void postRunnable(Runnable runnable) {
		super.postRunnable(runnable);

	}

}

/*
 * Hosts the billing store and the platform SDK around the libGDX activity, and passes Android
 * lifecycle callbacks on to both. The constructor builds one purchasable item per SKU from two
 * parallel arrays, hands them to the store and keeps the store's billing handler. onCreate then
 * starts the platform, the store and the server-time lookup. It also registers listeners that log
 * full-screen ad events, plus one that consumes finished purchases. onStart and onStop pair an
 * analytics session with the platform, and onDestroy shuts down the platform and then the store.
 */
package com.zenvonia.skatingman;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.doodlemobile.gamecenter.Platform;
import com.doodlemobile.gamecenter.billing.Goods;
import com.doodlemobile.gamecenter.billing.Store;
import com.doodlemobile.gamecenter.billing.util.IabHelper;
import com.doodlemobile.gamecenter.billing.util.Purchase;
import com.doodlemobile.gamecenter.cache.DGlobalPrefences;
import com.doodlemobile.gamecenter.fullscreen.Resources;
import com.flurry.android.FlurryAgent;

import java.text.SimpleDateFormat;

public class DoodleGame extends AndroidApplication {
	
	
	/**
	 * Product IDs. Index i pairs with SKU_NUM[i] and goodsArray[i], so all three must keep seven
	 * entries in the same order.
	 */
	public static final String[] SKU_ID = {
		"hint_5000",
		"hint_13000",
		"hint_30000",
		"hint_65000",
		"hint_170000",
		"hint_350000",
		"time_sale"
	};
	/**
	 * Coins each product adds on purchase. The last entry, the time sale, grants 5000 like the
	 * first pack.
	 */
	public static final int[] SKU_NUM = {
		5000,
		13000,
		30000,
		65000,
		170000,
		350000,
		5000
	};

	String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
	/**
	 * Field initializers run before the constructor body, so this array already exists when the
	 * constructor's loop fills it.
	 */
	public Goods[] goodsArray = new Goods[7];
	private  Store store;
	/**
	 * Final, so it is assigned exactly once, in the constructor, after the store has been built.
	 */
	public final Handler billHandler;

	public DoodleGame() {
		// Only the first pack leaves ads on; every other purchase makes the game ad-free
		for(int i = 0;i < goodsArray.length;i++) {
			if(i == 0){
				goodsArray[i] = new HintGoods(this, SKU_ID[i], SKU_NUM[i], false);
			}
			else{
				goodsArray[i] = new HintGoods(this, SKU_ID[i], SKU_NUM[i], true);
			}
		}
		// The store receives the finished goods array, so every slot must be filled before this
		// call.
		store = new Store(base64EncodedPublicKey, goodsArray);
		billHandler = store.getBillingHandler();
	}

	 @Override
	 protected void onActivityResult(int requestCode, int resultCode, Intent data){
	 	// The store gets the first look at every activity result. Only results it reports as not
	 	// its own go on to the default handling.
	 	if(!store.onActivityResult(requestCode, resultCode, data))
	 		super.onActivityResult(requestCode, resultCode, data);
	 }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	    System.out.println("DoodleGame.onConfigurationChanged");
    }

	private static final String FLURRY_ID = "YOUR_FLURRY_API_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("DoodleGame.onCreate");

		Platform.setFull_Admob_ID("YOUR_ADMOB_INTERSTITIAL_ID");
        Platform.setGoogleAnalyticsID("YOUR_GOOGLE_ANALYTICS_ID");
        Platform.onCreate(this, true, true);
		
		store.onCreate(this);

		long time = System.currentTimeMillis();
        SimpleDateFormat formatter   =   new   SimpleDateFormat   ("yyyy-MM-dd");  
        System.out.println("++++++++++++++++++++\u02b9\ufffd\u00f1\ufffd\ufffd\ufffd\u02b1\ufffd\ufffd["+formatter.format(time)+"]+++++++++++++++++++++");
		
		// Local epoch seconds are stored first, so serverTime holds a usable value until the
		// server answers, or for good if it never does.
		DGlobalPrefences.serverTime = time/1000;

		Platform.getTestServerTime();
        Platform.setGetServerTimeListener(new Resources.GetServerTimeListener() {
			@Override
			public void onServerTimeRecived(long serverTime) {
				System.out.println("===============\ufffd\ufffd\ufffd\ufffd\u02f7\ufffd\ufffd\ufffd\ufffd\ufffd\u02b1\ufffd\ufffd===============");
				Log.e("ServerTime","ServerTime: " + serverTime);
				// A server reply is shifted by the device's time zone offset in seconds. For
				// example, a reply of 1000000 with an offset of 3600 stores 1003600. A negative
				// reply leaves the local-time value in place.
				if(serverTime != -1 && serverTime >= 0){
					DGlobalPrefences.serverTime = serverTime + DGlobalPrefences.GetTimeZoneOffsetSecond();
				}
				else{
					Log.e("ServerTime","Get ServerTime failed, you should ues local time instead.");
				}
			}
        });

        Platform.setFullScreenTaskBeginListener(new Resources.FullScreenTaskBeginListener() {
			@Override
			public void onFullScreenTaskBegined() {
				Log.e("FullScreen","task begin now");
			}
        });

        Platform.setGetFullScreenResultListener(new Resources.GetFullScreenResultListener() {
			@Override
			public void onFullScreenResultRecived(String app_id, int result_id) {
				Log.e("FullScreen","Result is: " + app_id);
			}
        });

        Platform.setFullScreenCloseListener(new Resources.FullScreenCloseListener() {
			@Override
			public void onFullSCreenClosed() {
				Log.e("FullScreen","FullScreen Closed!");
			}
        });

        Platform.setFullScreenClickListener(new Resources.FullScreenClickListener() {
			@Override
			public void onFullScreenClicked() {
				Log.e("FullScreen","FullScreen Clicked!");
			}
        });

        Platform.setAdmobFullCloseListener(new Resources.AdmobFullCloseListener() {
			@Override
			public void onAdmobFullClosed() {
				Log.e("Admob","Admob Closed!");
			}
        });

        Platform.setInAppBillingStartConsumeListener(new Resources.InAppBillingStartConsumeListener() {
			@Override
			public void onInAppBillingStartConsume(IabHelper mHelper, Purchase purchase,
					IabHelper.OnConsumeFinishedListener mConsumeFinishedlistener) {
				Log.e("InAppBillingStartConsume","Starting Consume, but connect server first.");

	    	    // An IllegalStateException from the helper is printed rather than thrown, so this
	    	    // callback cannot crash the activity.
	    	    try {
	    	    	// Consumption starts only when the helper, the purchase and the callback are
	    	    	// all present. Otherwise the three values are logged and nothing is consumed.
	    	    	if(mHelper != null && purchase != null && mConsumeFinishedlistener != null){
	    	    		mHelper.consumeAsync(purchase, mConsumeFinishedlistener);
	    	    	}
	    	    	else{
	    	    		Log.e("DoodleStore","StartConsumeListener failed, mHelper = " + mHelper + ", purchase = " + purchase + ", mConsumeFinishedlistener = " + mConsumeFinishedlistener);
	    	    	}
				} catch (IllegalStateException e) {
					e.printStackTrace();
				}
			}
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The platform is shut down before the store, after the base activity has finished its own
        // teardown.
        Platform.onDestroy();
		store.onDestroy();
        System.out.println("DoodleGame.onDestory");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Platform.onPause();
        System.out.println("DoodleGame.onPause");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        System.out.println("DoodleGame.onRestart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Platform.onResume();
        System.out.println("DoodleGame.onResume");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The session started here ends in onStop, so each period in which the activity is started
        // counts as one analytics session.
        FlurryAgent.onStartSession(this, FLURRY_ID);
        Platform.onStart();
        System.out.println("DoodleGame.onStart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
        Platform.onStop();
        System.out.println("DoodleGame.onStop");
    }
}

/*
 * Stand-in for the publisher's SDK store. Billing is not rebuilt: a purchase request (message i
 * asks for goods[i]) answers unpaid and credits nothing. Only a test's own call to setAnswerPaid
 * makes it answer paid; then the goods are credited and consumed through Platform's listener.
 */
package com.doodlemobile.gamecenter.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.doodlemobile.gamecenter.Platform;
import com.doodlemobile.gamecenter.billing.util.IabHelper;
import com.doodlemobile.gamecenter.billing.util.Purchase;

public class Store {
	private static boolean answerPaid = false;
	private final Goods[] goods;
	private final IabHelper helper = new IabHelper();

	public Store(String key, Goods[] goods) {
		this.goods = goods;
	}

	/** For tests only. */
	public static void setAnswerPaid(boolean paid) {
		answerPaid = paid;
	}

	public Handler getBillingHandler() {
		return new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				Goods g = goods[msg.what];
				if (!answerPaid) {
					Log.w("Store", "billing unavailable: " + g.getSku() + " not bought");
					return;
				}
				Purchase purchase = new Purchase(g.getSku());
				g.onPurchaseSuccess(purchase);
				Platform.getConsumeListener().onInAppBillingStartConsume(helper, purchase, new IabHelper.OnConsumeFinishedListener() {
					@Override
					public void onConsumeFinished(Purchase p) {
						Log.i("Store", "consumed " + p.getSku());
					}
				});
			}
		};
	}

	public void onCreate(Activity activity) {
	}

	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void onDestroy() {
	}
}

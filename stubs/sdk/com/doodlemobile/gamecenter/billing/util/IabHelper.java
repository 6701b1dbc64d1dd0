/*
 * Stand-in for the publisher's SDK billing helper: consuming a purchase reports it consumed.
 */
package com.doodlemobile.gamecenter.billing.util;

public class IabHelper {
	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase);
	}

	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
		listener.onConsumeFinished(purchase);
	}
}

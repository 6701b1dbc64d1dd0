/*
 * Stand-in for the publisher's SDK listener interfaces, as the game's callers implement them.
 */
package com.doodlemobile.gamecenter.fullscreen;

import com.doodlemobile.gamecenter.billing.util.IabHelper;
import com.doodlemobile.gamecenter.billing.util.Purchase;

/**
 * Callback interfaces only: Platform reports the server time in seconds, and Store passes each
 * paid purchase to InAppBillingStartConsumeListener for consuming.
 */
public class Resources {
	public interface GetServerTimeListener { void onServerTimeRecived(long serverTime); }
	public interface FullScreenTaskBeginListener { void onFullScreenTaskBegined(); }
	public interface GetFullScreenResultListener { void onFullScreenResultRecived(String app_id, int result_id); }
	public interface FullScreenCloseListener { void onFullSCreenClosed(); }
	public interface FullScreenClickListener { void onFullScreenClicked(); }
	public interface AdmobFullCloseListener { void onAdmobFullClosed(); }
	public interface InAppBillingStartConsumeListener {
		void onInAppBillingStartConsume(IabHelper mHelper, Purchase purchase, IabHelper.OnConsumeFinishedListener listener);
	}
}

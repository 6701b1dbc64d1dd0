package com.zenvonia.skatingman.common;

/**
 * Called by KAsyncTask when its work has completed.
 */
public interface KCallback {
	void onCallback(boolean success);
}

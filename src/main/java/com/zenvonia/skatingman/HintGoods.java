/*
 * Represents one purchasable coin pack. On a successful purchase it adds its coin count to the
 * player's total and sets the ad-free flag when the pack carries one. For the time-sale SKU it
 * also unlocks fixed items and raises power, and it then saves every affected value through
 * DataControl.
 */
package com.zenvonia.skatingman;

import android.app.Activity;

import com.badlogic.gdx.Gdx;
import com.zenvonia.skatingman.common.DataControl;
import com.zenvonia.skatingman.common.MyGlobal;
import com.doodlemobile.gamecenter.billing.Goods;
import com.doodlemobile.gamecenter.billing.util.Purchase;

public class HintGoods extends Goods{
	String skuString;
	private int increment;
	private boolean adFree;
	private Activity mainActivity;
	
	public HintGoods(Activity activity, String skuID, int increment, boolean adFree) {
		super(skuID);
		this.mainActivity = activity;
		this.increment = increment;
		this.adFree = adFree;
		skuString = skuID;
	}

	public boolean isAdFree() {
		return this.adFree;
	}
	
	@Override
	public void onPurchaseSuccess(Purchase purchase) {
		// Called before any MyGlobal value changes, so the additions below start from whatever
		// DataControl loads.
		DataControl.readforGoods();

		// Only the time-sale item gets the unlocks and the +15 power. It still falls through to
		// the coin grant below, like every other pack.
		if(skuString.equals("time_sale")){
			MyGlobal.unlockBig[0] = true;
			MyGlobal.unlockBig[1] = true;
			MyGlobal.unlockBig[2] = true;
			MyGlobal.unlockBig[3] = true;

			MyGlobal.unlock[0] = true;
			MyGlobal.unlock[10] = true;
			MyGlobal.unlock[20] = true;
			MyGlobal.unlock[30] = true;

			MyGlobal.maxPower += 15;
			MyGlobal.totalPower += 15;


			Gdx.app.log(getClass().getName(), "onPurchaseSuccess: time_sale");
			MyGlobal.showTimeSale = false;
			// Purchases arrive on the Android thread; the dialog is hidden on the game's thread.
			Gdx.app.postRunnable(new Runnable() {
				public void run() {
					MyGlobal.timeSaleDialog.hide(0.3f);
				}
			});
		}

		Gdx.app.log(getClass().getName(), "onPurchaseSuccess: " + increment + " " + adFree);
		MyGlobal.totalCoinNum = MyGlobal.totalCoinNum + increment;
		DataControl.writeCoin();

		// Only ever sets the flag to true, so buying a pack that is not ad-free leaves an earlier
		// ad-free state unchanged.
		if(adFree){
			MyGlobal.isAdFree = true;
		}

		DataControl.writeADFree();

		DataControl.writeUnlock();
		DataControl.writeCoin();
		DataControl.writeMaxPower();
		DataControl.writePower();
	}

	public void setAdFree(boolean adFree) {
		this.adFree = adFree;
	}
}

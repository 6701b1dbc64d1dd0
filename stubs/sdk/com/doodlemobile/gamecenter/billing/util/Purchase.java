/*
 * Stand-in for the publisher's SDK purchase record.
 */
package com.doodlemobile.gamecenter.billing.util;

public class Purchase {
	private final String sku;

	public Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}

// Stand-in for Play billing's SkuDetails: a product id and its localized price.
package com.android.billingclient.api;

public class SkuDetails {
	private final String sku, price;
	public SkuDetails(String sku, String price) { this.sku = sku; this.price = price; }
	public String getSku() { return sku; }
	public String getPrice() { return price; }
}

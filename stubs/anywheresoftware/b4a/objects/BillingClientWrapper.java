// Stand-in for Play billing's client, not Play: prices from its own list, owns nothing, its purchase flow never sells.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import com.android.billingclient.api.SkuDetails;

public class BillingClientWrapper {
	public static final String PRICE = "0.99 EUR";
	private static PurchaseWrapper testPurchase;
	private String event;
	/**
	 * A null sku clears the test purchase; otherwise QueryPurchases reports this one item as
	 * owned.
	 */
	public static void setTestPurchase(String sku, String originalJson, String signature) {
		testPurchase = sku == null ? null : new PurchaseWrapper(sku, originalJson, signature);
	}
	public void Initialize(BA ba, String eventName) { event = eventName.toLowerCase(); }
	public Object ConnectIfNeeded(BA ba) { return raise(ba, "_connected", new BillingResultWrapper(0)); }
	public Object QuerySkuDetails(BA ba, String type, List productIds) {
		List l = new List();
		l.Initialize();
		for (int i = 0; i < productIds.getSize(); i++) l.Add(new SkuDetails((String) productIds.Get(i), PRICE));
		return raise(ba, "_skuquerycompleted", new BillingResultWrapper(0), l);
	}
	public Object QueryPurchases(BA ba, String type) {
		List l = new List();
		l.Initialize();
		if (testPurchase != null) l.Add(testPurchase);
		return raise(ba, "_purchasesquerycompleted", new BillingResultWrapper(0), l);
	}
	/**
	 * Always code 3, so getIsSuccess is false and no purchase event follows, unlike Play billing,
	 * where a purchase screen opens.
	 */
	public BillingResultWrapper LaunchBillingFlow(BA ba, SkuDetailsWrapper sku) { return new BillingResultWrapper(3); }
	private Object raise(BA ba, String name, Object... args) {
		Object sender = new Object();
		BA.handler.post(() -> ba.raiseEvent(sender, event + name, args));
		return sender;
	}
	public static class BillingResultWrapper {
		private final int code;
		public BillingResultWrapper(int code) { this.code = code; }
		public boolean getIsSuccess() { return code == 0; }
	}
	public static class SkuDetailsWrapper extends AbsObjectWrapper<SkuDetails> {
	}
	public static class PurchaseWrapper {
		private final String sku, json, signature;
		PurchaseWrapper(String sku, String json, String signature) { this.sku = sku; this.json = json; this.signature = signature; }
		public String getSku() { return sku; }
		public String getOriginalJson() { return json; }
		public String getSignature() { return signature; }
	}
}

// In-app billing: connects, checks owned purchases against the key (empty here: never licensed), shows prices via the callback.
package fg.Blackboard_Stopwatch;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import com.android.billingclient.api.SkuDetails;

public class clsinappbilling2 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fg.Blackboard_Stopwatch.clsinappbilling2");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
/**
 * Set from the connection result; the purchase query runs only when it is true.
 */
public boolean _isbillingready = false;
public boolean _islicensed = false;
/**
 * Set when an owned noad purchase fails _verify, instead of granting the license.
 */
public boolean _purchaseinprogress = false;
public String _product_noad = "";
public String _purchaseresultsub = "";
public BillingClientWrapper _billingclient = null;
/**
 * Target of all callbacks; _event is the prefix of the sub names called on it, such as _event +
 * "_ShowLizenzInfo".
 */
public Object _callback = null;
public String _event = "";
public String _key = "";
public String _class_globals() throws Exception{
_isbillingready = false;
_islicensed = false;
_purchaseinprogress = false;
_product_noad = "noad";
_purchaseresultsub = "";
_billingclient = new BillingClientWrapper();
return "";
}
/**
 * Starts the connect-and-query sequence at once, with _purchaseresultsub as the sub that receives
 * the license result.
 */
public String _initialize(BA _ba,Object _cb,String _eventname,String _publickey) throws Exception{
innerInitialize(_ba);
_callback = _cb;
_event = _eventname;
_key = _publickey;
_billingclient.Initialize(ba,"billing");
_startpurchase(_purchaseresultsub);
return "";
}
/**
 * Checks an RSA SHA-1 signature over the UTF-8 bytes of the purchase JSON, with the key and the
 * signature both given as Base64 text in default mode; with no key it returns false without
 * checking.
 */
public boolean _verify(String _json,String _signature) throws Exception{
if (_key.length()==0) return false;
java.security.Signature _s = java.security.Signature.getInstance("SHA1withRSA");
_s.initVerify(java.security.KeyFactory.getInstance("RSA").generatePublic(new java.security.spec.X509EncodedKeySpec(android.util.Base64.decode(_key,0))));
_s.update(_json.getBytes("UTF-8"));
return _s.verify(android.util.Base64.decode(_signature,0));
}
public BA.ResumableSub _startpurchase(String _sub) throws Exception{
// Runs synchronously up to its first WaitFor, then returns the object for callers to wait on.
ResumableSub_StartPurchase rsub = new ResumableSub_StartPurchase(this,_sub);
rsub.resume(ba, null);
return rsub;
}
public static class ResumableSub_StartPurchase extends BA.ResumableSub {
public ResumableSub_StartPurchase(clsinappbilling2 parent,String _sub) {
this.parent = parent;
this._sub = _sub;
}
clsinappbilling2 parent;
String _sub;

@Override
public void resume(BA ba, Object[] result) throws Exception{
switch (state) {
case 0:
state = 1;
// Step 0 waits for the connection; each WaitFor resumes this object with the event's arguments in
// result.
Common.WaitFor("billing_connected", parent.ba, this, parent._billingclient.ConnectIfNeeded(parent.ba));
return;
case 1:
parent._isbillingready = ((BillingClientWrapper.BillingResultWrapper) result[0]).getIsSuccess();
if (parent._isbillingready) {
state = 2;
Common.WaitFor("billing_purchasesquerycompleted", parent.ba, this, parent._billingclient.QueryPurchases(parent.ba,"inapp"));
return;
}
// A failed connection skips the purchase query and goes straight to reporting the current
// _islicensed.
break;
case 2:
List _purchases = (List) result[1];
// Only purchases of the noad product matter; a verified one sets the license and asks the callback
// to show license info.
for (int _i = 0; _i < _purchases.getSize(); _i++) {
BillingClientWrapper.PurchaseWrapper _p = (BillingClientWrapper.PurchaseWrapper) _purchases.Get(_i);
if (_p.getSku().equals(parent._product_noad)) {
if (parent._verify(_p.getOriginalJson(),_p.getSignature())) {
parent._islicensed = true;
Common.CallSubDelayed(parent.ba,parent._callback,parent._event+"_ShowLizenzInfo");
}else {
parent._purchaseinprogress = true;
}
}
}
break;
}
// All paths end here: the result sub gets _islicensed, and any caller waiting on this sub receives
// the same value.
state = -1;
Common.CallSubNew2(parent.ba,parent._callback,_sub,parent._islicensed);
Common.ReturnFromResumableSub(this,parent._islicensed);
}
}
public void _launchpurchase(List _products) throws Exception{
ResumableSub_LaunchPurchase rsub = new ResumableSub_LaunchPurchase(this,_products);
rsub.resume(ba, null);
}
public static class ResumableSub_LaunchPurchase extends BA.ResumableSub {
public ResumableSub_LaunchPurchase(clsinappbilling2 parent,List _products) {
this.parent = parent;
this._products = _products;
}
clsinappbilling2 parent;
List _products;

@Override
public void resume(BA ba, Object[] result) throws Exception{
if (state == 0) {
state = 1;
// The progress dialog is shown before the query and hidden after it whatever the outcome; on
// failure, no prices are shown.
Common.CallSubNew(parent.ba,parent._callback,parent._event+"_ShowBillingProgressDialog");
Common.WaitFor("billing_skuquerycompleted", parent.ba, this, parent._billingclient.QuerySkuDetails(parent.ba,"inapp",_products));
return;
}
state = -1;
Common.CallSubNew(parent.ba,parent._callback,parent._event+"_HideBillingProgressDialog");
if (!((BillingClientWrapper.BillingResultWrapper) result[0]).getIsSuccess()) return;
List _skus = (List) result[1];
Map _prices = new Map();
_prices.Initialize();
// Builds pairs of sku and price text; a repeated sku keeps the last price.
for (int _i = 0; _i < _skus.getSize(); _i++) {
SkuDetails _sd = (SkuDetails) _skus.Get(_i);
_prices.Put(_sd.getSku(),_sd.getPrice());
}
Common.CallSubNew2(parent.ba,parent._callback,parent._event+"_ShowInAppBilling",_prices);
}
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}

// Stand-in for AdMob's consent manager, not AdMob: no server, so an info update succeeds and leaves the state as set;
// the state is kept in the stand-in's own preferences, as the consent SDK keeps it across starts.
package anywheresoftware.b4a.admobwrapper;

import android.content.SharedPreferences;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class ConsentManager {
	public final String STATE_PERSONALIZED = "PERSONALIZED", STATE_NON_PERSONALIZED = "NON_PERSONALIZED", STATE_UNKNOWN = "UNKNOWN";
	private BA ba;
	private String event;
	public void Initialize(BA ba, String eventName) { this.ba = ba; event = eventName.toLowerCase(); }
	public void RequestInfoUpdate(List publisherIds) { BA.handler.post(() -> ba.raiseEvent(this, event + "_infoupdated", true)); }
	public String getConsentState() { return prefs().getString("state", STATE_UNKNOWN); }
	public void setConsentState(String state) { prefs().edit().putString("state", state).commit(); }
	static SharedPreferences prefs() { return BA.applicationContext.getSharedPreferences("consent", 0); }
	/**
	 * This is always true here, while the real consent SDK answers from its location lookup.
	 */
	public boolean getIsRequestLocationInEeaOrUnknown() { return true; }
}

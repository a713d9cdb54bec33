// Stand-in for AdMob's consent manager, not AdMob: no server, so an info update succeeds and leaves the state as set.
package anywheresoftware.b4a.admobwrapper;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class ConsentManager {
	public final String STATE_PERSONALIZED = "PERSONALIZED", STATE_NON_PERSONALIZED = "NON_PERSONALIZED", STATE_UNKNOWN = "UNKNOWN";
	private String state = STATE_UNKNOWN;
	private BA ba;
	private String event;
	public void Initialize(BA ba, String eventName) { this.ba = ba; event = eventName.toLowerCase(); }
	public void RequestInfoUpdate(List publisherIds) { BA.handler.post(() -> ba.raiseEvent(this, event + "_infoupdated", true)); }
	public String getConsentState() { return state; }
	public void setConsentState(String state) { this.state = state; }
	public boolean getIsRequestLocationInEeaOrUnknown() { return true; }
}

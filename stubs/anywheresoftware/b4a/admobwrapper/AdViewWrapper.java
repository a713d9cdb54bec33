// Stand-in for AdMob's banner, not AdMob: a gray "Ad" placeholder that records what was requested.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import anywheresoftware.b4a.BA;

public class AdViewWrapper {
	public static final Object SIZE_SMART_BANNER = "SMART_BANNER";
	public boolean loaded, nonPersonalized;
	private BA ba;
	private String event;
	private TextView view;
	public void Initialize2(BA ba, String eventName, String adUnitId, Object size) {
		this.ba = ba;
		event = eventName.toLowerCase();
		view = new TextView(BA.applicationContext);
		view.setText("Ad");
		view.setGravity(Gravity.CENTER);
		view.setBackgroundColor(Color.LTGRAY);
	}
	public void LoadAdWithBuilder(AdRequestBuilderWrapper request) {
		loaded = true;
		nonPersonalized = request.nonPersonalized;
		// This always raises ReceiveAd and never FailedToReceiveAd, whereas a real AdMob load can
		// fail.
		BA.handler.post(() -> ba.raiseEvent(this, event + "_receivead"));
	}
	public void setVisible(boolean visible) { view.setVisibility(visible ? View.VISIBLE : View.GONE); }
	public View getObject() { return view; }
	public static class AdRequestBuilderWrapper {
		boolean nonPersonalized;
		public void Initialize() { nonPersonalized = false; }
		public void NonPersonalizedAds() { nonPersonalized = true; }
	}
}

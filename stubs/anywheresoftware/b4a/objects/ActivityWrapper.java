// Replacement for B4A's Activity wrapper: the activity's root BALayout.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
	final BA ba;
	public ActivityWrapper(BA ba, String name) { this.ba = ba; setObject(ba.vg); }
	public void reinitializeForShell(BA ba, String name) {}
	public void Finish() { ba.activity.finish(); }
}

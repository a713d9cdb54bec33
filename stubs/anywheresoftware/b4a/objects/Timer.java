// Replacement for B4A's Timer: raises <event>_tick through BA.handler while enabled.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer implements Runnable {
	BA ba;
	String event;
	long interval;
	boolean enabled;
	public void Initialize(BA ba, String eventName, long interval) { this.ba = ba; event = eventName.toLowerCase(BA.cul) + "_tick"; this.interval = interval; }
	public void setEnabled(boolean b) { enabled = b; restart(); }
	public void setInterval(long i) { interval = i; restart(); }
	void restart() { BA.handler.removeCallbacks(this); if (enabled) BA.handler.postDelayed(this, interval); }
	public void run() { if (!enabled) return; BA.handler.postDelayed(this, interval); ba.raiseEvent(this, event); }
}

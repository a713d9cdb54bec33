// Replacement for B4A's service helper: the starter service runs its create before any activity starts.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import anywheresoftware.b4a.BA;
import java.util.ArrayList;

public class ServiceHelper {
	public ServiceHelper(Service s) {}
	public static void init() {}
	public static class StarterHelper {
		public static boolean starterCreated;
		static final ArrayList<Runnable> waiting = new ArrayList<>();
		public static boolean startFromActivity(Activity a, BA processBA, Runnable r, boolean b) {
			if (starterCreated) return true;
			waiting.add(r);
			try { a.startService(new Intent(a, Class.forName(BA.packageName + ".starter"))); } catch (ClassNotFoundException e) { throw BA.rethrow(e); }
			return false;
		}
		public static void runWaitForLayouts() {
			starterCreated = true;
			for (Runnable r : waiting) BA.handler.post(r);
			waiting.clear();
		}
		public static boolean onStartCommand(BA processBA, Runnable r) { if (starterCreated) r.run(); return starterCreated; }
		public static void addWaitForLayout(Runnable r) { waiting.add(r); }
		public static void removeWaitForLayout() {}
		public static void startServiceFromReceiver(Context c, Intent i, boolean b, Class<?> ba) { c.startService(i); }
		public static IntentWrapper handleStartIntent(Intent i, ServiceHelper s, BA ba) { IntentWrapper w = new IntentWrapper(); w.setObject(i); return w; }
	}
}

// Replacement for B4A's core runtime: module and class BAs, subs by name, events and Wait For.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import anywheresoftware.b4a.keywords.Common;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static Context applicationContext;
	public static String packageName;
	public static final Locale cul = Locale.US;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
	public static final ArrayList<Object[]> waiters = new ArrayList<>();
	public static final HashMap<Object, BA> permissionRequesters = new HashMap<>();
	static WeakReference<Activity> lastActivity = new WeakReference<>(null);
	public HashMap<String, Method> htSubs;
	public BA processBA;
	public SharedProcessBA sharedProcessBA;
	public Context context;
	public Activity activity;
	public Service service;
	public BALayout vg;
	public final String className;
	public final Object instance;
	public boolean paused;

	public BA(Context c, BALayout vg, BA processBA, String pkg, String cls) {
		context = c; this.vg = vg; this.processBA = processBA; className = cls; instance = null; packageName = pkg;
		applicationContext = c.getApplicationContext();
		Common.Density = c.getResources().getDisplayMetrics().density;
		sharedProcessBA = processBA != null ? processBA.sharedProcessBA : new SharedProcessBA();
		if (c instanceof Activity) lastActivity = new WeakReference<>(activity = (Activity) c);
	}
	public BA(BA parent, Object instance, HashMap<String, Method> htSubs, String cls) {
		context = parent.context; activity = parent.activity; vg = parent.vg; sharedProcessBA = parent.sharedProcessBA;
		processBA = parent.processBA != null ? parent.processBA : parent; this.instance = instance; this.htSubs = htSubs; className = cls;
	}
	public static class SharedProcessBA { public WeakReference<BA> activityBA; }
	public interface SubDelegator {
		Object SubNotFound = new Object();
		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}
	public abstract static class ResumableSub {
		public int state;
		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public void loadHtSubs(Class<?> c) {
		htSubs = new HashMap<>();
		for (Method m : c.getDeclaredMethods()) if (m.getName().startsWith("_")) { m.setAccessible(true); htSubs.put(m.getName().substring(1).toLowerCase(cul), m); }
	}
	BA target() { return instance == null && processBA != null ? processBA : this; }
	public boolean subExists(String sub) { BA t = target(); return t.htSubs != null && t.htSubs.containsKey(sub.toLowerCase(cul)); }
	public Object raiseEvent(Object sender, String event, Object... args) { return raiseEvent2(sender, false, event, false, args); }
	/**
	 * allowDuringPause, the paused flag and throwErrorIfMissingSub are all ignored here. Events
	 * reach subs even while paused, and a missing sub just gives null. B4A skips events while
	 * paused unless they are allowed, and it throws for a missing sub when asked to.
	 */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... args) {
		event = event.toLowerCase(cul);
		BA p = event.equals("activity_permissionresult") && args != null && args.length > 0 ? permissionRequesters.remove(args[0]) : null;
		if (p != null && p != this) return p.raiseEvent2(sender, allowDuringPause, event, throwErrorIfMissingSub, args);
		if (resumeWaiter(sender, event, args)) return null;
		BA t = target();
		Method m = t.htSubs == null ? null : t.htSubs.get(event);
		if (m == null) return null;
		senderHolder.set(sender);
		try { return m.invoke(t.instance, args == null ? new Object[0] : args); }
		catch (InvocationTargetException e) { throw rethrow(e.getCause()); }
		catch (IllegalAccessException e) { throw rethrow(e); }
	}
	public static RuntimeException rethrow(Throwable e) {
		if (e instanceof InvocationTargetException) e = e.getCause();
		return e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
	}
	public static boolean resumeWaiter(Object sender, String event, Object[] args) {
		for (Object[] w : waiters) if (w[0].equals(event) && (w[1] == null || w[1] == sender)) {
			waiters.remove(w);
			resume((ResumableSub) w[2], (BA) w[3], args);
			return true;
		}
		return false;
	}
	public static void resume(ResumableSub rs, BA ba, Object[] args) {
		try { rs.resume(ba, args); } catch (Exception e) { throw rethrow(e); }
	}
	public void raiseEventFromUI(Object sender, String event, Object... args) { handler.post(() -> raiseEvent(sender, event, args)); }
	public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissingSub, Object[] args) {
		handler.post(() -> raiseEvent2(sender, true, event, throwErrorIfMissingSub, args));
	}
	public static BA activityBA(BA ba) {
		if (ba.vg != null) return ba;
		WeakReference<BA> r = ba.sharedProcessBA == null ? null : ba.sharedProcessBA.activityBA;
		return r == null ? null : r.get();
	}
	public static Activity activity(BA ba) {
		BA a = activityBA(ba);
		return ba.activity != null ? ba.activity : a != null && a.activity != null ? a.activity : lastActivity.get();
	}
	public static Context context(BA ba) { Activity a = activity(ba); return a != null ? a : ba.context; }
	public boolean runHook(String name, Object target, Object[] args) { return false; }
	public void setActivityPaused(boolean b) { paused = b; }
	public static boolean isShellModeRuntimeCheck(BA ba) { return false; }
	public static void LogInfo(String s) { Log.i("B4A", s); }
	public void onActivityResult(int request, int result, Intent data) {}

	public static String ObjectToString(Object o) { return String.valueOf(o); }
	public static CharSequence ObjectToCharSequence(Object o) { return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o); }
	public static String NumberToString(double d) { return d == (long) d ? Long.toString((long) d) : Double.toString(d); }
	public static boolean ObjectToBoolean(Object o) { return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o)); }
	public static long ObjectToLongNumber(Object o) { return o instanceof Number ? ((Number) o).longValue() : (long) Double.parseDouble(String.valueOf(o)); }
	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++)
			if (test instanceof Number && values[i] instanceof Number ? ((Number) test).doubleValue() == ((Number) values[i]).doubleValue() : Objects.equals(test, values[i])) return i;
		return -1;
	}
	public static <T extends Enum<T>> T getEnumFromString(Class<T> c, String s) { return Enum.valueOf(c, s); }
}

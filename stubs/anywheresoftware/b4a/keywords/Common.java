// Replacement for B4A's core keywords: Wait For, Sleep, CallSub, dialogs, toasts, bitmaps and units.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;
import anywheresoftware.b4a.objects.streams.File;
import java.util.ArrayList;
import java.util.Arrays;

public class Common {
	public static final boolean True = true, False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static float Density = 1;
	public static final Colors Colors = new Colors();
	public static final TypefaceWrapper Typeface = new TypefaceWrapper();
	public static final Regex Regex = new Regex();
	public static final File File = new File();
	public static final DateTime DateTime = new DateTime();
	static ProgressDialog progress;

	public static double Abs(double d) { return Math.abs(d); }
	public static boolean Not(boolean b) { return !b; }
	public static char Chr(int c) { return (char) c; }
	public static String NumberFormat(double n, int minInt, int maxFrac) {
		java.text.NumberFormat f = java.text.NumberFormat.getInstance();
		f.setMinimumIntegerDigits(minInt); f.setMaximumFractionDigits(maxFrac);
		return f.format(n);
	}
	public static List ArrayToList(Object[] a) { List l = new List(); l.setObject(new ArrayList<>(Arrays.asList(a))); return l; }
	public static void LogImpl(String id, String msg, int color) { Log.i("B4A", msg); }
	/**
	 * The format is ignored here, unlike B4A, which applies the number format written in the smart
	 * string.
	 */
	public static String SmartStringFormatter(String format, Object o) { return o instanceof Number ? BA.NumberToString(((Number) o).doubleValue()) : String.valueOf(o); }
	/**
	 * This always returns a fresh empty exception, unlike B4A, which returns the last caught one.
	 */
	public static B4AException LastException(BA ba) { return new B4AException(); }
	public static int DipToCurrent(int d) { return (int) (d * Density); }
	public static int PerXToCurrent(float p, BA ba) { return (int) (p / 100 * size(ba, true)); }
	public static int PerYToCurrent(float p, BA ba) { return (int) (p / 100 * size(ba, false)); }
	static int size(BA ba, boolean w) {
		BA a = BA.activityBA(ba);
		if (a != null) return ViewWrapper.dim(a.vg, w);
		android.util.DisplayMetrics m = BA.applicationContext.getResources().getDisplayMetrics();
		return w ? m.widthPixels : m.heightPixels;
	}
	public static void ToastMessageShow(CharSequence s, boolean longDuration) {
		Toast.makeText(BA.applicationContext, s, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) { BA.waiters.add(new Object[] {event.toLowerCase(BA.cul), sender, rs, ba}); }
	public static void Sleep(BA ba, BA.ResumableSub rs, int ms) { BA.handler.postDelayed(() -> BA.resume(rs, ba, null), ms); }
	public static void ReturnFromResumableSub(BA.ResumableSub rs, Object value) { BA.handler.post(() -> BA.resumeWaiter(rs, "complete", new Object[] {value})); }
	static BA target(Object t) {
		try { return t instanceof B4AClass.ImplB4AClass ? ((B4AClass.ImplB4AClass) t).ba : (BA) ((Class<?>) t).getField("processBA").get(null); }
		catch (Exception e) { throw BA.rethrow(e); }
	}
	static Object call(Object t, String sub, Object... args) { BA b = target(t); return b == null ? null : b.raiseEvent(null, sub, args); }
	public static Object CallSubNew(BA ba, Object t, String sub) { return call(t, sub); }
	public static Object CallSubNew2(BA ba, Object t, String sub, Object a) { return call(t, sub, a); }
	public static Object CallSubNew3(BA ba, Object t, String sub, Object a, Object b) { return call(t, sub, a, b); }
	/**
	 * If the target is not running, the call is dropped. B4A instead starts the target activity or
	 * service first.
	 */
	public static void CallSubDelayed(BA ba, Object t, String sub) { BA.handler.post(() -> call(t, sub)); }
	public static void CallSubDelayed2(BA ba, Object t, String sub, Object a) { BA.handler.post(() -> call(t, sub, a)); }
	public static void CallSubDelayed3(BA ba, Object t, String sub, Object a, Object b) { BA.handler.post(() -> call(t, sub, a, b)); }

	public static void StartActivity(BA ba, Object o) {
		Activity a = BA.activity(ba);
		Context c = a != null && !a.isFinishing() ? a : BA.applicationContext;
		Intent i = o instanceof Class ? new Intent(c, (Class<?>) o) : ((IntentWrapper) o).getObject();
		if (c != a) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(i);
	}
	public static void StopService(BA ba, Object o) { BA.applicationContext.stopService(new Intent(BA.applicationContext, (Class<?>) o)); }

	public static Object MsgboxAsync(CharSequence msg, CharSequence title, BA ba) { return Msgbox2Async(msg, title, "OK", "", "", null, ba, true); }
	public static Object Msgbox2Async(CharSequence msg, CharSequence title, String pos, String cancel, String neg, BitmapWrapper icon, BA ba, boolean cancelable) {
		Activity a = BA.activity(ba);
		return Msgbox.show(ba, title, msg, null, pos, cancel, neg, icon == null || !icon.IsInitialized() ? null : new android.graphics.drawable.BitmapDrawable(a.getResources(), icon.getObject()), cancelable, "msgbox_result");
	}
	public static void ProgressDialogShow(BA ba, CharSequence s) { ProgressDialogShow2(ba, s, true); }
	public static void ProgressDialogShow2(BA ba, CharSequence s, boolean cancelable) {
		ProgressDialogHide();
		progress = new ProgressDialog(BA.activity(ba));
		progress.setMessage(s);
		progress.setCancelable(cancelable);
		progress.show();
	}
	public static void ProgressDialogHide() { if (progress != null) progress.dismiss(); progress = null; }

	public static BitmapWrapper LoadBitmap(String dir, String name) throws java.io.IOException { return LoadBitmapSample(dir, name, 0, 0); }
	public static BitmapWrapper LoadBitmapSample(String dir, String name, int w, int h) throws java.io.IOException {
		BitmapFactory.Options o = new BitmapFactory.Options();
		if (w > 0 && h > 0) {
			o.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(File.open(dir, name), null, o);
			o.inJustDecodeBounds = false;
			o.inSampleSize = 1;
			while (o.outWidth / (o.inSampleSize * 2) >= w && o.outHeight / (o.inSampleSize * 2) >= h) o.inSampleSize *= 2;
		}
		BitmapWrapper b = new BitmapWrapper();
		b.setObject(BitmapFactory.decodeStream(File.open(dir, name), null, o));
		return b;
	}
}

/*
 * Static helpers for a stopwatch screen built on the B4A runtime. They turn signed millisecond
 * durations into clock text, find a label text size that fits the label's height, query device
 * features through the package manager, build preset black sans-serif labels, and draw icon-font
 * glyphs into 32-dip bitmaps. Every method is static and takes the caller's BA. createTimeLabel
 * reuses formatDuration with two fractional digits, and createIconDrawable wraps the bitmap from
 * createIconBitmap.
 */
package fg.Blackboard_Stopwatch;

import android.graphics.Paint;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;

import fg.PreferenceMenu.mallgemein;
import fg.PreferenceMenu.testactivity;

public class mbbl {
	private static mbbl instance = new mbbl();
	public Common common = null;
	public mallgemein allgemeinModule = null;
	public testactivity testActivityModule = null;
	public main mainModule = null;
	public starter starterModule = null;
	public mlanguage languageModule = null;
	public mpreferencemenu preferenceMenuModule = null;
	public mallg allgModule = null;
	public smstopwatch stopwatchModule = null;
	public httputils2service httpUtilsModule = null;

	/**
	 * Always throws, because this class is used as a static code module rather than as an object.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	/**
	 * The sign is taken from duration, and the fields are computed from its absolute value. Hours
	 * wrap modulo 24, so whole days are dropped. For example, -3723456 gives 456 ms, 3723.456 % 60
	 * → 3 s, 62.06 % 60 → 2 min and 1 h. Scale 2 then yields "-01:02:03.45", and scale -1 yields
	 * "-01:02". Any other scale is passed to substring on the three-digit millisecond string, so
	 * it must be between 1 and 3.
	 */
	public static String formatDuration (BA ba, long duration, int scale) throws Exception {
		String sign = "";
		long absDuration = (long) Common.Abs(duration);
		if (duration < 0) {
			sign = "-";
		}
		int milliseconds = (int)(absDuration%1000);
		int seconds = (int)((absDuration/1000.0)%60);
		int minutes = (int) ((absDuration/60000.0)%60);
		int hours = (int) ((absDuration/3600000.0)%24);
		String strMilliseconds = Common.NumberFormat(milliseconds,3,0);
		if (scale == -1) {
			return sign + Common.NumberFormat(hours,2,0) + ":" + Common.NumberFormat(minutes,2,0);
		} if (scale == 0) {
			return sign + Common.NumberFormat(hours,2,0) + ":" + Common.NumberFormat(minutes,2,0) + ":" + Common.NumberFormat(seconds,2,0);
		} else {
			return sign + Common.NumberFormat(hours,2,0) + ":" + Common.NumberFormat(minutes,2,0) + ":" + Common.NumberFormat(seconds,2,0) + "." + strMilliseconds.substring(0,scale);
		}
	}

	/**
	 * Finds the largest size that fits without leaving the label changed, apart from its text: the
	 * original size is restored before the result is returned. The result is truncated to an int.
	 */
	public static int fitTextSize (BA ba, LabelWrapper stringLabel, String stringText) throws Exception {
		StringUtils stringUtils = new StringUtils();
		int initialTextSize = (int) stringLabel.getTextSize();
		stringLabel.setText(BA.ObjectToCharSequence(stringText));
		// The search starts from 72, and that size read back becomes the first step.
		stringLabel.setTextSize(72);
		float step = stringLabel.getTextSize();
		int measuredHeight = stringUtils.MeasureMultilineTextHeight(stringLabel.getObject(), BA.ObjectToCharSequence(stringText));
		// Halve the step each round, shrinking or growing the text size until it fits the label height
		while (step > 0.5f || measuredHeight > stringLabel.getHeight()) {
			step = step / 2;
			measuredHeight = stringUtils.MeasureMultilineTextHeight(stringLabel.getObject(), BA.ObjectToCharSequence(stringText));
			if (measuredHeight > stringLabel.getHeight()) {
				stringLabel.setTextSize(stringLabel.getTextSize() - step);
			} else {
				stringLabel.setTextSize(stringLabel.getTextSize() + step);
			}
		}
		int ret = (int) stringLabel.getTextSize();
		stringLabel.setTextSize(initialTextSize);
		return ret;
	}

	public static boolean hasSystemFeature (BA ba, String stringFeature) throws Exception {
		Reflection reflection = new Reflection();
		// Uses the process BA when one exists, otherwise the given one, to obtain a Context for
		// getPackageManager.
		reflection.Target = reflection.GetContext(ba.processBA != null ? ba.processBA : ba);
		reflection.Target = reflection.RunMethod("getPackageManager");
		// The feature name is passed as a single java.lang.String argument, and the boxed result
		// is converted to boolean.
		return BA.ObjectToBoolean(reflection.RunMethod2("hasSystemFeature",stringFeature,"java.lang.String"));
	}

	public static LabelWrapper createLabel (BA ba, String stringText, int gravity, int textSize) throws Exception {
		LabelWrapper l = new LabelWrapper();
		// An empty event name means no event subs are linked to the label.
		l.Initialize(ba,"");
		l.setTypeface(Common.Typeface.SANS_SERIF);
		l.setTextSize(textSize);
		l.setTextColor(Common.Colors.Black);
		l.setText(BA.ObjectToCharSequence(stringText));
		l.setGravity(gravity);
		return l;
	}

	public static LabelWrapper createTimeLabel (BA ba, long duration, int gravity, int textSize) throws Exception {
		LabelWrapper l = new LabelWrapper();
		l.Initialize(ba,"");
		l.setTypeface(Common.Typeface.SANS_SERIF);
		l.setTextSize(textSize);
		l.setTextColor(Common.Colors.Black);
		// Scale 2 shows hundredths, for example "00:01:05.37".
		l.setText(BA.ObjectToCharSequence(mbbl.formatDuration(ba, duration, 2)));
		l.setGravity(gravity);
		return l;
	}

	public static String _process_globals() throws Exception {
		return "";
	}

	/**
	 * Draws one glyph, centered, onto a 32×32 dip panel and snapshots it. boolMaterial picks
	 * Material Icons, otherwise Font Awesome.
	 */
	public static B4XViewWrapper.B4XBitmapWrapper createIconBitmap (BA ba, String stringIcon, boolean boolMaterial, float textSize, int textColor) throws Exception {
		B4XViewWrapper.XUI xui = new B4XViewWrapper.XUI();
		PanelWrapper pnl = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), xui.CreatePanel(ba.processBA == null ? ba : ba.processBA, "").getObject());
		pnl.SetLayoutAnimated(0, 0, 0, Common.DipToCurrent(32), Common.DipToCurrent(32));
		B4XCanvas cvs = new B4XCanvas();
		cvs.Initialize(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), pnl.getObject()));
		TypefaceWrapper typ;
		if (boolMaterial) {
			typ = AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getMATERIALICONS());
		} else {
			typ = AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME());
		}
		B4XViewWrapper.B4XFont txtFont = xui.CreateFont(typ.getObject(), textSize);
		B4XCanvas.B4XRect txtRect = cvs.MeasureText(stringIcon,txtFont);
		// Subtracting half the text height and the rect's top from the center Y places the
		// baseline so the glyph's visual box is centered vertically. The top is measured relative
		// to the baseline.
		int textTop = (int) (cvs.getTargetRect().getCenterY()-txtRect.getHeight()/2.0-txtRect.getTop());
		cvs.DrawText(ba.processBA == null ? ba : ba.processBA,stringIcon,cvs.getTargetRect().getCenterX(),textTop,txtFont,textColor,BA.getEnumFromString(Paint.Align.class,"CENTER"));
		B4XViewWrapper.B4XBitmapWrapper b = cvs.CreateBitmap();
		// The canvas is released only after CreateBitmap, so the returned bitmap is already
		// captured.
		cvs.Release();
		return b;
	}

	public static BitmapDrawable createIconDrawable (BA ba, String stringIcon, boolean boolMaterial, float textSize, int textColor) throws Exception {
		BitmapDrawable myDrawable = new BitmapDrawable();
		myDrawable.Initialize(createIconBitmap(ba, stringIcon, boolMaterial, textSize, textColor).getObject());
		return myDrawable;
	}
}

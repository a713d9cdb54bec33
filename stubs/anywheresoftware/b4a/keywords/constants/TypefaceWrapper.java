// Replacement for B4A's Typeface keyword; the icon fonts fall back to the default typeface.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;
import anywheresoftware.b4a.AbsObjectWrapper;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
	public static final Typeface SANS_SERIF = Typeface.SANS_SERIF;
	public static Typeface getFONTAWESOME() { return Typeface.DEFAULT; }
	public static Typeface getMATERIALICONS() { return Typeface.DEFAULT; }
}

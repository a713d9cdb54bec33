// Replacement for B4A's Typeface keyword; the icon fonts are the app's res/font/fontawesome.ttf and
// materialicons.ttf (copies of Debian's FontAwesome 4.7 and Material Icons), looked up by name.
package anywheresoftware.b4a.keywords.constants;

import android.content.Context;
import android.graphics.Typeface;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
	public static final Typeface SANS_SERIF = Typeface.SANS_SERIF;
	public static Typeface getFONTAWESOME() { return font("fontawesome"); }
	public static Typeface getMATERIALICONS() { return font("materialicons"); }
	private static Typeface font(String name) {
		Context c = BA.applicationContext;
		return c.getResources().getFont(c.getResources().getIdentifier(name, "font", c.getPackageName()));
	}
}

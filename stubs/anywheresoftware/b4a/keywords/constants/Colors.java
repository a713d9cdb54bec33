// Replacement for B4A's Colors constants.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

public class Colors {
	public static final int Black = Color.BLACK, White = Color.WHITE, Gray = Color.GRAY, DarkGray = Color.DKGRAY, LightGray = Color.LTGRAY, Transparent = Color.TRANSPARENT;
}

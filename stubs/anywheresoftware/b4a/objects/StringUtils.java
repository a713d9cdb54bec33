// Replacement for B4A's StringUtils: text height measured with a StaticLayout.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
	public int MeasureMultilineTextHeight(TextView t, CharSequence s) {
		int w = Math.max(1, ViewWrapper.dim(t, true) - t.getPaddingLeft() - t.getPaddingRight());
		return StaticLayout.Builder.obtain(s, 0, s.length(), t.getPaint(), w).build().getHeight();
	}
}

// Replacement for B4A's Canvas and Bitmap wrappers: text measuring on android.graphics.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;

public class CanvasWrapper {
	public Canvas canvas;
	public void Initialize2(Bitmap b) { canvas = new Canvas(b); }
	public float MeasureStringWidth(String s, Typeface t, float size) { return paint(t, size).measureText(s); }
	public static Paint paint(Typeface t, float size) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setTypeface(t);
		p.setTextSize(size * Common.Density);
		return p;
	}
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void InitializeMutable(int w, int h) { setObject(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)); }
	}
}

// Replacement for B4A's cross-platform canvas: draws text on a bitmap the size of its view.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class B4XCanvas {
	Bitmap bitmap;
	Canvas canvas;
	final B4XRect target = new B4XRect();
	/**
	 * Draws only on a private bitmap the size of the view, so unlike B4A's B4XCanvas the view
	 * itself never shows the drawing; it comes out only through CreateBitmap.
	 */
	public void Initialize(B4XViewWrapper view) {
		target.Initialize(0, 0, Math.max(1, view.getWidth()), Math.max(1, view.getHeight()));
		bitmap = Bitmap.createBitmap((int) target.right, (int) target.bottom, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
	}
	public B4XRect getTargetRect() { return target; }
	public B4XRect MeasureText(String s, B4XViewWrapper.B4XFont f) {
		Rect r = new Rect();
		CanvasWrapper.paint(f.typeface, f.size).getTextBounds(s, 0, s.length(), r);
		B4XRect x = new B4XRect();
		x.Initialize(r.left, r.top, r.right, r.bottom);
		return x;
	}
	public void DrawText(BA ba, String s, float x, float y, B4XViewWrapper.B4XFont f, int color, Paint.Align align) {
		Paint p = CanvasWrapper.paint(f.typeface, f.size);
		p.setColor(color);
		p.setTextAlign(align);
		canvas.drawText(s, x, y, p);
	}
	public B4XViewWrapper.B4XBitmapWrapper CreateBitmap() {
		B4XViewWrapper.B4XBitmapWrapper b = new B4XViewWrapper.B4XBitmapWrapper();
		b.setObject(Bitmap.createBitmap(bitmap));
		return b;
	}
	public void Release() { canvas = null; }
	public static class B4XRect {
		public float left, top, right, bottom;
		public void Initialize(float l, float t, float r, float b) { left = l; top = t; right = r; bottom = b; }
		public float getTop() { return top; }
		public float getHeight() { return bottom - top; }
		public float getCenterX() { return (left + right) / 2; }
		public float getCenterY() { return (top + bottom) / 2; }
	}
}

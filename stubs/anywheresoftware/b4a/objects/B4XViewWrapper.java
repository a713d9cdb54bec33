// Replacement for B4A's cross-platform view wrapper, XUI, fonts and bitmaps.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
	ConcreteViewWrapper v() { return AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), getObject()); }
	public int getWidth() { return v().getWidth(); }
	public int getHeight() { return v().getHeight(); }
	public void setVisible(boolean b) { v().setVisible(b); }
	/**
	 * The duration is ignored and the view jumps to its new place at once, where B4A animates the
	 * move.
	 */
	public void SetLayoutAnimated(int duration, int l, int t, int w, int h) { v().SetLayout(l, t, w, h); }
	PanelWrapper panel() { return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), getObject()); }
	public void AddView(View x, int l, int t, int w, int h) { panel().AddView(x, l, t, w, h); }
	public void LoadLayout(String name, BA ba) { panel().LoadLayout(name, ba); }

	public static class XUI {
		public B4XViewWrapper CreatePanel(BA ba, String eventName) {
			PanelWrapper p = new PanelWrapper();
			p.Initialize(ba, eventName);
			return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), p.getObject());
		}
		public B4XFont CreateFont(Typeface t, float size) { B4XFont f = new B4XFont(); f.typeface = t; f.size = size; return f; }
	}
	public static class B4XFont {
		public Typeface typeface;
		public float size;
	}
	public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
	}
}

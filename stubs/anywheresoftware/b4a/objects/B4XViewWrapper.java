// Replacement for B4A's cross-platform view wrapper, XUI, fonts and bitmaps.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
	ConcreteViewWrapper v() { return AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), getObject()); }
	public int getWidth() { return v().getWidth(); }
	public int getHeight() { return v().getHeight(); }
	public void setVisible(boolean b) { v().setVisible(b); }
	public void SetLayoutAnimated(int duration, int l, int t, int w, int h) { v().SetLayout(l, t, w, h); }
	public void AddView(View x, int l, int t, int w, int h) { ((ViewGroup) getObject()).addView(x, new BALayout.LayoutParams(l, t, w, h)); }
	public void LoadLayout(String name, BA ba) { LayoutBuilder.loadLayout((ViewGroup) getObject(), name, ba); }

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

// Replacement for B4A's view wrappers: place and size live in the view's layout params, so they read right before a layout pass.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;
	protected View make(Context c) { return new View(c); }
	@SuppressWarnings("unchecked")
	public void Initialize(BA ba, String eventName) {
		T v = (T) make(BA.context(ba));
		setObject(v);
		String click = eventName.toLowerCase(BA.cul) + "_click";
		if (eventName.length() > 0 && ba.subExists(click)) v.setOnClickListener(x -> ba.raiseEvent(x, click));
	}
	public static int dim(View v, boolean w) {
		ViewGroup.LayoutParams p = v.getLayoutParams();
		int d = p == null ? ViewGroup.LayoutParams.WRAP_CONTENT : w ? p.width : p.height;
		if (d >= 0) return d;
		if (d == ViewGroup.LayoutParams.MATCH_PARENT && v.getParent() instanceof View) return dim((View) v.getParent(), w);
		return w ? v.getWidth() : v.getHeight();
	}
	ViewGroup.LayoutParams params() {
		if (getObject().getLayoutParams() == null) getObject().setLayoutParams(new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return getObject().getLayoutParams();
	}
	public int getLeft() { ViewGroup.LayoutParams p = getObject().getLayoutParams(); return p instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) p).left : getObject().getLeft(); }
	public int getTop() { ViewGroup.LayoutParams p = getObject().getLayoutParams(); return p instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) p).top : getObject().getTop(); }
	public int getWidth() { return dim(getObject(), true); }
	public int getHeight() { return dim(getObject(), false); }
	public void setLeft(int x) { if (params() instanceof BALayout.LayoutParams) ((BALayout.LayoutParams) params()).left = x; getObject().requestLayout(); }
	public void setTop(int x) { if (params() instanceof BALayout.LayoutParams) ((BALayout.LayoutParams) params()).top = x; getObject().requestLayout(); }
	public void setWidth(int x) { params().width = x; getObject().requestLayout(); }
	public void setHeight(int x) { params().height = x; getObject().requestLayout(); }
	public void SetLayout(int l, int t, int w, int h) { setLeft(l); setTop(t); setWidth(w); setHeight(h); }
	/**
	 * The duration is ignored and the view moves at once, where B4A animates the change.
	 */
	public void SetLayoutAnimated(int duration, int l, int t, int w, int h) { SetLayout(l, t, w, h); }
	public void setVisible(boolean b) { getObject().setVisibility(b ? View.VISIBLE : View.GONE); }
	public boolean getVisible() { return getObject().getVisibility() == View.VISIBLE; }
	public void setEnabled(boolean b) { getObject().setEnabled(b); }
	public boolean getEnabled() { return getObject().isEnabled(); }
	public void setTag(Object o) { getObject().setTag(o); }
	public Object getTag() { return getObject().getTag(); }
	public void setColor(int c) { getObject().setBackgroundColor(c); }

	public static class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
		@Override protected View make(Context c) { return new TextView(c); }
		public void setText(CharSequence s) { getObject().setText(s); }
		public String getText() { return getObject().getText().toString(); }
		public void setTextColor(int c) { getObject().setTextColor(c); }
		public void setTextSize(float s) { getObject().setTextSize(s); }
		public float getTextSize() { return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().scaledDensity; }
		public void setGravity(int g) { getObject().setGravity(g); }
		public void setTypeface(Typeface t) { getObject().setTypeface(t); }
		public Typeface getTypeface() { return getObject().getTypeface(); }
	}
}

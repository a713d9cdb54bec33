// Replacement for B4A's Panel wrapper: a BALayout holding child views and loaded layouts.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	@Override protected View make(Context c) { return new BALayout(c); }
	public void AddView(View v, int l, int t, int w, int h) { getObject().addView(v, new BALayout.LayoutParams(l, t, w, h)); }
	public void RemoveAllViews() { getObject().removeAllViews(); }
	public ConcreteViewWrapper GetView(int i) { return AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), getObject().getChildAt(i)); }
	public int getNumberOfViews() { return getObject().getChildCount(); }
	public void LoadLayout(String name, BA ba) { LayoutBuilder.loadLayout(getObject(), name, ba); }
}

// Replacement for B4A's layout loader: inflates res/layout, binds views to fields, runs the designer script.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class LayoutBuilder {
	static double rate;
	static int width, height;
	public static class ViewWrapperAndAnchor {
		public ConcreteViewWrapper vw;
		public ViewWrapperAndAnchor(ConcreteViewWrapper vw) { this.vw = vw; }
	}
	public static void setScaleRate(double r) { rate = r; }
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		double s = 1 + rate * ((width + height) / (750 * Common.Density) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			View x = v.vw.getObject();
			ViewGroup.LayoutParams p = x.getLayoutParams();
			if (p instanceof BALayout.LayoutParams) { ((BALayout.LayoutParams) p).left *= s; ((BALayout.LayoutParams) p).top *= s; }
			if (p.width > 0) p.width *= s;
			if (p.height > 0) p.height *= s;
			if (x instanceof TextView) ((TextView) x).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (((TextView) x).getTextSize() * s));
			x.requestLayout();
		}
	}
	static DisplayMetrics metrics() { return BA.applicationContext.getResources().getDisplayMetrics(); }
	public static double getScreenSize() { DisplayMetrics m = metrics(); return Math.hypot(m.widthPixels / m.xdpi, m.heightPixels / m.ydpi); }
	public static boolean isPortrait() { DisplayMetrics m = metrics(); return m.heightPixels >= m.widthPixels; }

	public static void loadLayout(ViewGroup panel, String name, BA ba) {
		String n = name.toLowerCase(BA.cul);
		Context c = panel.getContext();
		int first = panel.getChildCount();
		// This inflates an Android XML layout from res/layout, unlike B4A, which loads its
		// designer layout files from assets.
		LayoutInflater.from(c).inflate(c.getResources().getIdentifier(n, "layout", BA.packageName), panel, true);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
		for (int i = first; i < panel.getChildCount(); i++) collect(panel.getChildAt(i), views);
		ArrayList<Object[]> customs = new ArrayList<>();
		try {
			Class<?> oc = ba.instance != null ? ba.instance.getClass() : Class.forName(ba.className);
			Object owner = ba.instance != null ? ba.instance : BA.activity(ba);
			if (!oc.isInstance(owner)) owner = null;
			for (java.util.Map.Entry<String, ViewWrapperAndAnchor> e : views.entrySet()) {
				String id = e.getKey(), click = id + "_click";
				View v = e.getValue().vw.getObject();
				if (ba.subExists(click)) v.setOnClickListener(x -> ba.raiseEvent(x, click));
				Field f;
				try { f = oc.getField("_" + id); } catch (NoSuchFieldException x) { continue; }
				if (owner == null && !Modifier.isStatic(f.getModifiers())) continue;
				if (AbsObjectWrapper.class.isAssignableFrom(f.getType())) f.set(owner, AbsObjectWrapper.ConvertToWrapper((AbsObjectWrapper<?>) f.getType().newInstance(), v));
				else customs.add(new Object[] {f, v, id});
			}
			width = ViewWrapper.dim(panel, true);
			height = ViewWrapper.dim(panel, false);
			Class<?> ls = null;
			try { ls = Class.forName(BA.packageName + ".designerscripts.LS_" + n); } catch (ClassNotFoundException x) {}
			if (ls != null) ls.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class).invoke(null, views, width, height, Common.Density);
			for (Object[] cv : customs) {
				Field f = (Field) cv[0];
				Object o = f.get(owner);
				if (o == null) f.set(owner, o = f.getType().newInstance());
				o.getClass().getMethod("_initialize", BA.class, Object.class, String.class).invoke(o, ba, ba.instance != null ? ba.instance : oc, cv[2]);
				Map props = new Map();
				props.Initialize();
				// Custom views get an empty property map and a blank label, unlike B4A, which
				// passes the designer's properties and the styled label.
				o.getClass().getMethod("_designercreateview", Object.class, LabelWrapper.class, Map.class).invoke(o, cv[1], AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), new TextView(c)), props);
			}
		} catch (Exception e) { throw BA.rethrow(e); }
	}
	static void collect(View v, LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		if (v.getId() != View.NO_ID) views.put(v.getResources().getResourceEntryName(v.getId()), new ViewWrapperAndAnchor(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v)));
		if (v instanceof BALayout) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), views);
	}
}

// Replacement for B4A's absolute layout: children placed by left/top/width/height params.
package anywheresoftware.b4a;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

public class BALayout extends ViewGroup {
	public static float scale = 1;
	public static void setDeviceScale(float s) { scale = s; }
	public BALayout(Context c) { super(c); }
	public BALayout(Context c, AttributeSet a) { super(c, a); }

	static int size(int spec, int d) { return MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED ? Math.max(d, 0) : MeasureSpec.getSize(spec); }
	static int spec(int d, int parent) {
		return d >= 0 ? MeasureSpec.makeMeasureSpec(d, MeasureSpec.EXACTLY) : d == LayoutParams.MATCH_PARENT ? MeasureSpec.makeMeasureSpec(parent, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(parent, MeasureSpec.AT_MOST);
	}
	@Override protected void onMeasure(int ws, int hs) {
		ViewGroup.LayoutParams p = getLayoutParams();
		int w = size(ws, p == null ? 0 : p.width), h = size(hs, p == null ? 0 : p.height);
		for (int i = 0; i < getChildCount(); i++) { View c = getChildAt(i); ViewGroup.LayoutParams l = c.getLayoutParams(); c.measure(spec(l.width, w), spec(l.height, h)); }
		setMeasuredDimension(w, h);
	}
	@Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i); LayoutParams p = (LayoutParams) c.getLayoutParams();
			c.layout(p.left, p.top, p.left + c.getMeasuredWidth(), p.top + c.getMeasuredHeight());
		}
	}
	@Override public void onViewAdded(View c) {
		if (c instanceof RadioButton) ((RadioButton) c).setOnCheckedChangeListener((b, on) -> {
			for (int i = 0; on && i < getChildCount(); i++) if (getChildAt(i) instanceof RadioButton && getChildAt(i) != b) ((RadioButton) getChildAt(i)).setChecked(false);
		});
	}
	@Override protected boolean checkLayoutParams(ViewGroup.LayoutParams p) { return p instanceof LayoutParams; }
	@Override protected ViewGroup.LayoutParams generateDefaultLayoutParams() { return new LayoutParams(0, 0, -2, -2); }
	@Override protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) { return new LayoutParams(0, 0, p.width, p.height); }
	@Override public LayoutParams generateLayoutParams(AttributeSet a) {
		MarginLayoutParams m = new MarginLayoutParams(getContext(), a);
		return new LayoutParams(m.leftMargin, m.topMargin, m.width, m.height);
	}
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public int left, top;
		public LayoutParams(int left, int top, int width, int height) { super(width, height); this.left = left; this.top = top; }
	}
}

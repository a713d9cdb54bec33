// Replacement for B4A's ScrollView wrapper: a vertical ScrollView around one panel.
package anywheresoftware.b4a.objects;

import android.widget.FrameLayout;
import android.widget.ScrollView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	public void Initialize(BA ba, int height) {
		setObject(new ScrollView(BA.context(ba)));
		getObject().addView(new BALayout(BA.context(ba)), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
	}
	public PanelWrapper getPanel() { return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0)); }
}

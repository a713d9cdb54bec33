// Replacement for B4A's xCustomListView library class: a vertical scrolling list of item panels built from its base view.
package fg.menu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

public class customlistview implements View.OnClickListener {
    private BA ba;
    private Object callback;
    private String eventName;
    private ViewGroup base;
    private ScrollView sv;
    private LinearLayout items;
    private final ArrayList<Object> values = new ArrayList<>();

    public String _initialize(BA ba, Object callback, String eventName) {
        this.ba = ba;
        this.callback = callback;
        this.eventName = eventName;
        return "";
    }

    /**
     * The label and props are ignored, so designer settings such as the divider colour have no
     * effect here, unlike xCustomListView.
     */
    public String _designercreateview(Object base, LabelWrapper lbl, Map props) {
        this.base = (ViewGroup) base;
        sv = new ScrollView(this.base.getContext());
        items = new LinearLayout(this.base.getContext());
        items.setOrientation(LinearLayout.VERTICAL);
        sv.addView(items, new ViewGroup.LayoutParams(-1, -2));
        _asview().AddView(sv, 0, 0, -1, -1);
        return "";
    }

    public String _clear() {
        items.removeAllViews();
        values.clear();
        return "";
    }

    public String _add(PanelWrapper pnl, int height, Object value) {
        View v = (View) pnl.getObject();
        v.setOnClickListener(this);
        items.addView(v, new LinearLayout.LayoutParams(-1, height));
        values.add(value);
        return "";
    }

    public int _getsize() {
        return values.size();
    }

    public String _jumptoitem(int index) {
        int top = 0;
        for (int i = 0; i < Math.min(index, items.getChildCount()); i++) top += items.getChildAt(i).getLayoutParams().height;
        sv.scrollTo(0, top);
        return "";
    }

    public B4XViewWrapper _asview() {
        return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), base);
    }

    @Override
    public void onClick(View v) {
        int i = items.indexOfChild(v);
        Common.CallSubNew3(ba, callback, eventName + "_ItemClick", i, values.get(i));
    }
}

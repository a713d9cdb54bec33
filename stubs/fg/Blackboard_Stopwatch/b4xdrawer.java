// Replacement for B4A's B4XDrawer library class: a centre panel filling the parent and a left panel over it, shown while open.
package fg.Blackboard_Stopwatch;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class b4xdrawer {
    private final B4XViewWrapper center = new B4XViewWrapper();
    private final B4XViewWrapper left = new B4XViewWrapper();
    private boolean leftOpen, gestureEnabled = true;

    public String _initialize(BA ba, Object callback, String event, B4XViewWrapper parent, int width) {
        PanelWrapper c = new PanelWrapper(), l = new PanelWrapper();
        c.Initialize(ba, "");
        l.Initialize(ba, "");
        l.setColor(Colors.DarkGray);
        ((View) l.getObject()).setClickable(true);
        parent.AddView((View) c.getObject(), 0, 0, -1, -1);
        parent.AddView((View) l.getObject(), 0, 0, width, -1);
        AbsObjectWrapper.ConvertToWrapper(center, c.getObject());
        AbsObjectWrapper.ConvertToWrapper(left, l.getObject());
        _setleftopen(false);
        return "";
    }

    public B4XViewWrapper _getcenterpanel() {
        return center;
    }

    public B4XViewWrapper _getleftpanel() {
        return left;
    }

    /**
     * Shows or hides the left panel at once, where B4XDrawer slides it in and out with an
     * animation.
     */
    public String _setleftopen(boolean open) {
        leftOpen = open;
        left.setVisible(open);
        return "";
    }

    public boolean _getleftopen() {
        return leftOpen;
    }

    /**
     * Only stores the flag; no swipe ever opens the drawer here, unlike B4XDrawer, which opens on
     * an edge swipe while gestures are enabled.
     */
    public String _setgestureenabled(boolean enabled) {
        gestureEnabled = enabled;
        return "";
    }
}

/*
 * Lays out the stopwatch screen. It scales all views, picks a toolbar height from screen size and
 * orientation, then stacks pnlcrono below the toolbar to fill the remaining height. The other
 * views are then placed from pnlcrono's size. Each step reads sizes set by earlier ones, so the
 * order of statements matters.
 */
package fg.Blackboard_Stopwatch.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_frmmain{

	public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
// Screens over 6.5 get a toolbar 64 units tall; otherwise portrait gets 56 and landscape 48, each
// multiplied by scale.
if (LayoutBuilder.getScreenSize()>6.5d) {
views.get("toolbar1").vw.setHeight((int)((64d)*scale));
 }else if(BA.ObjectToBoolean(String.valueOf(LayoutBuilder.isPortrait()))) {
views.get("toolbar1").vw.setHeight((int)((56d)*scale));
 }else {
views.get("toolbar1").vw.setHeight((int)((48d)*scale));
 };
views.get("pnlcrono").vw.setTop((int)(views.get("toolbar1").vw.getTop()+views.get("toolbar1").vw.getHeight()));
// Height is the full height minus the toolbar's bottom edge; for example, height 800 with toolbar
// top 0 and height 112 leaves 688.
views.get("pnlcrono").vw.setHeight((int)((100d)*height/100-(views.get("toolbar1").vw.getTop()+views.get("toolbar1").vw.getHeight())));
views.get("imgbluetoothinfo").vw.setTop((int)(views.get("pnlcrono").vw.getHeight()-(10d)*scale-views.get("imgbluetoothinfo").vw.getHeight()));
// dclock is centred vertically against the toolbar's height and horizontally within pnlcrono's
// width.
views.get("dclock").vw.setTop((int)(views.get("toolbar1").vw.getHeight()/2d-views.get("dclock").vw.getHeight()/2));
views.get("dclock").vw.setLeft((int)((views.get("pnlcrono").vw.getWidth()-views.get("dclock").vw.getWidth())/2d));
views.get("lblstart").vw.setLeft((int)(views.get("pnlcrono").vw.getWidth()/2d-views.get("lblstart").vw.getWidth()/2));
views.get("lblstart").vw.setTop((int)(views.get("pnlcrono").vw.getHeight()-(5d)*scale-views.get("lblstart").vw.getHeight()));
views.get("lblcrono").vw.setLeft((int)((10d)*scale));
views.get("lblcrono").vw.setWidth((int)(views.get("pnlcrono").vw.getWidth()-(10d)*scale-(10d)*scale));
views.get("lblcrono").vw.setTop((int)((10d)*scale));
// lblcrono runs from 10 scaled units below the top to 10 units above lblstart, so lblstart must be
// placed first.
views.get("lblcrono").vw.setHeight((int)(views.get("lblstart").vw.getTop()-(10d)*scale-(10d)*scale));
views.get("pnllogtime").vw.setLeft((int)((5d)*scale));
views.get("pnllogtime").vw.setWidth((int)(views.get("pnlcrono").vw.getWidth()/2d-(5d)*scale));
// The bottom gap reuses lblcrono's left offset of 10 times scale, so moving lblcrono also changes
// this margin.
views.get("pnllogtime").vw.setTop((int)(views.get("pnlcrono").vw.getHeight()-views.get("lblcrono").vw.getLeft()-views.get("pnllogtime").vw.getHeight()));
    	
	}
}

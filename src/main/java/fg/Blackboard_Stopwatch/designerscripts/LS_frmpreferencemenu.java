/*
 * Scales all views, sizes toolbar1 by screen size and orientation, and fits the view keyed screen
 * beneath it to fill the rest of the height.
 */
package fg.Blackboard_Stopwatch.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_frmpreferencemenu{

	public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
// Above 6.5 the toolbar gets 64 units; below that, portrait gets 56 and landscape 48.
if (LayoutBuilder.getScreenSize()>6.5d) {
views.get("toolbar1").vw.setHeight((int)((64d)*scale));
 }else if(BA.ObjectToBoolean(String.valueOf(LayoutBuilder.isPortrait()))) {
views.get("toolbar1").vw.setHeight((int)((56d)*scale));
 }else {
views.get("toolbar1").vw.setHeight((int)((48d)*scale));
 };
views.get("screen").vw.setTop((int)(views.get("toolbar1").vw.getTop()+views.get("toolbar1").vw.getHeight()));
// This must follow the toolbar sizing, because it subtracts the toolbar's bottom edge from the
// full height.
views.get("screen").vw.setHeight((int)((100d)*height/100-(views.get("toolbar1").vw.getTop()+views.get("toolbar1").vw.getHeight())));
    	
	}
}

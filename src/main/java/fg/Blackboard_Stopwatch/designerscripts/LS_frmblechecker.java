/*
 * Sets a scale rate of 0.3 and centres the views keyed imgble and lblinfo horizontally in the
 * given width.
 */
package fg.Blackboard_Stopwatch.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_frmblechecker{

	public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3d);
// Left is half the width minus half the view's width; for example, width 400 and view width 100
// give left 150.
views.get("imgble").vw.setLeft((int)(0.5*width-views.get("imgble").vw.getWidth()/2));
views.get("lblinfo").vw.setLeft((int)(0.5*width-views.get("lblinfo").vw.getWidth()/2));
    	
	}
}

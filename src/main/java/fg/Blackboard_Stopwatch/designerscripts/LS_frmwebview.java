/*
 * Sets a scale rate of 0.3 and scales every view in the map, with no further per-view placement.
 */
package fg.Blackboard_Stopwatch.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_frmwebview{

	public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
    	
	}
}

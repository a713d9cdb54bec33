/*
 * Sets a scale rate of 0.3, then scales every view in the map; no view gets individual placement.
 */
package fg.Blackboard_Stopwatch.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_frmadmobconsens{

	public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
    	
	}
}

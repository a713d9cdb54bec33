/*
 * Scales all views, then makes pnlseparator a line one scaled unit tall, placed 4 scaled units
 * below the bottom of lblmenutitel.
 */
package fg.Blackboard_Stopwatch.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_frmmenu{

	public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
views.get("pnlseparator").vw.setHeight((int)((1d)*scale));
views.get("pnlseparator").vw.setTop((int)(views.get("lblmenutitel").vw.getTop()+views.get("lblmenutitel").vw.getHeight()+(1d+3d)*scale));
    	
	}
}

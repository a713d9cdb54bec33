/*
 * Lays out five table columns side by side across the width of pnltablehaeder, each one starting
 * where the previous one ends.
 */
package fg.Blackboard_Stopwatch.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_laylogtime{

	public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
// Column right edges sit at 10, 37, 64, 91 and 100 percent of the header width, and each width is
// that edge minus the previous column's right edge.
views.get("lblnrtime").vw.setLeft((int)((0d)*scale));
views.get("lblnrtime").vw.setWidth((int)(10d/(double)100*views.get("pnltablehaeder").vw.getWidth()-0d*scale));
views.get("lblstarttime").vw.setLeft((int)(views.get("lblnrtime").vw.getLeft()+views.get("lblnrtime").vw.getWidth()));
// For example, with a header of 500, lblnrtime spans 0 to 50, so lblstarttime starts at 50 with
// width 185 minus 50, which is 135.
views.get("lblstarttime").vw.setWidth((int)(37d/(double)100*views.get("pnltablehaeder").vw.getWidth()-(views.get("lblnrtime").vw.getLeft()+views.get("lblnrtime").vw.getWidth())));
views.get("lblstoptime").vw.setLeft((int)(views.get("lblstarttime").vw.getLeft()+views.get("lblstarttime").vw.getWidth()));
views.get("lblstoptime").vw.setWidth((int)(64d/(double)100*views.get("pnltablehaeder").vw.getWidth()-(views.get("lblstarttime").vw.getLeft()+views.get("lblstarttime").vw.getWidth())));
views.get("lblelapsedtime").vw.setLeft((int)(views.get("lblstoptime").vw.getLeft()+views.get("lblstoptime").vw.getWidth()));
views.get("lblelapsedtime").vw.setWidth((int)(91d/(double)100*views.get("pnltablehaeder").vw.getWidth()-(views.get("lblstoptime").vw.getLeft()+views.get("lblstoptime").vw.getWidth())));
views.get("lbldelet").vw.setLeft((int)(views.get("lblelapsedtime").vw.getLeft()+views.get("lblelapsedtime").vw.getWidth()));
// The last edge is the full header width, so together the columns end exactly at the header's
// right side despite truncation by the int casts.
views.get("lbldelet").vw.setWidth((int)(100d/(double)100*views.get("pnltablehaeder").vw.getWidth()-(views.get("lblelapsedtime").vw.getLeft()+views.get("lblelapsedtime").vw.getWidth())));
    	
	}
}

/*
 * Scales all views, pins the checkbox to the bottom of pnlprivacypolicy, and lets the web view
 * fill the whole panel above it.
 */
package fg.Blackboard_Stopwatch.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_frmprivacypolicy{

	public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
// Bottom-aligned: top is panel height minus checkbox height, so 600 and 50 give 550.
views.get("cbxprivacypolicy").vw.setTop((int)(views.get("pnlprivacypolicy").vw.getHeight()-views.get("cbxprivacypolicy").vw.getHeight()));
views.get("cbxprivacypolicy").vw.setLeft((int)((5d)*scale));
views.get("cbxprivacypolicy").vw.setWidth((int)(views.get("pnlprivacypolicy").vw.getWidth()-(5d)*scale));
views.get("wbvprivacypolicy").vw.setTop((int)(0d));
// Reads the checkbox top that was just set, so the checkbox must be placed before the web view.
views.get("wbvprivacypolicy").vw.setHeight((int)(views.get("cbxprivacypolicy").vw.getTop()-0d));
views.get("wbvprivacypolicy").vw.setLeft((int)(0d));
views.get("wbvprivacypolicy").vw.setWidth((int)(views.get("pnlprivacypolicy").vw.getWidth()-0d));
    	
	}
}

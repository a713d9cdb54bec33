// Replacement for B4A's WebView wrapper.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

public class WebViewWrapper extends ViewWrapper<WebView> {
	@Override protected View make(Context c) { return new WebView(c); }
	public void LoadHtml(String html) { getObject().loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null); }
}

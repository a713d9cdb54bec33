// Replacement for B4A's Application keyword: version, label and icon from the PackageManager.
package anywheresoftware.b4a.keywords;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

public class B4AApplication {
	static PackageManager pm() { return BA.applicationContext.getPackageManager(); }
	public static String getVersionName() {
		try { return pm().getPackageInfo(BA.packageName, 0).versionName; } catch (PackageManager.NameNotFoundException e) { throw BA.rethrow(e); }
	}
	public static String getLabelName() { return BA.applicationContext.getApplicationInfo().loadLabel(pm()).toString(); }
	public static BitmapWrapper getIcon() {
		Drawable d = BA.applicationContext.getApplicationInfo().loadIcon(pm());
		Bitmap b = Bitmap.createBitmap(Math.max(1, d.getIntrinsicWidth()), Math.max(1, d.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
		d.setBounds(0, 0, b.getWidth(), b.getHeight());
		d.draw(new Canvas(b));
		BitmapWrapper w = new BitmapWrapper();
		w.setObject(b);
		return w;
	}
}

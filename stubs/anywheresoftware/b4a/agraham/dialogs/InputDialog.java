// Replacement for agraham's Dialogs library: a custom layout dialog raising dialog_ready and dialog_result.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.PanelWrapper;

public class InputDialog {
	public static class CustomLayoutDialog {
		BALayout panel;
		public Object ShowAsync(String title, String positive, String cancel, String negative, BA ba, Bitmap icon, boolean cancelable) {
			Activity a = BA.activity(ba);
			DisplayMetrics m = a.getResources().getDisplayMetrics();
			FrameLayout f = new FrameLayout(a);
			f.addView(panel = new BALayout(a), new FrameLayout.LayoutParams(m.widthPixels * 9 / 10, m.heightPixels * 7 / 10));
			Object d = Msgbox.show(ba, title, null, f, positive, cancel, negative, icon == null ? null : new BitmapDrawable(a.getResources(), icon), cancelable, "dialog_result");
			ba.raiseEventFromUI(d, "dialog_ready", AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), panel));
			return d;
		}
		public void SetSize(int w, int h) { panel.getLayoutParams().width = w; panel.getLayoutParams().height = h; panel.requestLayout(); }
	}
}

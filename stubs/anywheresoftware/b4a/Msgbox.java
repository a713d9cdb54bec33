// Replacement for B4A's message box support: async AlertDialogs that raise their result on close.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

public class Msgbox {
	public static boolean isDismissing;
	public static void dismiss(boolean b) { Common.ProgressDialogHide(); }
	public static AlertDialog show(BA ba, CharSequence title, CharSequence msg, View view, String pos, String cancel, String neg, Drawable icon, boolean cancelable, String event) {
		int[] r = {DialogResponse.CANCEL};
		DialogInterface.OnClickListener l = (d, which) -> r[0] = which;
		AlertDialog.Builder b = new AlertDialog.Builder(BA.activity(ba)).setTitle(title).setMessage(msg).setView(view).setIcon(icon)
			.setCancelable(cancelable).setOnDismissListener(d -> ba.raiseEvent(d, event, r[0]));
		if (pos.length() > 0) b.setPositiveButton(pos, l);
		if (cancel.length() > 0) b.setNeutralButton(cancel, l);
		if (neg.length() > 0) b.setNegativeButton(neg, l);
		return b.show();
	}
}

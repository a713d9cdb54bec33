// Replacement for B4A's RuntimePermissions: checks and asks through the running activity.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;
import anywheresoftware.b4a.BA;

public class RuntimePermissions {
	public boolean Check(String permission) { return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED; }
	public void CheckAndRequest(BA ba, String permission) {
		Activity a = BA.activity(ba);
		if (Check(permission) || a == null) { ba.raiseEventFromUI(null, "activity_permissionresult", permission, Check(permission)); return; }
		BA.permissionRequesters.put(permission, ba);
		a.requestPermissions(new String[] {permission}, 1);
	}
}

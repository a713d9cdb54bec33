// Replacement for B4A's Phone library: PhoneWakeState keeps the screen on with a wake lock.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.os.PowerManager;
import anywheresoftware.b4a.BA;

public class Phone {
	public static class PhoneWakeState {
		static PowerManager.WakeLock lock;
		public void KeepAlive(BA ba, boolean brightScreen) {
			ReleaseKeepAlive();
			lock = ((PowerManager) BA.applicationContext.getSystemService(Context.POWER_SERVICE)).newWakeLock(
				(brightScreen ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK : PowerManager.SCREEN_DIM_WAKE_LOCK) | PowerManager.ACQUIRE_CAUSES_WAKEUP, "app:keepalive");
			lock.acquire();
		}
		public void ReleaseKeepAlive() { if (lock != null && lock.isHeld()) lock.release(); lock = null; }
	}
}

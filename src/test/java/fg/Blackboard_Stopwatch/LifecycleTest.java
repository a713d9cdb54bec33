/*
 * Runs main through pause, resume and finish, and checks the clock view, the wake lock, the BLE
 * scan and the starter service. Pausing stops the clock tag from advancing, and resuming restarts
 * it and holds a new wake lock. A pause while finishing stops the scan and the starter and
 * releases the lock.
 */
package fg.Blackboard_Stopwatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Context;
import android.os.PowerManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

public class LifecycleTest extends AppTest {
    @Test
    public void pauseStopsTheClockResumeKeepsTheScreenOnAndClosingStopsTheHelpers() throws Exception {
        startAccepted();
        // Kept to show that resume acquires a new lock rather than keeping this one.
        PowerManager.WakeLock first = ShadowPowerManager.getLatestWakeLock();
        controller.pause();
        long stopped = clock();
        idle(100);
        // 100 ms of looper time pass with the clock tag unchanged while paused.
        assertEquals(stopped, clock());
        controller.resume();
        idle(100);
        assertTrue(clock() > stopped);
        assertNotSame(first, ShadowPowerManager.getLatestWakeLock());
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT");
        starter._bluetoothhelper._start();
        BluetoothLeScanner scanner = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().getBluetoothLeScanner();
        assertEquals(1, shadowOf(scanner).getScanCallbacks().size());
        // finish comes before pause, so the pause sees isFinishing and shuts the helpers down.
        activity.finish();
        controller.pause();
        assertTrue(shadowOf(scanner).getScanCallbacks().isEmpty());
        assertEquals(starter.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }
}

/*
 * Tests the stopwatch triggers through Robolectric shadows: a BLE button found by a scan, and a
 * USB HID trigger attached by broadcast. Both tests start with the policy accepted and the
 * Bluetooth scan and connect permissions granted. Each then follows one device from connecting,
 * through the toolbar icon and toasts, to incoming data that switches starter._runmode to running,
 * and finally to disconnecting. The helpers answer the last permission request, compare the
 * Bluetooth info icon pixel by pixel with an asset, and send USB broadcasts.
 */
package fg.Blackboard_Stopwatch;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.*;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.usb.*;
import android.os.Parcelable;
import android.widget.ImageView;

import java.util.UUID;

import org.junit.Test;
import org.robolectric.shadows.ShadowBluetoothGatt;

public class DevicesTest extends AppTest {
    private void answerLocation(int grant) {
        // The app must have just asked for fine location. Request code 1 is passed back with the
        // given result: -1 is PackageManager.PERMISSION_DENIED and 0 is PERMISSION_GRANTED.
        assertEquals(ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(1, new String[] {ACCESS_FINE_LOCATION}, new int[] {grant});
        idle();
    }

    private boolean iconShows(String asset) throws Exception {
        BitmapDrawable d = (BitmapDrawable) ((ImageView) activity._imgbluetoothinfo.getObject()).getDrawable();
        // sameAs compares size and pixels, so this holds only when the drawable shows that asset's
        // image unscaled.
        return d != null && d.getBitmap().sameAs(BitmapFactory.decodeStream(activity.getAssets().open(asset)));
    }

    private BluetoothAdapter adapter() {
        return ((BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    private void broadcast(String action, UsbDevice d) {
        activity.sendBroadcast(new Intent(action).putExtra(UsbManager.EXTRA_DEVICE, d));
        idle();
    }

    private String text(String key) throws Exception {
        // Expected texts come from the loaded language file, so the assertions follow whatever
        // language the starter loaded.
        return starter._languagehelper._gettext(key);
    }

    @Test
    public void bluetoothButtonAsksLocationThenConnectsAndAPressStartsTheStopwatch() throws Exception {
        startAccepted();
        shadowOf(activity.getApplication()).grantPermissions(BLUETOOTH_SCAN, BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = adapter();
        BluetoothDevice dev = adapter.getRemoteDevice("00:11:22:33:44:55");
        // Only this one scan result is offered, with RSSI -50, so it is the device the app's scan
        // finds.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(dev, null, -50, 0L));

        tapToolbarButton("mnuBtButton");
        // First round: the rationale dialog is accepted and location is denied. The app then shows
        // the permission message and opens no GATT connection.
        assertEquals(text("Request_ACCESS_COARSE_LOCATION"), message(dialog()));
        close(AlertDialog.BUTTON_POSITIVE);
        answerLocation(-1);
        assertEquals(text("PERMISSION_ACCESS_COARSE_LOCATION"), message(dialog()));
        close(AlertDialog.BUTTON_POSITIVE);
        assertTrue(shadowOf(dev).getBluetoothGatts().isEmpty());

        tapToolbarButton("mnuBtButton");
        close(AlertDialog.BUTTON_POSITIVE);
        // The shadow grant must come before the answer, because the app also checks the granted
        // permission itself. Then the scan result leads to the stored address and a GATT
        // connection.
        shadowOf(activity.getApplication()).grantPermissions(ACCESS_FINE_LOCATION);
        answerLocation(0);
        idle();
        assertEquals(dev.getAddress(), prefs().getString("BtMacAddress", null));
        BluetoothGatt gatt = shadowOf(dev).getBluetoothGatts().get(0);
        ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
        // Reports the connection through the GATT callback so the helper marks itself connected
        // and switches the icon.
        shadowGatt.notifyConnection(dev.getAddress());
        idle();
        assertTrue(starter._bluetoothhelper._isbluetoothconnected());
        assertTrue(iconShows("bluetooth_button_enabled.png"));
        // While connected, the button only shows a toast and does not scan again.
        tapToolbarButton("mnuBtButton");
        assertEquals(text("strBluetoothButtonIsConnected"), toast());

        // 16 is BluetoothGattCharacteristic.PROPERTY_NOTIFY. The test uses a random UUID for the
        // changed characteristic.
        BluetoothGattCharacteristic ch = new BluetoothGattCharacteristic(UUID.randomUUID(), 16, 0);
        shadowGatt.getGattCallback().onCharacteristicChanged(gatt, ch, new byte[] {0});
        idle();
        // The one-byte value {0} leaves the mode idle, while {0, 1} below switches it to running.
        assertEquals(starter._runmodushelper._modeidle, starter._runmode);
        shadowGatt.getGattCallback().onCharacteristicChanged(gatt, ch, new byte[] {0, 1});
        idle();
        assertEquals(starter._runmodushelper._moderunning, starter._runmode);

        // Stopping must close the GATT and restore the disabled icon.
        starter._bluetoothhelper._stopbluetooth();
        idle();
        assertTrue(shadowGatt.isClosed());
        assertTrue(iconShows("bluetooth_button_disabled.png"));
    }

    @Test
    public void attachedUsbTriggerStopsBluetoothAndItsDataStartsTheStopwatch() throws Exception {
        startAccepted();
        shadowOf(activity.getApplication()).grantPermissions(BLUETOOTH_SCAN, BLUETOOTH_CONNECT);
        starter._initbluetooth();
        BluetoothLeScanner scanner = adapter().getBluetoothLeScanner();
        // initbluetooth starts exactly one scan, and the USB attach below must stop it.
        assertEquals(1, shadowOf(scanner).getScanCallbacks().size());

        // Interface class 3 is USB HID. Its single interrupt endpoint 0x81 is an IN endpoint with
        // 8-byte packets, the path a HID trigger reports through.
        UsbInterface itf = new UsbInterface(0, 0, "hid", 3, 0, 0);
        itf.setEndpoints(new Parcelable[] {new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_INT, 8, 10)});
        UsbConfiguration cfg = new UsbConfiguration(1, "c", 0, 50);
        cfg.setInterfaces(new Parcelable[] {itf});
        UsbDevice d = new UsbDevice.Builder("/dev/bus/usb/001/002", 1, 2, 3, 0, 0, "m", "trigger", "1", new UsbConfiguration[] {cfg},
                "s", false, false, false, false, false).build(new IUsbSerialReader.Default());
        // The second argument grants permission for the device, so opening it needs no permission
        // dialog.
        shadowOf((UsbManager) activity.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(d, true);
        broadcast(UsbManager.ACTION_USB_DEVICE_ATTACHED, d);
        assertTrue(starter._felusbhelper._usbconnected);
        assertTrue(shadowOf(scanner).getScanCallbacks().isEmpty());
        assertTrue(iconShows("usb_button_enabled.png"));
        tapToolbarButton("mnuBtButton");
        assertEquals(text("strPleaseRemoveUSBTrigger"), toast());

        // The report is read off the main thread. The loop below therefore sleeps and idles up to
        // 100 times, about one second, until the mode turns running.
        shadowOf(starter._felusbhelper.connection).writeIncomingData(new byte[] {0, 0, 4, 0, 0, 0, 0, 0});
        for (int i = 0; i < 100 && starter._runmode != starter._runmodushelper._moderunning; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(starter._runmodushelper._moderunning, starter._runmode);

        broadcast(UsbManager.ACTION_USB_DEVICE_DETACHED, d);
        assertFalse(starter._felusbhelper._usbconnected);
        assertTrue(iconShows("usb_button_disabled.png"));

        // initfelusb and initbluetooth each clear the other's flag, so only one trigger input is
        // initialized at a time.
        starter._initfelusb(true);
        assertTrue(starter._ishidfelusbinitialized);
        assertFalse(starter._ishidbluetoothinitialized);
        starter._initbluetooth();
        assertFalse(starter._ishidfelusbinitialized);
    }
}

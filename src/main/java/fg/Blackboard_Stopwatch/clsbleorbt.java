/*
 * Links a Bluetooth LE button to main's stopwatch. _start either connects straight to the address
 * saved in preferences or scans and takes the first device found, which _devicefound saves and
 * connects to. Once connected, the GATT callback discovers services and turns on notify or
 * indicate for every characteristic that offers them. It then reports any non-zero notification to
 * main as a timed press, while _stopbluetooth undoes the scan, the pending writes and the link.
 */
package fg.Blackboard_Stopwatch;

import android.bluetooth.*;
import android.bluetooth.le.*;
import android.content.Context;
import android.os.Build;
import java.util.ArrayList;
import java.util.UUID;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;

public class clsbleorbt extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA is built once per instance and the sub table once per class, but class_globals is
     * raised on every call, so each _initialize resets connected to false.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fg.Blackboard_Stopwatch.clsbleorbt");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
BluetoothLeScanner scanner;
BluetoothGatt gatt;
boolean connected;
/**
 * GATT runs one operation at a time, so descriptor writes wait here and are issued one per
 * onDescriptorWrite callback.
 */
final ArrayList<BluetoothGattDescriptor> pending = new ArrayList<>();
final ScanCallback scan = new ScanCallback() {
    public void onScanResult(int type, ScanResult r) {
        // Results that arrive after a stop find scanner null and are dropped, so only the first
        // device found is taken.
        if (scanner == null) return;
        _stopbluetooth();
        Common.CallSubDelayed2(ba, clsbleorbt.this, "DeviceFound", r.getDevice());
    }
};
final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
    public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
        connected = state == BluetoothProfile.STATE_CONNECTED;
        if (connected) g.discoverServices();
        Common.CallSubDelayed(ba, main.getObject(), "ShowBluetoothInfo");
    }
    public void onServicesDiscovered(BluetoothGatt g, int status) {
        for (BluetoothGattService s : g.getServices()) for (BluetoothGattCharacteristic c : s.getCharacteristics()) {
            int p = c.getProperties();
            if ((p & (BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE)) == 0) continue;
            g.setCharacteristicNotification(c, true);
            BluetoothGattDescriptor d = c.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
            if (d == null) continue;
            d.setValue((p & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0 ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
            pending.add(d);
        }
        // Called by hand with no descriptor to start the chain; each finished write then pulls the
        // next one until the list is empty.
        onDescriptorWrite(g, null, 0);
    }
    public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
        if (!pending.isEmpty()) g.writeDescriptor(pending.remove(0));
    }
    public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
        onCharacteristicChanged(g, c, c.getValue());
    }
    // Any non-zero byte counts as a press: [0,0] is ignored, while [0,1] sends CallFromBluetooth
    // with the time read here.
    public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] v) {
        boolean press = false;
        for (byte b : v) press |= b != 0;
        if (press) Common.CallSubDelayed3(ba, main.getObject(), "CallFromBluetooth", DateTime.getNow(), true);
    }
};
public String _class_globals() throws Exception{
connected = false;
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public boolean _isblesupported() throws Exception{
return mbbl.hasSystemFeature(ba, "android.hardware.bluetooth_le");
}
public boolean _isbluetoothconnected() {
return connected;
}
public String _start() throws Exception{
// From Android 12 on, the first missing permission is requested and _start returns; the permission
// result calls _start again, so two missing permissions take two rounds.
if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) for (String p : new String[] {"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"})
    if (!starter._runtimepermissions.Check(p)) { starter._runtimepermissions.CheckAndRequest(ba, p); return ""; }
_stopbluetooth();
BluetoothAdapter a = ((BluetoothManager) BA.applicationContext.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
String mac = starter._preferencemanager._getstring("BtMacAddress");
// An empty saved address starts an unfiltered scan, provided the adapter gives a scanner.
if (!mac.equals("")) connect(a.getRemoteDevice(mac));
else if ((scanner = a.getBluetoothLeScanner()) != null) scanner.startScan(scan);
return "";
}
public void _activity_permissionresult(String permission, boolean result) throws Exception{
if (result) _start();
}
public String _stopbluetooth() {
if (scanner != null) scanner.stopScan(scan);
scanner = null;
pending.clear();
if (gatt != null) { gatt.disconnect(); gatt.close(); }
gatt = null;
// ShowBluetoothInfo fires only if a link was up, so repeated stops send it once.
if (connected) { connected = false; Common.CallSubDelayed(ba, main.getObject(), "ShowBluetoothInfo"); }
return "";
}
public void _devicefound(BluetoothDevice d) throws Exception{
starter._preferencemanager._setstring("BtMacAddress", d.getAddress());
connect(d);
}
void connect(BluetoothDevice d) {
gatt = d.connectGatt(BA.applicationContext, false, gattCallback);
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}

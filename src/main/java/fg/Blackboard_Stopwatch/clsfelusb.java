/*
 * Reads a USB device's input endpoint on a background thread and reports any non-zero packet to
 * main as a timed press. _initialize registers a receiver that stops reading when the open device
 * is detached, and that asks starter's InitFelUsb to start again when a device is attached or
 * permission is granted. _startwithsoftreset opens the first usable endpoint, asking for
 * permission first if needed. device, connection and request are set and cleared together, and
 * every change of _usbconnected notifies main through ShowUsbInfo.
 */
package fg.Blackboard_Stopwatch;

import android.app.PendingIntent;
import android.content.*;
import android.hardware.usb.*;
import android.os.Build;
import java.nio.ByteBuffer;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;

public class clsfelusb extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fg.Blackboard_Stopwatch.clsfelusb");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public boolean _usbconnected = false;
static final String PERMISSION = "fg.Blackboard_Stopwatch.USB_PERMISSION";
UsbDevice device;
UsbDeviceConnection connection;
UsbRequest request;
public String _class_globals() throws Exception{
_usbconnected = false;
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
IntentFilter f = new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED);
f.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
f.addAction(PERMISSION);
BroadcastReceiver r = new BroadcastReceiver() {
    public void onReceive(Context c, Intent i) {
        if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(i.getAction())) {
            // Only the detach of the device in use stops reading; other devices leaving are
            // ignored.
            if (device != null && device.equals(i.getParcelableExtra(UsbManager.EXTRA_DEVICE))) _stop();
        } else if (!PERMISSION.equals(i.getAction()) || i.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false))
            Common.CallSubDelayed2(ba, starter.getObject(), "InitFelUsb", false);
    }
};
if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) BA.applicationContext.registerReceiver(r, f, Context.RECEIVER_NOT_EXPORTED);
else BA.applicationContext.registerReceiver(r, f);
return "";
}
public String _startwithsoftreset(boolean withSoftReset) {
if (withSoftReset) close();
if (connection != null) return "";
Context ctx = BA.applicationContext;
UsbManager m = (UsbManager) ctx.getSystemService(Context.USB_SERVICE);
for (UsbDevice d : m.getDeviceList().values()) for (int i = 0; i < d.getInterfaceCount(); i++) {
    UsbInterface itf = d.getInterface(i);
    for (int e = 0; e < itf.getEndpointCount(); e++) {
        UsbEndpoint ep = itf.getEndpoint(e);
        // Takes the first IN endpoint of interrupt or bulk type; on any failure below, the method
        // returns without trying further devices.
        if (ep.getDirection() != UsbConstants.USB_DIR_IN || (ep.getType() != UsbConstants.USB_ENDPOINT_XFER_INT && ep.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK)) continue;
        if (!m.hasPermission(d)) {
            // FLAG_MUTABLE lets the system add the device and grant extras that the receiver
            // reads; on a grant, the receiver then calls InitFelUsb.
            m.requestPermission(d, PendingIntent.getBroadcast(ctx, 0, new Intent(PERMISSION).setPackage(ctx.getPackageName()), PendingIntent.FLAG_MUTABLE));
            return "";
        }
        UsbDeviceConnection c = m.openDevice(d);
        if (c == null) return "";
        if (!c.claimInterface(itf, true)) { c.close(); return ""; }
        UsbRequest r = new UsbRequest();
        r.initialize(c, ep);
        device = d; connection = c; request = r;
        // The reader thread is a daemon, so it never keeps the process alive; it ends when the
        // queue or the wait fails, for example after close().
        Thread t = new Thread(() -> read(c, r, ep.getMaxPacketSize()));
        t.setDaemon(true);
        t.start();
        setConnected(true);
        return "";
    }
}
return "";
}
public String _stop() {
close();
setConnected(false);
return "";
}
void close() {
if (connection == null) return;
connection.close();
request.close();
device = null; connection = null; request = null;
}
void setConnected(boolean c) {
// Notifies only on a change, so calling setConnected(true) twice sends one ShowUsbInfo.
if (c == _usbconnected) return;
_usbconnected = c;
Common.CallSubDelayed(ba, main.getObject(), "ShowUsbInfo");
}
void read(UsbDeviceConnection c, UsbRequest r, int size) {
try {
    while (true) {
        // Uses a fresh buffer for each read, and its whole array is checked, so a packet of
        // [0,0,5] counts as a press.
        ByteBuffer b = ByteBuffer.allocate(size);
        if (!r.queue(b, size) || c.requestWait() != r) break;
        boolean press = false;
        for (byte x : b.array()) press |= x != 0;
        // The time is taken on the reader thread before posting, so main gets the time the packet
        // arrived, not the time the UI thread runs.
        long now = DateTime.getNow();
        if (press) BA.handler.post(() -> Common.CallSubDelayed3(ba, main.getObject(), "CallFromBluetooth", now, true));
    }
} catch (RuntimeException e) {
}
// Stops only if c is still the open connection, so a reader that ends after a soft reset leaves
// the new connection alone.
BA.handler.post(() -> { if (connection == c) _stop(); });
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}

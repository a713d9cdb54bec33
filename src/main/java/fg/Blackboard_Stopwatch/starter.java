/*
 * Runs as the app's starter service: onCreate builds the shared processBA runtime once, runs
 * main.initializeProcessGlobals and raises service_create, whose _service_create handler
 * initializes the language, run-mode, Bluetooth, FelUsb, billing and preference helpers, writes
 * missing default settings and starts the AdMob consent request. Start requests, direct or
 * forwarded by starter_BR, end in handleStart, which passes the intent on when the start handler
 * takes a parameter. The static fields hold state for the whole process, and _initbluetooth and
 * _initfelusb switch between the two connection helpers by stopping the one not being started.
 */
package fg.Blackboard_Stopwatch;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.ConsentManager;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;

import fg.PreferenceMenu.clspreferencemanager;
import fg.PreferenceMenu.mallgemein;
import fg.PreferenceMenu.testactivity;

import java.lang.reflect.Method;

public class starter extends  Service {
	/**
	 * Forwards any broadcast to the service: the received intent travels as the
	 * b4a_internal_intent extra, and the helper starts the service from the receiver's context.
	 */
	public static class starter_BR extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            Intent in = new Intent(context, starter.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);
        }

    }
    static starter mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA is static, so this block runs only for the first instance in a process; later
        // re-creations reuse the runtime and just attach the new service to it.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "fg.Blackboard_Stopwatch", "fg.Blackboard_Stopwatch.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);		    
            }
            try {
                // Finds main by the runtime package name and invokes its initializeProcessGlobals;
                // any failure is rethrown unchecked and aborts creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Loads this class's handler methods into htSubs, which handleStart later searches for
            // service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // A fresh ServiceHelper is made for every instance, even when processBA is reused.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "fg.Blackboard_Stopwatch.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
		processBA.setActivityPaused(false);
		BA.LogInfo("*** Service (starter) Create ***");
		processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
	@Override
	public void onStart(Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// When the helper does not take the start at once, the create-and-start work is queued to
    	// run once layouts are ready, and the queued task removes itself from the wait list when
    	// done.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
        	ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
        		public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
    	processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY tells Android not to recreate the service after the system kills it
		// unless start intents are pending.
		return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The wrapped intent is passed only when the found handler declares a parameter, so
    		// handlers with or without the intent both work; with no handler nothing is raised.
    		if (startEvent.getParameterTypes().length > 0) {
    			IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        // Only logs; process state stays in place and no event is raised.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind to this service.
		return null;
	}
public Common __c = null;
public static String _settingkeyprimary = "";
public static String _settingkeysecondary = "";
public static String _settingkeytertiary = "";
public static String _settingkeyquaternary = "";
public static clspreferencemanager _preferencemanager = null;
public static long _firsttimestamp = 0L;
public static long _lasttimestamp = 0L;
public static clsrunmodus _runmodushelper = null;
public static int _runmode = 0;
public static List _pendinglist = null;
public static clslanguage _languagehelper = null;
public static RuntimePermissions _runtimepermissions = null;
public static ConsentManager _consentmanager = null;
public static clsinappbilling2 _inappbilling = null;
public static String _billingkey = "";
public static clsbleorbt _bluetoothhelper = null;
public static clsfelusb _felusbhelper = null;
/**
 * _initbluetooth clears the FelUsb flag when it stops that helper, and _initfelusb sets it to its
 * soft-reset argument.
 */
public static boolean _ishidbluetoothinitialized = false;
public static boolean _ishidfelusbinitialized = false;
public static double _version = 0;
public static long _generalcounter1 = 0L;
public static long _generalcounter2 = 0L;
public mallgemein _allgemeinmodule = null;
public testactivity _testactivitymodule = null;
public main _main = null;
public mlanguage _mlanguage = null;
public mbbl _bblhelper = null;
public mpreferencemenu _mpreferencemenu = null;
public mallg _mallg = null;
public smstopwatch _smstopwatch = null;
public httputils2service _httputils2service = null;

	// Requests the AdMob consent info and logs the last error when the update fails.
	public static class ResumableSub_Admob_Consent extends BA.ResumableSub {
		public ResumableSub_Admob_Consent(fg.Blackboard_Stopwatch.starter parent) {
			this.parent = parent;
		}
		fg.Blackboard_Stopwatch.starter parent;
		boolean _success = false;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

    // State 0 starts the request and returns at WaitFor; the runtime later calls resume again with
    // the event's values in state 5, state 1 branches on the result, state 3 logs a failure and
    // state 4 sets -1 to finish.
    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
                this.state = 1;
                _consentmanager.Initialize(processBA,"consent");
                _consentmanager.RequestInfoUpdate(Common.ArrayToList(new Object[]{""}));
                Common.WaitFor("consent_infoupdated", processBA, this, null);
                this.state = 5;
                return;
            case 5:
                this.state = 1;
                // result[0] is the success flag delivered with consent_infoupdated.
                _success = (Boolean) result[0];
;
 if (true) break;

            case 1:
                this.state = 4;
                if (_success == false) {
                this.state = 3;
                }if (true) break;

            case 3:
                this.state = 4;
                // Logs the last exception recorded in processBA as the reason.
                Common.LogImpl("","Error getting consent state: "+Common.SmartStringFormatter("",Common.LastException(processBA).getObject()),0);
                if (true) break;

            case 4:
                this.state = -1;
;
 if (true) break;
            }
        }
    }
}
/**
 * Returns at the sub's first WaitFor, so _service_create carries on without waiting for the
 * consent answer.
 */
public static void  _admob_consent() throws Exception{
ResumableSub_Admob_Consent rsub = new ResumableSub_Admob_Consent(null);
rsub.resume(processBA, null);
}
public static void  _consent_infoupdated(boolean _success) throws Exception{
}
public static boolean  _application_error(B4AException _error,String _stacktrace) throws Exception{
// Returns true for every error, with no handling of its own.
return Common.True;
}
public static String  _initbluetooth() throws Exception{
// Starting Bluetooth also stops an initialized FelUsb helper and clears its flag, so the two
// transports do not run together.
_bluetoothhelper._start();
if (_felusbhelper.IsInitialized()) { 
_felusbhelper._stop();
_ishidfelusbinitialized = Common.False;
 };
return "";
}
public static String  _initfelusb(boolean _withsoftreset) throws Exception{
// The FelUsb flag takes the soft-reset argument, then an initialized Bluetooth helper is stopped
// so only FelUsb stays active.
_ishidfelusbinitialized = _withsoftreset;
_felusbhelper._startwithsoftreset(_withsoftreset);
if (_bluetoothhelper.IsInitialized()) { 
_bluetoothhelper._stopbluetooth();
 };
return "";
}
public static String  _process_globals() throws Exception{
// Sets starting values and creates helper objects without initializing them; _service_create does
// that afterwards, and the 0 given to _runmode here is replaced there by the run-mode helper's
// default.
_settingkeyprimary = fg.Blackboard_Stopwatch.main.decryptString(new byte[]{},502981);
_settingkeysecondary = fg.Blackboard_Stopwatch.main.decryptString(new byte[]{},567063);
_settingkeytertiary = fg.Blackboard_Stopwatch.main.decryptString(new byte[]{},464060);
_settingkeyquaternary = fg.Blackboard_Stopwatch.main.decryptString(new byte[]{},408214);
_preferencemanager = new clspreferencemanager();
_firsttimestamp = 0L;
_lasttimestamp = 0L;
_runmodushelper = new clsrunmodus();
_runmode = (int) (0);
_pendinglist = new List();
_languagehelper = new clslanguage();
_runtimepermissions = new RuntimePermissions();
_consentmanager = new ConsentManager();
_inappbilling = new clsinappbilling2();
_billingkey = fg.Blackboard_Stopwatch.main.decryptString(new byte[]{},374078);
_bluetoothhelper = new clsbleorbt();
_felusbhelper = new clsfelusb();
_ishidbluetoothinitialized = Common.False;
_ishidfelusbinitialized = Common.False;
_version = 1.8;
_generalcounter1 = 0L;
_generalcounter2 = 0L;
return "";
}
public static String  _service_create() throws Exception{
_languagehelper._initialize(processBA);
_runmodushelper._initialize(processBA);
// Read after _initialize, so the mode is whatever that call leaves in the helper.
_runmode = _runmodushelper._defaultmode;
_pendinglist.Initialize();
_bluetoothhelper._initialize(processBA);
_felusbhelper._initialize(processBA);
// Billing is tied to main's class with the billmanager event prefix and the _billingkey set in
// _process_globals.
_inappbilling._initialize(processBA,main.getObject(),"billmanager",_billingkey);
// Initialized just before _ensuredefaultsettings, which reads and writes through it.
_preferencemanager._initialize(processBA);
_ensuredefaultsettings();
// Consent is started last and does not block; its result arrives later through the resumable sub.
_admob_consent();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _service_stop() throws Exception{
// Stops this service through the runtime, identified by its class.
Common.StopService(processBA,getObject());
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
// Stores default values for settings that are not saved yet.
public static String  _ensuredefaultsettings() throws Exception{
// Because each key is checked first, saved user values survive and repeated calls change nothing;
// delaytime is kept as the string "0", not a number.
if (Common.Not(_preferencemanager._haskey("delaytime"))) { 
_preferencemanager._setstring("delaytime",BA.NumberToString(0));
 };
if (Common.Not(_preferencemanager._haskey("IsPrivacyPolicyAllowed"))) { 
_preferencemanager._setboolean("IsPrivacyPolicyAllowed",Common.False);
 };
if (Common.Not(_preferencemanager._haskey("cbxShowLogWindows"))) { 
_preferencemanager._setboolean("cbxShowLogWindows",Common.False);
 };
if (Common.Not(_preferencemanager._haskey("AdmobConsentState"))) { 
// The consent default is the consent manager's non-personalized state constant.
_preferencemanager._setstring("AdmobConsentState",_consentmanager.STATE_NON_PERSONALIZED);
 };
if (Common.Not(_preferencemanager._haskey("BtMacAddress"))) { 
_preferencemanager._setstring("BtMacAddress","");
 };
return "";
}
public static String  _setdistancetraveled() throws Exception{
return "";
}
}

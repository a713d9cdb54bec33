/*
 * Runs the main screen of a stopwatch app: a clock label ticks every 20 ms, and a start label
 * cycles the shared run mode from idle to running to paused and back, writing each run to a log
 * list. The class is an Activity whose Android lifecycle callbacks forward to the BA event system,
 * which calls the static underscore-prefixed subs below by lowercase name. Those subs reach the
 * views only through the static mostCurrent instance, and the run state, timestamps and pending
 * log list live in the starter module, so they outlive any one activity instance. Multi-step
 * dialogs such as billing, ad consent, the privacy policy and Bluetooth permission are
 * ResumableSub state machines that return at each WaitFor and continue when the awaited event
 * delivers its result. After the first layout pass, the order is: process globals, then
 * per-activity globals, then activity_create, then activity_resume.
 */
package fg.Blackboard_Stopwatch;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.admobwrapper.ConsentManager;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import com.android.billingclient.api.SkuDetails;

import fg.PreferenceMenu.mallgemein;
import fg.PreferenceMenu.testactivity;
import fg.menu.customlistview;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Holds the lifecycle glue in instance members and the app logic in static subs. Most static subs
 * dereference mostCurrent, so they assume an activity instance is current and its views were
 * created by _globals and the loaded layouts.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set. Static subs and
	 * WaitForLayout read it to find the live instance, so it can be null between a pause and the
	 * next resume.
	 */
	public static main mostCurrent; 
	/**
	 * Guards WaitForLayout so that afterFirstLayout runs only once per onCreate. onCreate resets
	 * it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process. It is passed as FirstTime, so the
	 * static timers are initialized only once per process.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals run the modules' _process_globals only once per process.
     */
    private static boolean processGlobalsRun = false;
    /**
     * Cache for decryptString: rows 0 to 2 are filled once per process and row 3 is overwritten on
     * every call.
     */
    private static byte[][] bb;
	BALayout layout;
	/**
	 * One BA shared by the whole process and created on the first onCreate. All events are raised
	 * through it, including those of later activity instances.
	 */
	public static BA processBA;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    /**
     * Weak link to an instance that paused without finishing. The next onCreate finishes it, so
     * two copies of this screen are not kept alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent set and does not mark
     * the process BA as paused.
     */
    public static boolean dontPause;
/**
 * clockTimer drives _clocktimer_tick. delayTimer is a one-shot lockout: while delayPassed is
 * false, _lblstart_click ignores taps. delayMillis is the lockout length, read from the delaytime
 * preference in seconds and stored in milliseconds.
 */
public static Timer clockTimer  =null;	public static Timer delayTimer  =null;	public static long delayMillis = 0L;	public static boolean delayPassed = false;
    /**
     * Tri-state cache: null means the activity_keypress lookup has not run yet, so subExists is
     * queried only on the first key event. onKeyUpSubExist works the same way for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public static Class<?> getObject() {
		return main.class;
	}
	ActivityWrapper _activity;
    BA activityBA;
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is null only on the first launch of the process. That launch also loads the
		// event subs of this class and records the screen density for layout scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "fg.Blackboard_Stopwatch", "fg.Blackboard_Stopwatch.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A later launch finishes the earlier instance, unless that instance is already gone
			// or is this same object.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout raises activity_resume, so events
        // are not delivered as if the screen were ready.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        
		// Drops the shared link to the previous instance's BA until afterFirstLayout builds a new
		// one, so nothing reaches the old activity's views in between.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The runnable is posted here only when the starter helper returns true. In every case it
        // runs afterFirstLayout at most once per creation.
        WaitForLayout wfl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wfl, false))    
		    BA.handler.postDelayed(wfl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a non-zero width, then fixes the layout params to the
	 * measured size and continues setup. It stops early if setup already ran or no instance is
	 * current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Pins the layout params to the measured pixel size, so later layout code sees fixed
			// dimensions rather than the wrap or match values.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds this instance's BA and activity wrapper, initializes globals, raises activity_create
	 * and then activity_resume. Every step is skipped if another instance has become current
	 * meanwhile.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "fg.Blackboard_Stopwatch", "fg.Blackboard_Stopwatch.main");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the static view id counter before this instance creates views.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "fg.Blackboard_Stopwatch.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before _globals and activity_create run, because
        // activity_create initializes the static timers created there.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again because activity_create may have finished this instance or let another one
		// become current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Calls invalidateOptionsMenu through reflection, so menu items added during
        // activity_create show in the action bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects menu items in order. onCreateOptionsMenu turns them into real menu entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Lowercases the event name with BA.cul. A click then raises eventName plus _click,
			// for example save becomes save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button becomes the activity_actionbarhomeclick event. Every other item goes to the
    // default handling, because B4A items use their own click listeners.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Always returns true, so the menu is displayed whatever the hook does.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
@Override
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's event from the UI thread with the item title as sender and always reports
	 * the click as handled.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * True when any of the three activity classes has a current instance. ORing the flags returns
     * true if even one of them is non-null.
     */
    public static boolean isAnyActivityVisible() {
        boolean vis = false;
        vis = vis | (main.mostCurrent != null);
        vis = vis | (mpreferencemenu.mostCurrent != null);
        vis = vis | (testactivity.mostCurrent != null);
        return vis;
    }
    @Override
	 public boolean onKeyDown(int _keycode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {_keycode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (_keycode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = _keycode;
                BA.handler.post(hk);
	    		return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(_keycode))
                    return true;
            }
		}
        return super.onKeyDown(_keycode, event);
	}
    /**
     * Raises activity_keypress and turns its result into handled or not handled. The kc field is
     * only used when the object is posted as a Runnable.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            // A null or true result means the sub consumed the key. A false result for BACK
            // finishes the activity. With _activity_keypress below, BACK while running returns
            // true and the screen stays, and BACK while idle returns false and the activity
            // closes.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
	@Override
	public boolean onKeyUp(int _keycode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {_keycode, event}))
			return true;
        if  (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {   
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, _keycode);
            if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(_keycode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it rather than the launch intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        // mostCurrent is still this instance here, so static subs run from activity_pause can
        // reach the views.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it. A finishing one ends by itself.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}

    /**
     * Holds the instance weakly and raises activity_resume only if that same instance is still
     * current when the message runs. This drops resumes that belong to a replaced or collected
     * activity.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
		    processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (main) Resume **");
	        if (mc != mostCurrent)
	        	return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	      // Forwards the result to the process BA before the hook. The hook receives only the
	      // request and result codes, not the intent.
	      processBA.onActivityResult(requestCode, resultCode, data);
          processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raising globals runs _globals, which creates fresh view wrappers for this instance before
	 * activity_create loads layouts into them.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

/**
 * Per-instance view and helper wrappers. _globals replaces each one on every creation, so none of
 * them carries over between activity instances.
 */
public Common __c = null;
public clstoolbar _toolbar1 = null;
public customlistview _clvmenu = null;
public LabelWrapper _lblmenutitel = null;
/**
 * Side drawer. Its centre panel holds the stopwatch layout and its left panel holds the menu list.
 */
public b4xdrawer drawer = null;
/**
 * Keeps the screen awake between activity_resume and a user-closed pause.
 */
public Phone.PhoneWakeState wakeState = null;
public WebViewWrapper _webview1 = null;
public CompoundButtonWrapper.CheckBoxWrapper _cbxprivacypolicy = null;
public WebViewWrapper _wbvprivacypolicy = null;
/**
 * Shows the wall clock, and its tag holds the millisecond timestamp of the last tick, which
 * _lblstart_click uses as the event time.
 */
public LabelWrapper _dclock = null;
public LabelWrapper _lblcrono = null;
/**
 * Start, stop and reset control. Its text is an icon glyph that changes with the run mode.
 */
public LabelWrapper _lblstart = null;
public clstextresizer textResizer = null;
public AdViewWrapper adBanner = null;
public ImageViewWrapper _imgbluetoothinfo = null;
public customlistview _clvlogtime = null;
public PanelWrapper _pnlcrono = null;
/**
 * Log panel inside _pnlcrono, placed under the elapsed-time text by _activity_create and shown or
 * hidden from a preference in _activity_resume.
 */
public PanelWrapper _pnllogtime = null;
public LabelWrapper _lblelapsedtime = null;
public LabelWrapper _lblnrtime = null;
public LabelWrapper _lblstarttime = null;
public LabelWrapper _lblstoptime = null;
public LabelWrapper _lblappname = null;
public LabelWrapper _lblinfo1 = null;
public LabelWrapper _lblinfo2 = null;
public LabelWrapper _lblinfo3 = null;
public PanelWrapper _pnladmobconsens = null;
public CompoundButtonWrapper.RadioButtonWrapper _radiobutton1 = null;
public CompoundButtonWrapper.RadioButtonWrapper _radiobutton2 = null;
public CompoundButtonWrapper.RadioButtonWrapper _radiobutton3 = null;
public mallgemein allgemeinModule = null;
public testactivity testActivityModule = null;
public starter starterModule = null;
public mlanguage languageModule = null;
public mbbl bblHelperModule = null;
public mpreferencemenu preferenceMenuModule = null;
public mallg allgModule = null;
public smstopwatch stopwatchModule = null;
public httputils2service httpUtilsModule = null;

/**
 * Builds the screen: the drawer over the activity, both layouts, the ad banner, the menu, the
 * clock and the log panel. The drawer width is 40% of the activity width in landscape and 70% in
 * portrait, so a width of 1000 px gives 400 or 700.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
if (mostCurrent._activity.getWidth()>mostCurrent._activity.getHeight()) { 
mostCurrent.drawer._initialize(mostCurrent.activityBA,main.getObject(),"Drawer",(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._activity.getObject()),(int) (mostCurrent._activity.getWidth()*0.4));
 }else {
mostCurrent.drawer._initialize(mostCurrent.activityBA,main.getObject(),"Drawer",(B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._activity.getObject()),(int) (mostCurrent._activity.getWidth()*0.7));
 };
mostCurrent.drawer._getcenterpanel().LoadLayout("frmmain",mostCurrent.activityBA);
mostCurrent.drawer._getleftpanel().LoadLayout("frmmenu",mostCurrent.activityBA);
// The timers are static, so they are initialized only on the first creation of the process and
// later instances reuse them.
if (_firsttime) { 
clockTimer.Initialize(processBA,"ClockTimer",(long) (20));
delayTimer.Initialize(processBA,"delaytime",(long) (1000));
 };
mostCurrent.adBanner.Initialize2(mostCurrent.activityBA,"AdBanner","",AdViewWrapper.SIZE_SMART_BANNER);
// Places the banner just under the toolbar plus 5 dip, at full width and with the height given by
// mallg._getbannerheight.
mostCurrent.drawer._getcenterpanel().AddView((View)(mostCurrent.adBanner.getObject()),(int) (0),(int) (mostCurrent._toolbar1._asview().getHeight()+Common.DipToCurrent((int) (5))),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mallg._getbannerheight(mostCurrent.activityBA));
_loadadbanner();
_setupmenu();
DateTime.setTimeFormat("");
clockTimer.setEnabled(true);
mostCurrent.textResizer._initialize(mostCurrent.activityBA);
// Text is resized before measuring, so the measured height matches what _lblcrono actually draws.
mostCurrent.textResizer._resizetext((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._lblcrono.getObject()))),mostCurrent._lblcrono.getText(),(float) (1),false);
StringUtils _measuretext = new StringUtils();
int _textheight = _measuretext.MeasureMultilineTextHeight(mostCurrent._lblcrono.getObject(),BA.ObjectToCharSequence(mostCurrent._lblcrono.getText()));
// The top is the bottom edge of the vertically centred text: (labelHeight - textHeight) / 2 +
// textHeight. A 600 px label with 200 px of text gives 200 + 200 = 400.
mostCurrent._pnllogtime.setTop((int) ((mostCurrent._lblcrono.getHeight()-_textheight)/(double)2+_textheight));
// Fills the rest of _pnlcrono, leaving a 5 dip bottom margin. With _pnlcrono at 800, top at 400
// and 5 dip equal to 10 px, the height is 390.
mostCurrent._pnllogtime.setHeight((int) (mostCurrent._pnlcrono.getHeight()-(mostCurrent._pnllogtime.getTop()+Common.DipToCurrent((int) (5)))));
mostCurrent._pnllogtime.LoadLayout("layLogtime",mostCurrent.activityBA);
return "";
}
/**
 * Returning true blocks BACK while the stopwatch runs and shows a toast. Any other case returns
 * false, which onKeyDown turns into finishing the activity for BACK.
 */
public static boolean _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
if (starter._runmode==starter._runmodushelper._moderunning) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._languagehelper._gettext("strDeaktiviert")),false);
return true;
 };
 };
return false;
}
/**
 * The clock stops on every pause. Only when the user closes the screen are Bluetooth (if
 * initialized), the starter service and the wake lock also shut down.
 */
public static String _activity_pause(boolean _userclosed) throws Exception{
clockTimer.setEnabled(false);
if (_userclosed) { 
if (starter._bluetoothhelper.IsInitialized()) { 
starter._bluetoothhelper._stopbluetooth();
 };
Common.CallSubNew(processBA,starter.getObject(),"Service_Stop");
mostCurrent.wakeState.ReleaseKeepAlive();
 };
return "";
}
/**
 * Restarts the clock, reloads the start delay and the log-panel setting, keeps the screen on and
 * then posts at most one follow-up dialog: the privacy policy if not yet accepted, otherwise the
 * consent check when the app is unlicensed.
 */
public static String _activity_resume() throws Exception{
clockTimer.setEnabled(true);
// An empty delaytime preference is stored as 0 first, so the parse below gets a number.
if ((starter._preferencemanager._getstring("delaytime")).equals("")) { 
starter._preferencemanager._setstring("delaytime",BA.NumberToString(0));
 };
// The preference is in seconds and may be fractional: 1.5 becomes 1500 ms. A non-numeric stored
// value makes parseDouble throw.
delayMillis = (long) (Double.parseDouble(starter._preferencemanager._getstring("delaytime"))*1000.0);
mostCurrent._pnllogtime.setVisible(starter._preferencemanager._getboolean("cbxShowLogWindows"));
if (mostCurrent._pnllogtime.getVisible()) { 
// With the log panel visible, the start label sits 10 dip right of it. Otherwise it is centred: an
// 800 px panel and a 200 px label give a left of 300.
mostCurrent._lblstart.setLeft((int) ((mostCurrent._pnllogtime.getLeft()+mostCurrent._pnllogtime.getWidth())+Common.DipToCurrent((int) (10))));
 }else {
mostCurrent._lblstart.setLeft((int) ((mostCurrent._pnlcrono.getWidth()-mostCurrent._lblstart.getWidth())/(double)2));
 };
mostCurrent.wakeState.KeepAlive(processBA,true);
if (Common.Not(starter._preferencemanager._getboolean("IsPrivacyPolicyAllowed"))) { 
// CallSubDelayed runs the dialog after this event finishes rather than inside it.
Common.CallSubDelayed(processBA,main.getObject(),"ShowPrivacyPolicy");
 }else 
if (Common.Not(starter._inappbilling._islicensed)) { 
Common.CallSubDelayed(processBA,main.getObject(),"ConsentStateAvailable");
 };
return "";
}
public static String  _adbanner_receivead() throws Exception{
return "";
}
public static String  _billmanager_hidebillingprogressdialog() throws Exception{
Common.ProgressDialogHide();
return "";
}
public static String  _billmanager_showbillingprogressdialog() throws Exception{
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(starter._languagehelper._gettext("strPleaseWait")),true);
return "";
}
/**
 * Starts the purchase-confirm flow. With a null parent the state machine reads everything through
 * statics.
 */
public static void  _billmanager_showinappbilling(Map _localizedprice) throws Exception{
ResumableSub_billmanager_ShowInAppBilling rsub = new ResumableSub_billmanager_ShowInAppBilling(null,_localizedprice);
rsub.resume(processBA, null);
}
/**
 * Shows the price from the map keyed by the no-ad product id and asks for confirmation. If a
 * purchase is already in progress, it asks again with a warning and waits for that purchase to
 * complete before continuing. Both routes end in _purchaseproduct with the same product and
 * message.
 */
public static class ResumableSub_billmanager_ShowInAppBilling extends BA.ResumableSub {
public ResumableSub_billmanager_ShowInAppBilling(main parent,Map _localizedprice) {
this.parent = parent;
this._localizedprice = _localizedprice;
}
main parent;
Map _localizedprice;
int _result = 0;
String _message = "";
String _productselected = "";
boolean _ret = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each WaitFor stores the resume state and returns. The next resume call continues at that
    // case with the event values in result. State -1 ends the sub.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.Msgbox2Async(BA.ObjectToCharSequence(starter._languagehelper._gettext("strInAppBillingId3")+"\n"+starter._languagehelper._gettext("strPrice")+BA.ObjectToString(_localizedprice.Get(starter._inappbilling._product_noad))+"\n\n"+starter._languagehelper._gettext("")),BA.ObjectToCharSequence(starter._languagehelper._gettext("strInAppBilling")),"",starter._languagehelper._gettext("strCancel"),"",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null))),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 15;
return;
case 15:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 14;
// Any answer other than POSITIVE jumps to state 14 and ends without buying.
if (_result==DialogResponse.POSITIVE) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_message = "";
_productselected = "";
_productselected = starter._inappbilling._product_noad;
_message = starter._languagehelper._gettext("strInAppBillingId3");
break;

case 4:
this.state = 13;
if (starter._inappbilling._purchaseinprogress) { 
this.state = 6;
}else {
this.state = 12;
}
break;

case 6:
this.state = 7;
Common.Msgbox2Async(BA.ObjectToCharSequence(starter._languagehelper._gettext("strLicenseLastWarning")),BA.ObjectToCharSequence(starter._languagehelper._gettext("strWarning")),"",starter._languagehelper._gettext("strCancel"),"",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null))),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 16;
return;
case 16:
this.state = 7;
_result = (Integer) result[0];
break;

case 7:
this.state = 10;
if (_result==DialogResponse.POSITIVE) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
// Waits for the complete event of the object returned by _startpurchase. Its first value is the
// success flag.
Common.WaitFor("complete", processBA, this, starter._inappbilling._startpurchase(starter._inappbilling._purchaseresultsub));
this.state = 17;
return;
case 17:
this.state = 10;
_ret = (Boolean) result[0];
// The in-progress flag is cleared after completion whether or not it succeeded, and a new purchase
// is started in any case.
starter._inappbilling._purchaseinprogress = false;
_purchaseproduct(_productselected,_message);
break;

case 10:
this.state = 13;
break;

case 12:
this.state = 13;
_purchaseproduct(_productselected,_message);
break;

case 13:
this.state = 14;
break;

case 14:
this.state = -1;
break;

            }
        }
    }
}
/**
 * The parameters of these empty subs match the values that the msgbox_result and complete waits
 * read from result.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
public static void  _complete(boolean _success) throws Exception{
}
/**
 * Hides the banner and rebuilds the menu, which now leaves out the billing and consent entries
 * once _islicensed is true.
 */
public static String  _billmanager_showlizenzinfo() throws Exception{
_hideadbanner();
_setupmenu();
return "";
}
public static String  _callfrombluetooth(long _callbacktimestamp,boolean _buttonpressed) throws Exception{
// Acts like a tap only while the start label is enabled. The click is posted, so it runs after
// this callback returns.
if (mostCurrent._lblstart.getEnabled()) { 
Common.CallSubDelayed(processBA,main.getObject(),"lblStart_Click");};
return "";
}
/**
 * Shows the wall-clock time and saves the raw timestamp in the label tag. While running, it shows
 * the time since the start, for example first 10000 and now 12345 give 2345 ms to formatDuration.
 */
public static String  _clocktimer_tick() throws Exception{
long _currenttimestamp = 0L;
_currenttimestamp = DateTime.getNow();
mostCurrent._dclock.setText(BA.ObjectToCharSequence(DateTime.Time(_currenttimestamp)));
mostCurrent._dclock.setTag((Object)(_currenttimestamp));
if (starter._runmode==starter._runmodushelper._moderunning) { 
mostCurrent._lblcrono.setText(BA.ObjectToCharSequence(mbbl.formatDuration(mostCurrent.activityBA,_currenttimestamp-starter._firsttimestamp,(int) (2))));
 };
return "";
}

/**
 * Waits 200 ms and then calls the sub named by the item's value plus _Click, for example mnuInfo
 * becomes mnuInfo_Click. It then closes the drawer.
 */
public static void  _clvmenu_itemclick(int _position,Object _value) throws Exception{
ResumableSub_clvMenu_ItemClick rsub = new ResumableSub_clvMenu_ItemClick(null,_position,_value);
rsub.resume(processBA, null);
}
public static class ResumableSub_clvMenu_ItemClick extends BA.ResumableSub {
public ResumableSub_clvMenu_ItemClick(main parent,int _position,Object _value) {
this.parent = parent;
this._position = _position;
this._value = _value;
}
main parent;
int _position;
Object _value;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// Sleep returns at once, and the dispatch runs in state 1 when the sleep ends.
Common.Sleep(mostCurrent.activityBA,this,(int) (200));
this.state = 1;
return;
case 1:
this.state = -1;
Common.CallSubNew(processBA,main.getObject(),BA.ObjectToString(_value)+"_Click");
mostCurrent.drawer._setleftopen(false);
break;

            }
        }
    }
}
/**
 * Starts the ad-consent dialog flow. It shows a dialog only when the consent state is unknown and
 * the request location is in the EEA or unknown.
 */
public static void  _consentstateavailable() throws Exception{
ResumableSub_ConsentStateAvailable rsub = new ResumableSub_ConsentStateAvailable(null);
rsub.resume(processBA, null);
}
/**
 * Builds a full-screen custom dialog with a scroll view, stacks the text labels and three radio
 * choices, preselects the saved choice and then stores the picked consent. An unknown result
 * closes the activity, and any other result loads the ad banner.
 */
public static class ResumableSub_ConsentStateAvailable extends BA.ResumableSub {
public ResumableSub_ConsentStateAvailable(main parent) {
this.parent = parent;
}
main parent;
InputDialog.CustomLayoutDialog _dialog = null;
ScrollViewWrapper _scv = null;
Object _sf = null;
PanelWrapper _dialogpanel = null;
StringUtils _stu = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 26;
if ((starter._consentmanager.getConsentState()).equals(starter._consentmanager.STATE_UNKNOWN) && starter._consentmanager.getIsRequestLocationInEeaOrUnknown()) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_dialog = new InputDialog.CustomLayoutDialog();
_scv = new ScrollViewWrapper();
_scv.Initialize(mostCurrent.activityBA,(int) (100));
_sf = _dialog.ShowAsync("","","","",mostCurrent.activityBA,(Bitmap)(Common.Null),false);
_dialog.SetSize(Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The dialog panel exists only after dialog_ready arrives, so the layout is loaded in state 27.
Common.WaitFor("dialog_ready", processBA, this, _sf);
this.state = 27;
return;
case 27:
this.state = 4;
_dialogpanel = (PanelWrapper) result[0];
_dialogpanel.AddView((View)(_scv.getObject()),(int) (0),(int) (0),_dialogpanel.getWidth(),_dialogpanel.getHeight());
_scv.getPanel().LoadLayout("frmAdmobConsens",mostCurrent.activityBA);
mostCurrent._lblappname.setText(BA.ObjectToCharSequence(B4AApplication.getLabelName()));
mostCurrent._lblinfo1.setText(BA.ObjectToCharSequence(starter._languagehelper._gettext("AdmobConsensInfo1")));
mostCurrent._lblinfo2.setText(BA.ObjectToCharSequence(starter._languagehelper._gettext("AdmobConsensInfo2")));
// Replaces the #App-Name# placeholder in the third text with the app's label name.
mostCurrent._lblinfo3.setText(BA.ObjectToCharSequence(starter._languagehelper._gettext("AdmobConsensInfo3").replace("#App-Name#",B4AApplication.getLabelName())));
_stu = new StringUtils();
// Each label is sized to its measured wrapped text plus 10 dip, so the translations can differ in
// length without clipping.
mostCurrent._lblinfo1.setHeight((int) (_stu.MeasureMultilineTextHeight(mostCurrent._lblinfo1.getObject(),BA.ObjectToCharSequence(mostCurrent._lblinfo1.getText()))+Common.DipToCurrent((int) (10))));
mostCurrent._lblinfo2.setHeight((int) (_stu.MeasureMultilineTextHeight(mostCurrent._lblinfo2.getObject(),BA.ObjectToCharSequence(mostCurrent._lblinfo2.getText()))+Common.DipToCurrent((int) (10))));
mostCurrent._lblinfo3.setHeight((int) (_stu.MeasureMultilineTextHeight(mostCurrent._lblinfo3.getObject(),BA.ObjectToCharSequence(mostCurrent._lblinfo3.getText()))+Common.DipToCurrent((int) (10))));
// Stacks the views top to bottom, each starting where the one above ends, so later positions
// depend on the heights set just before.
mostCurrent._lblinfo2.setTop((int) (mostCurrent._lblinfo1.getTop()+mostCurrent._lblinfo1.getHeight()));
mostCurrent._lblinfo3.setTop((int) (mostCurrent._lblinfo2.getTop()+mostCurrent._lblinfo2.getHeight()));
mostCurrent._radiobutton1.setTop((int) (mostCurrent._lblinfo3.getTop()+mostCurrent._lblinfo3.getHeight()));
mostCurrent._radiobutton2.setTop((int) (mostCurrent._radiobutton1.getTop()+mostCurrent._radiobutton1.getHeight()));
mostCurrent._radiobutton3.setTop((int) (mostCurrent._radiobutton2.getTop()+mostCurrent._radiobutton2.getHeight()));
mostCurrent._radiobutton1.setText(BA.ObjectToCharSequence(starter._languagehelper._gettext("AdmobConsensButton1")));
mostCurrent._radiobutton2.setText(BA.ObjectToCharSequence(starter._languagehelper._gettext("AdmobConsensButton2")));
mostCurrent._radiobutton3.setText(BA.ObjectToCharSequence(starter._languagehelper._gettext("AdmobConsensButton3")));
break;

case 4:
this.state = 11;
// switchObjectToInt returns the index of the first matching value, or falls to default. A saved
// value that is neither non-personalized nor personalized selects the third button.
switch (BA.switchObjectToInt(starter._preferencemanager._getstring("AdmobConsentState"),starter._consentmanager.STATE_NON_PERSONALIZED,starter._consentmanager.STATE_PERSONALIZED)) {
case 0: {
this.state = 6;
break;
}
case 1: {
this.state = 8;
break;
}
default: {
this.state = 10;
break;
}
}
break;

case 6:
this.state = 11;
mostCurrent._radiobutton1.setChecked(true);
break;

case 8:
this.state = 11;
mostCurrent._radiobutton2.setChecked(true);
break;

case 10:
this.state = 11;
mostCurrent._radiobutton3.setChecked(true);
break;

case 11:
this.state = 12;
mallg._setcircularbutton(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._radiobutton1.getObject()))),BA.ObjectToString(Common.Chr((int) (0xf10c))),BA.ObjectToString(Common.Chr((int) (0xf192))),(int) (24),Colors.DarkGray);
mallg._setcircularbutton(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._radiobutton2.getObject()))),BA.ObjectToString(Common.Chr((int) (0xf10c))),BA.ObjectToString(Common.Chr((int) (0xf192))),(int) (24),Colors.DarkGray);
mallg._setcircularbutton(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._radiobutton3.getObject()))),BA.ObjectToString(Common.Chr((int) (0xf10c))),BA.ObjectToString(Common.Chr((int) (0xf192))),(int) (24),Colors.DarkGray);
// The content height is the sum of all stacked heights plus 10 dip. The scroll panel gets the same
// height, so longer content scrolls inside the full-screen dialog.
mostCurrent._pnladmobconsens.setHeight(Common.DipToCurrent((int) (10))+mostCurrent._lblappname.getHeight()+mostCurrent._lblinfo1.getHeight()+mostCurrent._lblinfo2.getHeight()+mostCurrent._lblinfo3.getHeight()+mostCurrent._radiobutton1.getHeight()+mostCurrent._radiobutton2.getHeight()+mostCurrent._radiobutton3.getHeight());
_scv.getPanel().setHeight(mostCurrent._pnladmobconsens.getHeight());
Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 28;
return;
case 28:
this.state = 12;
_result = (Integer) result[0];
break;

// The new state comes from the checked radio button, whichever dialog button closed it. If none is
// checked, no setter runs and the current state is saved unchanged.
case 12:
this.state = 19;
if (mostCurrent._radiobutton1.getChecked()) { 
this.state = 14;
}else if (mostCurrent._radiobutton2.getChecked()) { 
this.state = 16;
}else if (mostCurrent._radiobutton3.getChecked()) { 
this.state = 18;
}
break;

case 14:
this.state = 19;
starter._consentmanager.setConsentState(starter._consentmanager.STATE_NON_PERSONALIZED);
break;

case 16:
this.state = 19;
starter._consentmanager.setConsentState(starter._consentmanager.STATE_PERSONALIZED);
break;

case 18:
this.state = 19;
starter._consentmanager.setConsentState(starter._consentmanager.STATE_UNKNOWN);
break;

case 19:
this.state = 20;
starter._preferencemanager._setstring("AdmobConsentState",starter._consentmanager.getConsentState());
break;

case 20:
this.state = 25;
// A state still unknown after the dialog closes the activity. Any other choice loads ads with that
// choice.
if ((starter._consentmanager.getConsentState()).equals(starter._consentmanager.STATE_UNKNOWN)) { 
this.state = 22;
}else {
this.state = 24;
}
break;

case 22:
this.state = 25;
mostCurrent._activity.Finish();
break;

case 24:
this.state = 25;
_loadadbanner();
break;

case 25:
this.state = 26;
break;

case 26:
this.state = -1;
break;

            }
        }
    }
}
public static void  _dialog_ready(PanelWrapper _dialogpanel) throws Exception{
}
public static void  _dialog_result(int _result) throws Exception{
}
public static String  _hideadbanner() throws Exception{
mostCurrent.adBanner.setVisible(false);
return "";
}
/**
 * One-shot end of the start lockout: it re-allows taps and stops the timer, so it fires once per
 * start.
 */
public static String  _delaytime_tick() throws Exception{
delayPassed = true;
delayTimer.setEnabled(false);
return "";
}
/**
 * Replaces every per-instance wrapper with a new, uninitialized one. The layouts loaded in
 * activity_create bind them to real views, so they must be called in that order.
 */
public static String _globals() throws Exception{
mostCurrent._toolbar1 = new clstoolbar();
mostCurrent._clvmenu = new customlistview();
mostCurrent._lblmenutitel = new LabelWrapper();
mostCurrent.drawer = new b4xdrawer();
mostCurrent.wakeState = new Phone.PhoneWakeState();
mostCurrent._webview1 = new WebViewWrapper();
mostCurrent._cbxprivacypolicy = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._wbvprivacypolicy = new WebViewWrapper();
mostCurrent._dclock = new LabelWrapper();
mostCurrent._lblcrono = new LabelWrapper();
mostCurrent._lblstart = new LabelWrapper();
mostCurrent.textResizer = new clstextresizer();
mostCurrent.adBanner = new AdViewWrapper();
mostCurrent._imgbluetoothinfo = new ImageViewWrapper();
mostCurrent._clvlogtime = new customlistview();
mostCurrent._pnlcrono = new PanelWrapper();
mostCurrent._pnllogtime = new PanelWrapper();
mostCurrent._lblelapsedtime = new LabelWrapper();
mostCurrent._lblnrtime = new LabelWrapper();
mostCurrent._lblstarttime = new LabelWrapper();
mostCurrent._lblstoptime = new LabelWrapper();
mostCurrent._lblappname = new LabelWrapper();
mostCurrent._lblinfo1 = new LabelWrapper();
mostCurrent._lblinfo2 = new LabelWrapper();
mostCurrent._lblinfo3 = new LabelWrapper();
mostCurrent._pnladmobconsens = new PanelWrapper();
mostCurrent._radiobutton1 = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radiobutton2 = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radiobutton3 = new CompoundButtonWrapper.RadioButtonWrapper();
return "";
}
/**
 * Rebuilds the toolbar and drawer menu from scratch, so it is safe to call again, for example
 * after licensing. The toolbar button tags and the menu item values are sub-name prefixes that the
 * click handlers extend with _Click.
 */
public static String _setupmenu() throws Exception{
mostCurrent._toolbar1._resettoolbar();
mostCurrent._toolbar1._settitle(B4AApplication.getLabelName());
mostCurrent._toolbar1._setsubtitle("Version: "+B4AApplication.getVersionName());
// The button's tag string is the dispatch key _toolbar1_toolbarclick uses, so renaming it requires
// renaming the matching _click sub.
mostCurrent._toolbar1._addbutton(BA.ObjectToString(Common.Chr((int) (0xf013))),"mnuSettings",true);
mostCurrent._toolbar1._addbutton(BA.ObjectToString(Common.Chr((int) (0xf293))),"mnuBtButton",true);
mostCurrent._lblmenutitel.setText(BA.ObjectToCharSequence(B4AApplication.getLabelName()+"\nVersion "+B4AApplication.getVersionName()+"\n"+starter._settingkeyprimary+"\n"+starter._settingkeysecondary));
mostCurrent._clvmenu._clear();
// Purchase and consent entries appear only while the app is unlicensed.
if (Common.Not(starter._inappbilling._islicensed)) { 
mostCurrent._clvmenu._add(mallg._buildmenuitem(mostCurrent.activityBA,mostCurrent._clvmenu,starter._languagehelper._gettext("strInAppBilling"),Colors.White,BA.ObjectToString(Common.Chr((int) (0xf0ce))),false),Common.DipToCurrent((int) (50)),"mnuInAppBilling");
mostCurrent._clvmenu._add(mallg._buildmenuitem(mostCurrent.activityBA,mostCurrent._clvmenu,starter._languagehelper._gettext("AdmobConsent"),Colors.White,"$",false),Common.DipToCurrent((int) (50)),"mnuAdmobConsent");
 };
// Dividers carry an empty value and are 1 dip high. Real items are 50 dip high.
mostCurrent._clvmenu._add(mallg._builddivider(mostCurrent.activityBA,mostCurrent._clvmenu),Common.DipToCurrent((int) (1)),"");
mostCurrent._clvmenu._add(mallg._buildmenuitem(mostCurrent.activityBA,mostCurrent._clvmenu,"BLE-Checker",Colors.White,BA.ObjectToString(Common.Chr((int) (0xe562))),true),Common.DipToCurrent((int) (50)),"mnuBleChecker");
mostCurrent._clvmenu._add(mallg._builddivider(mostCurrent.activityBA,mostCurrent._clvmenu),Common.DipToCurrent((int) (1)),"");
mostCurrent._clvmenu._add(mallg._buildmenuitem(mostCurrent.activityBA,mostCurrent._clvmenu,starter._languagehelper._gettext("PrivacyPolicy"),Colors.White,BA.ObjectToString(Common.Chr((int) (0xf023))),false),Common.DipToCurrent((int) (50)),"mnuPrivacyPolicy");
mostCurrent._clvmenu._add(mallg._buildmenuitem(mostCurrent.activityBA,mostCurrent._clvmenu,"Impressum",Colors.White,"",false),Common.DipToCurrent((int) (50)),"mnuImpressum");
mostCurrent._clvmenu._add(mallg._buildmenuitem(mostCurrent.activityBA,mostCurrent._clvmenu,"History",Colors.White,BA.ObjectToString(Common.Chr((int) (0xf1da))),false),Common.DipToCurrent((int) (50)),"mnuHistory");
mostCurrent._clvmenu._add(mallg._buildmenuitem(mostCurrent.activityBA,mostCurrent._clvmenu,"Info",Colors.White,BA.ObjectToString(Common.Chr((int) (0xf05a))),false),Common.DipToCurrent((int) (50)),"mnuInfo");
return "";
}
// Returns False (with a toast) while the stopwatch is running.
public static boolean  _isstopwatchidle() throws Exception{
// Used by the toolbar navigation click to decide whether the drawer may open.
if (starter._runmode==starter._runmodushelper._moderunning) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._languagehelper._gettext("strDeaktiviert")),false);
 }else {
return true;
 };
return false;
}
/**
 * Asks for confirmation before clearing the run log.
 */
public static void  _lbldelet_click() throws Exception{
ResumableSub_lblDelet_Click rsub = new ResumableSub_lblDelet_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_lblDelet_Click extends BA.ResumableSub {
public ResumableSub_lblDelet_Click(main parent) {
this.parent = parent;
}
main parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.Msgbox2Async(BA.ObjectToCharSequence(starter._languagehelper._gettext("msgSicher")+"\n"+starter._languagehelper._gettext("msgDeletTimeList")),BA.ObjectToCharSequence(starter._languagehelper._gettext("clearLogs")),starter._languagehelper._gettext("strJa"),starter._languagehelper._gettext("strCancel"),"",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null))),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 4;
if (_result==DialogResponse.POSITIVE) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// Clears both the visible rows and the starter's pending list, so new line numbers restart at 1.
mostCurrent._clvlogtime._clear();
starter._pendinglist.Clear();
break;

case 4:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Cycles idle to running to paused to idle, using the timestamp of the last clock tick, which is
 * at most about 20 ms old. Taps are ignored while delayPassed is false.
 */
public static String  _lblstart_click() throws Exception{
String _icon = "";
long _currenttimestamp = 0L;
_currenttimestamp = BA.ObjectToLongNumber(mostCurrent._dclock.getTag());
if (delayPassed) { 
switch (BA.switchObjectToInt(starter._runmode,starter._runmodushelper._modeidle,starter._runmodushelper._moderunning,starter._runmodushelper._modepaused)) {
case 0: {
// Starting records the start time. A configured delay then locks the control: with delaytime 2 the
// lockout is 2000 ms, and a second tap within that time is ignored.
starter._firsttimestamp = _currenttimestamp;
starter._runmode = starter._runmodushelper._moderunning;
_icon = BA.ObjectToString(Common.Chr((int) (0xf04d)));
if (delayMillis>0L) { 
delayPassed = false;
delayTimer.setInterval(delayMillis);
delayTimer.setEnabled(true);
 };
 break; }
case 1: {
starter._runmode = starter._runmodushelper._modepaused;
_icon = BA.ObjectToString(Common.Chr((int) (0xf0e2)));
// Called directly to end any lockout and stop delayTimer when pausing.
_delaytime_tick();
starter._lasttimestamp = _currenttimestamp;
clslogline _logline = new clslogline();
// The line number is the count of pending entries plus one, so the fourth run after three logged
// ones gets number 4.
_logline._initialize(processBA,starter._pendinglist.getSize()+1,starter._firsttimestamp,starter._lasttimestamp);
starter._pendinglist.Add((Object)(_logline));
_writelogline(_logline);
 break; }
case 2: {
// Returning to idle blanks the elapsed display. Nothing else is reset here, because the next start
// overwrites the start time.
starter._runmode = starter._runmodushelper._modeidle;
_icon = BA.ObjectToString(Common.Chr((int) (0xf04b)));
mostCurrent._lblcrono.setText(BA.ObjectToCharSequence(""));
 break; }
default:
 break;
}
mostCurrent._lblstart.setText(BA.ObjectToCharSequence(_icon));
 };
return "";
}
/**
 * Adds a 25 dip gray row with number, start, stop and elapsed time, with each cell lined up under
 * its header label, then scrolls the list.
 */
public static void  _writelogline(clslogline _logline) throws Exception{
ResumableSub_WriteLogLine rsub = new ResumableSub_WriteLogLine(null,_logline);
rsub.resume(processBA, null);
}
public static class ResumableSub_WriteLogLine extends BA.ResumableSub {
public ResumableSub_WriteLogLine(main parent,clslogline _logline) {
this.parent = parent;
this._logline = _logline;
}
main parent;
clslogline _logline;
PanelWrapper _pnl = null;
LabelWrapper[] _lbl = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_pnl = new PanelWrapper();
_lbl = new LabelWrapper[(int) (4)];
{
int count = _lbl.length;
for (int i = 0;i < count;i++) {
_lbl[i] = new LabelWrapper();
}
}
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.setColor(Colors.LightGray);
_pnl.SetLayout((int) (0),(int) (0),mostCurrent._clvlogtime._asview().getWidth(),Common.DipToCurrent((int) (25)));
_lbl[(int) (0)] = mbbl.createLabel(mostCurrent.activityBA,BA.NumberToString(_logline._linenumber),Gravity.CENTER,(int) (12));
_lbl[(int) (1)] = mbbl.createTimeLabel(mostCurrent.activityBA,_logline._starttime,Gravity.CENTER,(int) (12));
_lbl[(int) (2)] = mbbl.createTimeLabel(mostCurrent.activityBA,_logline._endtime,Gravity.CENTER,(int) (12));
// Elapsed time is end minus start: 12345 - 10000 gives 2345 ms.
_lbl[(int) (3)] = mbbl.createTimeLabel(mostCurrent.activityBA,(long) (_logline._endtime-_logline._starttime),Gravity.CENTER,(int) (12));
_pnl.AddView((View)(_lbl[(int) (0)].getObject()),mostCurrent._lblnrtime.getLeft(),(int) (0),mostCurrent._lblnrtime.getWidth(),_pnl.getHeight());
_pnl.AddView((View)(_lbl[(int) (1)].getObject()),mostCurrent._lblstarttime.getLeft(),(int) (0),mostCurrent._lblstarttime.getWidth(),_pnl.getHeight());
_pnl.AddView((View)(_lbl[(int) (2)].getObject()),mostCurrent._lblstoptime.getLeft(),(int) (0),mostCurrent._lblstoptime.getWidth(),_pnl.getHeight());
_pnl.AddView((View)(_lbl[(int) (3)].getObject()),mostCurrent._lblelapsedtime.getLeft(),(int) (0),mostCurrent._lblelapsedtime.getWidth(),_pnl.getHeight());
mostCurrent._clvlogtime._add(_pnl,_pnl.getHeight(),(Object)(_logline));
// Sleep(0) yields one message-loop turn so the list can lay out the new row before the jump in
// state 1.
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 1;
return;
case 1:
this.state = -1;
mostCurrent._clvlogtime._jumptoitem(mostCurrent._clvlogtime._getsize());
break;

            }
        }
    }
}
/**
 * Loads an ad only when the app is unlicensed. For EEA or unknown locations, a non-personalized
 * choice adds that flag and an unknown choice loads no ad. Outside the EEA, a standard request is
 * sent.
 */
public static String  _loadadbanner() throws Exception{
if (!starter._inappbilling._islicensed) { 
AdViewWrapper.AdRequestBuilderWrapper _adrequest = new AdViewWrapper.AdRequestBuilderWrapper();
_adrequest.Initialize();
ConsentManager _consentmanager = starter._consentmanager;
if (_consentmanager.getIsRequestLocationInEeaOrUnknown()) { 
if (_consentmanager.getConsentState().equals(_consentmanager.STATE_NON_PERSONALIZED)) {
_adrequest.NonPersonalizedAds();
 }else 
if (_consentmanager.getConsentState().equals(_consentmanager.STATE_UNKNOWN)) {
return "";
 };
 };
mostCurrent.adBanner.LoadAdWithBuilder(_adrequest);
 };
return "";
}
/**
 * Resetting to unknown makes _consentstateavailable show the dialog again, but only when the
 * location check also passes.
 */
public static String  _mnuadmobconsent_click() throws Exception{
starter._consentmanager.setConsentState(starter._consentmanager.STATE_UNKNOWN);
_consentstateavailable();
return "";
}
/**
 * Shows a dialog with a supported or unsupported image and text depending on whether BLE is
 * supported, and waits for it to close.
 */
public static void  _mnublechecker_click() throws Exception{
ResumableSub_mnuBleChecker_Click rsub = new ResumableSub_mnuBleChecker_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_mnuBleChecker_Click extends BA.ResumableSub {
public ResumableSub_mnuBleChecker_Click(main parent) {
this.parent = parent;
}
main parent;
InputDialog.CustomLayoutDialog _dialog = null;
Object _sf = null;
PanelWrapper _dialogpanel = null;
ImageViewWrapper _img = null;
LabelWrapper _lbl = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_dialog = new InputDialog.CustomLayoutDialog();
_sf = _dialog.ShowAsync("","","","",mostCurrent.activityBA,(Bitmap)(Common.Null),false);
Common.WaitFor("dialog_ready", processBA, this, _sf);
this.state = 7;
return;
case 7:
this.state = 1;
_dialogpanel = (PanelWrapper) result[0];
_dialogpanel.LoadLayout("frmblechecker",mostCurrent.activityBA);
_img = new ImageViewWrapper();
// The frmblechecker layout must hold the image view at child index 0 and the label at index 1. A
// different order makes these casts fail.
_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_dialogpanel.GetView((int) (0)).getObject()));
_lbl = new LabelWrapper();
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_dialogpanel.GetView((int) (1)).getObject()));
break;

case 1:
this.state = 6;
if (starter._bluetoothhelper._isblesupported()) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
_img.setBitmap((Bitmap)(Common.LoadBitmapSample(File.getDirAssets(),"BLE_Checker_suppurted.png",_img.getWidth(),_img.getHeight()).getObject()));
_lbl.setText(BA.ObjectToCharSequence(starter._languagehelper._gettext("strBleCheckerSupported")));
break;

case 5:
this.state = 6;
_img.setBitmap((Bitmap)(Common.LoadBitmapSample(File.getDirAssets(),"BLE_Checker_unsuppurted.png",_img.getWidth(),_img.getHeight()).getObject()));
_lbl.setText(BA.ObjectToCharSequence(starter._languagehelper._gettext("strBleCheckerUnsupported")));
break;

case 6:
this.state = -1;
Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 8;
return;
case 8:
this.state = -1;
_result = (Integer) result[0];
break;

            }
        }
    }
}
/**
 * Checks for an existing Bluetooth or USB trigger first. If neither is present, it explains and
 * requests ACCESS_FINE_LOCATION and starts Bluetooth only when the permission is granted.
 */
public static void  _mnubtbutton_click() throws Exception{
ResumableSub_mnuBtButton_Click rsub = new ResumableSub_mnuBtButton_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_mnuBtButton_Click extends BA.ResumableSub {
public ResumableSub_mnuBtButton_Click(main parent) {
this.parent = parent;
}
main parent;
String _permission = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 18;
if (starter._bluetoothhelper._isbluetoothconnected()) { 
this.state = 3;
}else if (starter._felusbhelper._usbconnected) { 
this.state = 5;
}else {
this.state = 7;
}
break;

case 3:
this.state = 18;
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._languagehelper._gettext("strBluetoothButtonIsConnected")),true);
break;

case 5:
this.state = 18;
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._languagehelper._gettext("strPleaseRemoveUSBTrigger")),true);
break;

case 7:
this.state = 8;
break;

case 8:
this.state = 11;
// The explanation is shown only when the permission is not yet held. The request below runs in
// both cases.
if (Common.Not(starter._runtimepermissions.Check("android.permission.ACCESS_FINE_LOCATION"))) { 
this.state = 10;
}
break;

case 10:
this.state = 11;
Common.MsgboxAsync(BA.ObjectToCharSequence(starter._languagehelper._gettext("Request_ACCESS_COARSE_LOCATION")),BA.ObjectToCharSequence(starter._languagehelper._gettext("LocationAuthorization")),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 19;
return;
case 19:
this.state = 11;
break;

case 11:
this.state = 12;
starter._runtimepermissions.CheckAndRequest(processBA,"android.permission.ACCESS_FINE_LOCATION");
// onRequestPermissionsResult raises this event. Values 0 and 1 are the permission name and the
// granted flag.
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 20;
return;
case 20:
this.state = 12;
_permission = (String) result[0];
_result = (Boolean) result[1];
break;

case 12:
this.state = 17;
if (!_result) { 
this.state = 14;
}else {
this.state = 16;
}
break;

case 14:
this.state = 17;
Common.MsgboxAsync(BA.ObjectToCharSequence(starter._languagehelper._gettext("PERMISSION_ACCESS_COARSE_LOCATION")),BA.ObjectToCharSequence(starter._languagehelper._gettext("PermissionDenied")),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 21;
return;
case 21:
// Returning after the denial message ends the sub, so Bluetooth is not started.
this.state = 17;
return;

case 16:
this.state = 17;
Common.CallSubNew(processBA,starter.getObject(),"InitBluetooth");
break;

case 17:
this.state = 18;
break;

case 18:
this.state = -1;
break;

            }
        }
    }
}
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
/**
 * Shows the history HTML asset, whose file name comes from the language text, in a web view taken
 * from child 0 of the dialog layout.
 */
public static void  _mnuhistory_click() throws Exception{
ResumableSub_mnuHistory_Click rsub = new ResumableSub_mnuHistory_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_mnuHistory_Click extends BA.ResumableSub {
public ResumableSub_mnuHistory_Click(main parent) {
this.parent = parent;
}
main parent;
InputDialog.CustomLayoutDialog _dialog = null;
Object _sf = null;
PanelWrapper _dialogpanel = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_dialog = new InputDialog.CustomLayoutDialog();
_sf = _dialog.ShowAsync("","","","",mostCurrent.activityBA,(Bitmap)(Common.Null),true);
Common.WaitFor("dialog_ready", processBA, this, _sf);
this.state = 1;
return;
case 1:
this.state = -1;
_dialogpanel = (PanelWrapper) result[0];
_dialogpanel.LoadLayout("frmWebView",mostCurrent.activityBA);
mostCurrent._webview1 = new WebViewWrapper();
mostCurrent._webview1 = (WebViewWrapper) AbsObjectWrapper.ConvertToWrapper(new WebViewWrapper(), (WebView)(_dialogpanel.GetView((int) (0)).getObject()));
mostCurrent._webview1.LoadHtml(File.GetText(File.getDirAssets(),starter._languagehelper._gettext("strHistoryFile")));
Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 2;
return;
case 2:
this.state = -1;
_result = (Integer) result[0];
break;

            }
        }
    }
}
/**
 * Shows impressum.html in the web view held by mostCurrent._webview1 inside the same frmWebView
 * layout.
 */
public static void  _mnuimpressum_click() throws Exception{
ResumableSub_mnuImpressum_Click rsub = new ResumableSub_mnuImpressum_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_mnuImpressum_Click extends BA.ResumableSub {
public ResumableSub_mnuImpressum_Click(main parent) {
this.parent = parent;
}
main parent;
InputDialog.CustomLayoutDialog _dialog = null;
Object _sf = null;
PanelWrapper _dialogpanel = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_dialog = new InputDialog.CustomLayoutDialog();
_sf = _dialog.ShowAsync("","","","",mostCurrent.activityBA,(Bitmap)(Common.Null),true);
Common.WaitFor("dialog_ready", processBA, this, _sf);
this.state = 1;
return;
case 1:
this.state = -1;
_dialogpanel = (PanelWrapper) result[0];
_dialogpanel.LoadLayout("frmWebView",mostCurrent.activityBA);
mostCurrent._webview1.LoadHtml(File.GetText(File.getDirAssets(),"impressum.html"));
Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 2;
return;
case 2:
this.state = -1;
_result = (Integer) result[0];
break;

            }
        }
    }
}
/**
 * Before launching the purchase flow for the no-ad product, it checks that billing is ready and
 * that no license exists yet. Each failed check shows its own toast.
 */
public static String  _mnuinappbilling_click() throws Exception{
if (Common.Not(starter._inappbilling._isbillingready)) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._languagehelper._gettext("strInAppBillingError")),true);
 }else 
if (starter._inappbilling._islicensed) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(starter._languagehelper._gettext("strLicenseIsValid")),true);
 }else {
starter._inappbilling._launchpurchase(Common.ArrayToList(new Object[]{starter._inappbilling._product_noad}));
 };
return "";
}
public static String  _mnuinfo_click() throws Exception{
// Shows the version and four setting keys from the starter module, with the app icon and title.
Common.Msgbox2Async(BA.ObjectToCharSequence("Version "+B4AApplication.getVersionName()+"\n\n"+starter._settingkeyprimary+"\n"+starter._settingkeysecondary+"\n"+starter._settingkeytertiary+"\n"+starter._settingkeyquaternary),BA.ObjectToCharSequence(B4AApplication.getLabelName()),"","","",B4AApplication.getIcon(),processBA,true);
return "";
}
public static String  _mnuprivacypolicy_click() throws Exception{
Common.CallSubDelayed(processBA,main.getObject(),"ShowPrivacyPolicy");
return "";
}
/**
 * Shows the privacy policy with an accept checkbox. After closing, it saves the choice, finishes
 * the activity if the box is unchecked and, for an unlicensed app with unknown consent, posts the
 * consent dialog.
 */
public static void  _showprivacypolicy() throws Exception{
ResumableSub_ShowPrivacyPolicy rsub = new ResumableSub_ShowPrivacyPolicy(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_ShowPrivacyPolicy extends BA.ResumableSub {
public ResumableSub_ShowPrivacyPolicy(main parent) {
this.parent = parent;
}
main parent;
InputDialog.CustomLayoutDialog _dialog = null;
Object _sf = null;
PanelWrapper _dialogpanel = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_dialog = new InputDialog.CustomLayoutDialog();
_sf = _dialog.ShowAsync("","","","",mostCurrent.activityBA,(Bitmap)(Common.Null),true);
Common.WaitFor("dialog_ready", processBA, this, _sf);
this.state = 8;
return;
case 8:
this.state = 1;
_dialogpanel = (PanelWrapper) result[0];
_dialogpanel.LoadLayout("frmprivacypolicy",mostCurrent.activityBA);
mostCurrent._wbvprivacypolicy.LoadHtml(File.GetText(File.getDirAssets(),starter._languagehelper._gettext("Datenschutzfile")));
mostCurrent._cbxprivacypolicy.setText(BA.ObjectToCharSequence(starter._languagehelper._gettext("PolicyAllowed")));
// The checkbox starts from the stored acceptance, and the dialog result is ignored: only the box
// state when closing counts.
mostCurrent._cbxprivacypolicy.setChecked(starter._preferencemanager._getboolean("IsPrivacyPolicyAllowed"));
mallg._setcircularbutton(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._cbxprivacypolicy.getObject()))),BA.ObjectToString(Common.Chr((int) (0xf096))),BA.ObjectToString(Common.Chr((int) (0xf046))),(int) (24),Colors.DarkGray);
mallg._styledialogpanel(mostCurrent.activityBA,_dialogpanel);
Common.WaitFor("dialog_result", processBA, this, _sf);
this.state = 9;
return;
case 9:
this.state = 1;
_result = (Integer) result[0];
starter._preferencemanager._setboolean("IsPrivacyPolicyAllowed",mostCurrent._cbxprivacypolicy.getChecked());
break;

case 1:
this.state = 4;
if (Common.Not(mostCurrent._cbxprivacypolicy.getChecked())) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
mostCurrent._activity.Finish();
break;

case 4:
this.state = 7;
// This check still runs after Finish in state 3, so the consent dialog may be posted while the
// activity is finishing.
if (Common.Not(starter._inappbilling._islicensed) && (starter._consentmanager.getConsentState()).equals(starter._consentmanager.STATE_UNKNOWN)) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
Common.CallSubDelayed(processBA,main.getObject(),"ConsentStateAvailable");
break;

case 7:
this.state = -1;
break;

            }
        }
    }
}
public static String  _mnusettings_click() throws Exception{
Common.StartActivity(processBA,(Object)(mpreferencemenu.getObject()));
return "";
}
/**
 * Turns swipe gestures of the drawer on or off. It does not open or close the drawer.
 */
public static String  _setdraweropen(boolean _open) throws Exception{
mostCurrent.drawer._setgestureenabled(_open);
return "";
}

/**
 * Runs every module's _process_globals once, in a fixed order. Any exception is rethrown
 * unchecked, so startup stops at the first failing module.
 */
public static void initializeProcessGlobals() {
     if (main.processGlobalsRun == false) {
	     main.processGlobalsRun = true;
		try {
		        mallgemein._process_globals();
testactivity._process_globals();
main._process_globals();
starter._process_globals();
mlanguage._process_globals();
mbbl._process_globals();
mpreferencemenu._process_globals();
mallg._process_globals();
smstopwatch._process_globals();
httputils2service._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
// XORs the data with the package name, version name, version code and a key derived from the second argument, then decodes it as UTF-8.
public static String decryptString(final byte[] data, final int key) throws Exception {
    // The work happens in the instance initializer, which runs when the anonymous Runnable is
    // constructed. run() is empty and never called.
    new Runnable() {
        {
            // Integer division by 4 means keys 8 through 11 give the same seed.
            int seed = key / 4 + 726002;
            // Package name, version name and the low byte of the version code are read once per
            // process and cached in bb.
            if (main.bb == null) {
                main.bb = new byte[4][];
                main.bb[0] = BA.packageName.getBytes("UTF8");
                main.bb[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName.getBytes("UTF8");
                if (main.bb[1].length == 0) {
                    main.bb[1] = "".getBytes("UTF8");
                }
                // The cast keeps only the low 8 bits: version code 300 becomes byte 44.
                main.bb[2] = new byte[]{(byte) BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionCode};
            }
            // The seed is stored as four big-endian bytes and rebuilt on every call.
            main.bb[3] = new byte[]{(byte) (seed >>> 24), (byte) (seed >>> 16), (byte) (seed >>> 8), (byte) seed};
            for (int part = 0; part < 4; part++) {
                int index = 0;
                try {
                    // XORs data in place with each row, repeating the row across the data, in row
                    // order 0 to 3. The caller's array is changed.
                    for (; index < data.length; index++) {
                        data[index] ^= main.bb[part][index % main.bb[part].length];
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }

        @Override
        public void run() {
        }
    };
    return new String(data, "UTF8");
}
/**
 * Creates fresh timers and clears the lockout, so the first tap after process start is accepted.
 */
public static String _process_globals() throws Exception{
clockTimer = new Timer();
delayTimer = new Timer();
delayMillis = 0L;
delayPassed = true;
return "";
}

/**
 * Connects billing if needed, looks up the product and launches the purchase flow when exactly one
 * SKU is found. A failed connection shows the given message as a toast.
 */
public static void _purchaseproduct(String _product,String _message) throws Exception{
ResumableSub_PurchaseProduct rsub = new ResumableSub_PurchaseProduct(null,_product,_message);
rsub.resume(processBA, null);
}
public static class ResumableSub_PurchaseProduct extends BA.ResumableSub {
public ResumableSub_PurchaseProduct(main parent,String _product,String _message) {
this.parent = parent;
this._product = _product;
this._message = _message;
}
main parent;
String _product;
String _message;
BillingClientWrapper.BillingResultWrapper _result = null;
Object _sf = null;
List _skudetails = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.WaitFor("billing_connected", processBA, this, starter._inappbilling._billingclient.ConnectIfNeeded(processBA));
this.state = 17;
return;
case 17:
this.state = 1;
_result = (BillingClientWrapper.BillingResultWrapper) result[0];
break;

case 1:
this.state = 16;
// If the connection fails, the flow skips to state 15, which shows the toast.
if (_result.getIsSuccess()) { 
this.state = 3;
}else {
this.state = 15;
}
break;

case 3:
this.state = 4;
_sf = starter._inappbilling._billingclient.QuerySkuDetails(processBA,"inapp",Common.ArrayToList(new Object[]{_product}));
Common.WaitFor("billing_skuquerycompleted", processBA, this, _sf);
this.state = 18;
return;
case 18:
this.state = 4;
_result = (BillingClientWrapper.BillingResultWrapper) result[0];
_skudetails = (List) result[1];
break;

case 4:
this.state = 13;
// A failed query or a SKU count other than one skips to the end without a message.
if (_result.getIsSuccess() && _skudetails.getSize()==1) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
// The launch result is logged. Success returns here, and the purchase outcome arrives through the
// billing client's own events.
_result = starter._inappbilling._billingclient.LaunchBillingFlow(processBA,(BillingClientWrapper.SkuDetailsWrapper)(AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.SkuDetailsWrapper(), (SkuDetails)(_skudetails.Get((int) (0))))));
Common.LogImpl("","Result.IsSuccess="+BA.ObjectToString(_result.getIsSuccess()),0);
break;

case 7:
this.state = 12;
if (_result.getIsSuccess()) { 
this.state = 9;
}
break;

case 9:
this.state = 12;
return;

case 12:
this.state = 13;
break;

case 13:
this.state = 16;
break;

case 15:
this.state = 16;
Common.ToastMessageShow(BA.ObjectToCharSequence(_message),true);
break;

case 16:
this.state = -1;
break;

            }
        }
    }
}
/**
 * The parameters match the values the billing_connected and billing_skuquerycompleted waits read
 * from result.
 */
public static void  _billing_connected(BillingClientWrapper.BillingResultWrapper _billingresult) throws Exception{
}
public static void  _billing_skuquerycompleted(BillingClientWrapper.BillingResultWrapper _billingresult,List _skudetailslist) throws Exception{
}
/**
 * A connected button shows the enabled image and makes the view visible. Otherwise it shows the
 * disabled image and leaves visibility unchanged.
 */
public static String  _showbluetoothinfo() throws Exception{
if (starter._bluetoothhelper._isbluetoothconnected()) { 
mostCurrent._imgbluetoothinfo.setBitmap((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"bluetooth_button_enabled.png").getObject()));
mostCurrent._imgbluetoothinfo.setVisible(true);
 }else 
if (Common.Not(starter._bluetoothhelper._isbluetoothconnected())) { 
mostCurrent._imgbluetoothinfo.setBitmap((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"bluetooth_button_disabled.png").getObject()));
 };
return "";
}
/**
 * Shows a progress dialog with the given text or hides the current one.
 */
public static String  _showprogressdialog(String _text,boolean _show) throws Exception{
if (_show) { 
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence(_text));
 }else {
Common.ProgressDialogHide();
 };
return "";
}
/**
 * When the HID USB helper is not initialized, the image reflects whether a USB trigger is
 * connected. In every path the view ends visible.
 */
public static String  _showusbinfo() throws Exception{
if (Common.Not(starter._ishidfelusbinitialized) && starter._felusbhelper._usbconnected) { 
mostCurrent._imgbluetoothinfo.setBitmap((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"usb_button_enabled.png").getObject()));
mostCurrent._imgbluetoothinfo.setVisible(true);
return "";
 };
if (Common.Not(starter._ishidfelusbinitialized) && Common.Not(starter._felusbhelper._usbconnected)) { 
mostCurrent._imgbluetoothinfo.setBitmap((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"usb_button_disabled.png").getObject()));
 };
mostCurrent._imgbluetoothinfo.setVisible(true);
return "";
}
/**
 * While idle, it enables drawer gestures and toggles the left panel. While running,
 * _isstopwatchidle shows its toast and gestures are disabled so the drawer cannot be swiped open.
 */
public static String  _toolbar1_navigationitemclick() throws Exception{
if (_isstopwatchidle()) { 
_setdraweropen(true);
mostCurrent.drawer._setleftopen(Common.Not(mostCurrent.drawer._getleftopen()));
 }else {
_setdraweropen(false);
 };
return "";
}
/**
 * Dispatches by the tapped button's tag plus _Click: the tag mnuSettings calls mnuSettings_Click,
 * which opens the preference screen.
 */
public static String  _toolbar1_toolbarclick(Object _view) throws Exception{
ConcreteViewWrapper _btn = null;
String _sub = "";
_btn = new ConcreteViewWrapper();
_btn = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_view)));
_sub = BA.ObjectToString(_btn.getTag());
Common.CallSubNew(processBA,main.getObject(),_sub+"_Click");
return "";
}
}

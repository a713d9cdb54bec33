/*
 * Follows the B4A activity lifecycle: onCreate waits for the layout to get a size, then
 * afterFirstLayout raises globals, activity_create and activity_resume. onPause and onResume raise
 * their events only for the current instance. The activity_create handler fills texts from
 * starter's language helper and values from its preference manager, and every exit path writes the
 * two values back through _savesettings.
 */
package fg.Blackboard_Stopwatch;
// Settings activity: edits the start delay (s) and the log-window switch; its toolbar leads back to main.

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

public class mpreferencemenu extends Activity implements B4AActivity{
	public static mpreferencemenu mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	public static Class<?> getObject() {
		return mpreferencemenu.class;
	}
	ActivityWrapper _activity;
	BA activityBA;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// processBA is static and built once per process, so only the first instance loads its sub
		// table.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "fg.Blackboard_Stopwatch", "fg.Blackboard_Stopwatch.mpreferencemenu");
			processBA.loadHtSubs(this.getClass());
		}
		processBA.setActivityPaused(true);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The runnable is also handed to startFromActivity; the first check is posted here only
		// when that call returns true.
		WaitForLayout wfl = new WaitForLayout();
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wfl, false))
			BA.handler.postDelayed(wfl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// Width stays 0 until the first layout pass, so the check repeats every 5 ms; the
			// measured size is then fixed in the layout params.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "fg.Blackboard_Stopwatch", "fg.Blackboard_Stopwatch.mpreferencemenu");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		_activity = new ActivityWrapper(activityBA, "activity");
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may pause or replace this instance, so resume is raised only if it is
		// still current.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		processBA.raiseEvent(null, "activity_resume");
	}
	@Override
	public void onPause() {
		super.onPause();
		if (_activity == null || this != mostCurrent)
			return;
		processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
		processBA.setActivityPaused(true);
		// Cleared so that late posted runnables and WaitForLayout see no current instance and do
		// nothing.
		mostCurrent = null;
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		// activityBA is still null on the first start, where afterFirstLayout raises the resume
		// itself; the posted check skips an instance that is no longer current by the time it
		// runs.
		if (activityBA != null)
			BA.handler.post(new Runnable() {
				public void run() {
					if (mostCurrent != mpreferencemenu.this)
						return;
					processBA.setActivityPaused(false);
					processBA.raiseEvent(_activity, "activity_resume", (Object[])null);
				}
			});
	}

public Common __c = null;
public clstoolbar _toolbar1 = null;
public PanelWrapper _screen = null;
public LabelWrapper _lbldelaytime = null;
public EditTextWrapper _edtdelaytime = null;
public CompoundButtonWrapper.CheckBoxWrapper _cbxshowlogwindows = null;

public static String _process_globals() throws Exception{
return "";
}
public static String _globals() throws Exception{
// Creates fresh wrappers for each activity instance before activity_create loads the layout.
mostCurrent._toolbar1 = new clstoolbar();
mostCurrent._screen = new PanelWrapper();
mostCurrent._lbldelaytime = new LabelWrapper();
mostCurrent._edtdelaytime = new EditTextWrapper();
mostCurrent._cbxshowlogwindows = new CompoundButtonWrapper.CheckBoxWrapper();
return "";
}
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("frmpreferencemenu",mostCurrent.activityBA);
mostCurrent._toolbar1._settitle(starter._languagehelper._gettext("strSettings"));
mostCurrent._lbldelaytime.setText(BA.ObjectToCharSequence(starter._languagehelper._gettext("strDelayTime")));
mostCurrent._cbxshowlogwindows.setText(BA.ObjectToCharSequence(starter._languagehelper._gettext("strShowLogWindows")));
// Keys that were never saved read as an empty delay and an unchecked box.
mostCurrent._edtdelaytime.setText(BA.ObjectToCharSequence(starter._preferencemanager._getstring("delaytime")));
mostCurrent._cbxshowlogwindows.setChecked(starter._preferencemanager._getboolean("cbxShowLogWindows"));
return "";
}
public static String _activity_pause(boolean _userclosed) throws Exception{
_savesettings();
return "";
}
/**
 * Stores the delay exactly as typed, as text. It runs on pause, on checkbox click and on
 * navigation, so a change is kept however the screen is left.
 */
public static String _savesettings() throws Exception{
starter._preferencemanager._setstring("delaytime",mostCurrent._edtdelaytime.getText());
starter._preferencemanager._setboolean("cbxShowLogWindows",mostCurrent._cbxshowlogwindows.getChecked());
return "";
}
public static String _cbxshowlogwindows_click() throws Exception{
_savesettings();
return "";
}
public static String _toolbar1_navigationitemclick() throws Exception{
_savesettings();
// Finish leads to a pause, which saves once more with the same values.
mostCurrent._activity.Finish();
return "";
}
}

/*
 * Keeps one numbered time span with its start and end stored as local clock values in
 * milliseconds. A caller runs _initialize, which first calls innerInitialize to build the BA
 * context and run _class_globals. That step zeros the fields and captures the offset for the
 * current instant, and _initialize then adds the offset to both absolute times. The offset is read
 * once, when the object is initialized, not once per time value.
 */
package fg.Blackboard_Stopwatch;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Holds a line number plus start and end times, both shifted by the device's time zone offset.
 */
public class clslogline extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the sub table is loaded from this class only on the first
     * initialization and reused after that.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fg.Blackboard_Stopwatch.clslogline");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", fg.Blackboard_Stopwatch.clslogline.class).invoke(this, new Object[] {null});
        else
			   ba.raiseEvent2(null, true, "class_globals", false);
    }
 
public anywheresoftware.b4a.keywords.Common __c = null;
public int _linenumber = 0;
public long _endtime = 0L;
public long _starttime = 0L;
public long _timezoneoffsetmillis = 0L;
public fg.PreferenceMenu.mallgemein _allgemeinmodule = null;
public fg.PreferenceMenu.testactivity _testactivitymodule = null;
public fg.Blackboard_Stopwatch.main _main = null;
public fg.Blackboard_Stopwatch.starter _starter = null;
public fg.Blackboard_Stopwatch.mlanguage _mlanguage = null;
public fg.Blackboard_Stopwatch.mbbl _bblhelper = null;
public fg.Blackboard_Stopwatch.mpreferencemenu _mpreferencemenu = null;
public fg.Blackboard_Stopwatch.mallg _mallg = null;
public fg.Blackboard_Stopwatch.smstopwatch _smstopwatch = null;
public fg.Blackboard_Stopwatch.httputils2service _httputils2service = null;
public String _class_globals() throws Exception{
_linenumber = (int) (0);
_endtime = 0L;
_starttime = 0L;
// Time zone offset is given in hours; convert to milliseconds
_timezoneoffsetmillis = (long) (anywheresoftware.b4a.keywords.Common.DateTime.GetTimeZoneOffsetAt(anywheresoftware.b4a.keywords.Common.DateTime.getNow())*3600000L);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,int _number,long _starttimeabsolute,long _endtimeabsolute) throws Exception{
innerInitialize(_ba);
_linenumber = _number;
// Example: at an offset of 2 hours the offset is 7,200,000, so an absolute start of 1,000 becomes
// 7,201,000; the end time gets the same offset.
_starttime = _starttimeabsolute+_timezoneoffsetmillis;
_endtime = _endtimeabsolute+_timezoneoffsetmillis;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}

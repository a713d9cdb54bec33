/*
 * Holds three run-mode codes and a default mode. _class_globals, run from innerInitialize, sets
 * the three codes to 0. _initialize then assigns 1, 2 and 3 and copies the idle code into
 * _defaultmode, so until _initialize finishes all the codes compare equal.
 */
package fg.Blackboard_Stopwatch;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clsrunmodus extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fg.Blackboard_Stopwatch.clsrunmodus");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", fg.Blackboard_Stopwatch.clsrunmodus.class).invoke(this, new Object[] {null});
        else
			   ba.raiseEvent2(null, true, "class_globals", false);
    }
 
    public anywheresoftware.b4a.keywords.Common __c = null;
public int _modeidle = 0;
public int _moderunning = 0;
public int _modepaused = 0;
/**
 * _class_globals does not reset this field; it keeps its declared 0 until _initialize sets it.
 */
public int _defaultmode = 0;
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
_modeidle = (int) (0);
_moderunning = (int) (0);
_modepaused = (int) (0);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_modeidle = (int) (1);
_moderunning = (int) (2);
_modepaused = (int) (3);
// Copies the value 1 and does not link the fields: changing _modeidle later leaves _defaultmode as
// it was.
_defaultmode = _modeidle;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// No sub is dispatched by name here; every call reports that the sub was not found.
return BA.SubDelegator.SubNotFound;
}
}

/*
 * Thin wrapper over mlanguage: _initialize loads its shared translations and _gettext reads them,
 * so texts are available only after initialization.
 */
package fg.Blackboard_Stopwatch;
// Language helper: loads the language file and gives the text of a key.

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clslanguage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fg.Blackboard_Stopwatch.clslanguage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public String _class_globals() throws Exception{
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
// Runs on every _initialize, so a second initialize loads the file again.
mlanguage.loadLanguageFile(ba);
return "";
}
public String  _gettext(String _key) throws Exception{
// A null lookup result comes back as an empty string, so callers never receive null.
return java.util.Objects.toString(mlanguage.translations.Get((Object)(_key)),"");
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}

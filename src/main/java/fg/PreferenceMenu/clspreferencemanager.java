/*
 * All settings live in one private SharedPreferences file named preferences, which _initialize
 * opens; calls made before it find _prefs null. Getters return "" or false for unsaved keys.
 * Setters commit synchronously, so a value is stored before they return.
 */
package fg.PreferenceMenu;
// Preference manager: string and boolean settings kept in the app's SharedPreferences.

import android.content.Context;
import android.content.SharedPreferences;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clspreferencemanager extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "fg.PreferenceMenu.clspreferencemanager");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public SharedPreferences _prefs = null;
public String _class_globals() throws Exception{
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_prefs = BA.applicationContext.getSharedPreferences("preferences", Context.MODE_PRIVATE);
return "";
}
public boolean  _haskey(String _key) throws Exception{
return _prefs.contains(_key);
}
public String  _getstring(String _key) throws Exception{
// The empty default is what clsbleorbt reads as no saved BtMacAddress, which sends it to scan.
return _prefs.getString(_key, "");
}
public String  _setstring(String _key,String _value) throws Exception{
_prefs.edit().putString(_key, _value).commit();
return "";
}
public boolean  _getboolean(String _key) throws Exception{
// Returns false for a missing key, so an unsaved checkbox setting reads as unchecked.
return _prefs.getBoolean(_key, false);
}
public String  _setboolean(String _key,boolean _value) throws Exception{
_prefs.edit().putBoolean(_key, _value).commit();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}

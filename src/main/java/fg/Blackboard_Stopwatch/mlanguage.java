/*
 * Builds an in-memory table of translated strings from a key=value text file in the app's assets,
 * picked by the device's default locale language, and answers lookups from it. _process_globals
 * must run first, because it creates the translations map that loadLanguageFile re-initializes and
 * fills. translateLines only reads that map, so it sees just the keys from the latest
 * loadLanguageFile call.
 */
package fg.Blackboard_Stopwatch;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import fg.PreferenceMenu.mallgemein;
import fg.PreferenceMenu.testactivity;

public class mlanguage  {
    private static mlanguage mostCurrent = new mlanguage();

    public static Map translations = null;
    public static String languagePrefix = "";
    public Common __c = null;
    public mallgemein allgemeinModule = null;
    public testactivity testActivityModule = null;
    public main mainModule = null;
    public starter starterModule = null;
    public mbbl bblHelperModule = null;
    public mpreferencemenu preferenceMenuModule = null;
    public mallg allgModule = null;
    public smstopwatch stopwatchModule = null;
    public httputils2service httpUtilsModule = null;

    public static Object getObject() {
        // A code module has no instance to hand out, so this always throws.
        throw new RuntimeException("Code module does not support this method.");
    }


    public static String getSystemLanguage(BA _ba) throws Exception {
        Reflection reflection = new Reflection();
        // Calls the static java.util.Locale.getDefault() through reflection and keeps the returned
        // Locale as the target of the next call.
        reflection.Target = reflection.RunStaticMethod("java.util.Locale", "getDefault", (Object[])(Common.Null), (String[])(Common.Null));
        // getLanguage yields the locale's lowercase language code, such as "en", which
        // loadLanguageFile matches against its cases.
        return BA.ObjectToString(reflection.RunMethod("getLanguage"));
    }


    // Looks up the translation for the given key and joins its parts with line breaks.
    public static String translateLines(BA _ba,String _source) throws Exception {
        StringBuilderWrapper _r = null;
        String[] _sx = null;
        int _n = 0;

        _r = new StringBuilderWrapper();
        _r.Initialize();
        _sx = Regex.Split("",BA.ObjectToString(translations.Get(_source)));
        int step5 = 1;
        int limit5 = _sx.length-1;
        for (_n = 0 ; (step5 > 0 && _n <= limit5) || (step5 < 0 && _n >= limit5); _n = ((int)(0 + _n + step5)) ) {
            _r.Append(_sx[_n]);
            // The break goes only between parts: parts "a", "b", "c" give "a\nb\nc" with no
            // trailing break, and a split with no parts gives an empty string.
            if (_n<_sx.length-1) {
                _r.Append("\n");
            }
        }
        return _r.ToString();
    }


    // Fills translations with the key=value lines of the language file that matches the system language.
    public static String loadLanguageFile(BA _ba) throws Exception {
        String _file = "";
        List _lst = null;
        int _i = 0;
        String _s = "";
        String[] _x = null;

        // Initialize empties the map, so a second call replaces the earlier language instead of
        // merging with it; the map must already exist from _process_globals.
        translations.Initialize();
        // A match on the first candidate loads the German file, the second the Italian one, and
        // any other language falls back to English; every branch leaves languagePrefix empty.
        switch (BA.switchObjectToInt(getSystemLanguage(_ba),"","")) {
            case 0: {
                languagePrefix = "";
                _file = "Lang_de.txt";
                break; }
            case 1: {
                languagePrefix = "";
                _file = "Lang_it.txt";
                break; }
            default: {
                languagePrefix = "";
                _file = "Lang_en.txt";
                break; }
        }
        ;
        _lst = File.ReadList(File.getDirAssets(),_file);
        int step13 = 1;
        int limit13 = _lst.getSize()-1;
        for (_i = 0 ; (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i = ((int)(0 + _i + step13)) ) {
            _s = BA.ObjectToString(_lst.Get(_i));
            _x = Regex.Split("=",_s);
            // A line without "=" splits into one part and matches neither branch, so it is
            // skipped.
            if (_x.length==2) {
                translations.Put(_x[0],_x[1]);
            }
            else if (_x.length>2) {
                // the value itself contains "=", so keep everything after the first one
                translations.Put(_x[0],_s.substring(_s.indexOf("=")+1));
            }
        }
;
        return "";
    }


    public static String  _process_globals() throws Exception {
        translations = new Map();
        languagePrefix = "";
        return "";
    }

    
}

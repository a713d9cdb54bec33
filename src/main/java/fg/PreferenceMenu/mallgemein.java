/*
 * Contains only an empty process-globals hook that returns an empty string.
 */
package fg.PreferenceMenu;
// General code module of the preference menu; holds no globals.

public class mallgemein {
public static String _process_globals() throws Exception{
return "";
}
}

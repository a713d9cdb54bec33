/*
 * Only a static mostCurrent field and an empty process-globals hook.
 */
package fg.PreferenceMenu;
// Test activity module of the preference menu; never started, so mostCurrent stays null.

public class testactivity {
public static testactivity mostCurrent;
public static String _process_globals() throws Exception{
return "";
}
}

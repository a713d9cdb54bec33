/*
 * Only an empty process-globals hook that returns an empty string.
 */
package fg.Blackboard_Stopwatch;
// Stopwatch module; holds no globals.

public class smstopwatch {
public static String _process_globals() throws Exception{
return "";
}
}

// Stand-in for B4A's HttpUtils2 service module: the app never downloads, only its process globals are set up.
package fg.Blackboard_Stopwatch;

public class httputils2service {
    public static String _process_globals() {
        return "";
    }
}

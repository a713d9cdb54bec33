// Replacement for B4A's DateTime keyword on java.text and java.util.
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateTime {
	static String timeFormat = "HH:mm:ss";
	public static long getNow() { return System.currentTimeMillis(); }
	public static String Time(long t) { return new SimpleDateFormat(timeFormat).format(new Date(t)); }
	public static void setTimeFormat(String f) { timeFormat = f; }
	public static double GetTimeZoneOffsetAt(long t) { return TimeZone.getDefault().getOffset(t) / 3600000.0; }
}

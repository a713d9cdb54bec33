// Replacement for B4A's File keyword: GetDirAssets names the app's assets, read through the AssetManager.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.stream.Collectors;

public class File {
	public static String getDirAssets() { return "AssetsDir"; }
	public static InputStream open(String dir, String name) throws IOException {
		return dir.equals(getDirAssets()) ? BA.applicationContext.getAssets().open(name) : new FileInputStream(new java.io.File(dir, name));
	}
	public static String GetText(String dir, String name) throws IOException {
		try (InputStream in = open(dir, name)) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
	}
	public static List ReadList(String dir, String name) throws IOException {
		List l = new List();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(open(dir, name), StandardCharsets.UTF_8))) { l.setObject(new ArrayList<>(r.lines().collect(Collectors.toList()))); }
		return l;
	}
}

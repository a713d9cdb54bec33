// Replacement for agraham's Reflection library: Target and method calls through java.lang.reflect.
package anywheresoftware.b4a.agraham.reflection;

import android.content.Context;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;
import java.lang.reflect.Method;

public class Reflection {
	public Object Target;
	public Context GetContext(BA ba) { return ba.context; }
	public Object RunMethod(String name) throws Exception { return JavaObject.run(Target.getClass(), Target, name, null); }
	/**
	 * The arg is passed unconverted, unlike the library, which converts it to the named type.
	 */
	public Object RunMethod2(String name, String arg, String type) throws Exception {
		Method m = Target.getClass().getMethod(name, Class.forName(type));
		m.setAccessible(true);
		return m.invoke(Target, arg);
	}
	public Object RunStaticMethod(String cls, String name, Object[] args, String[] types) throws Exception {
		Class<?>[] t = new Class<?>[types == null ? 0 : types.length];
		for (int i = 0; i < t.length; i++) t[i] = Class.forName(types[i]);
		return Class.forName(cls).getMethod(name, t).invoke(null, args);
	}
}

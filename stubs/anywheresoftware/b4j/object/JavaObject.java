// Replacement for B4A's JavaObject library: calls methods by name through reflection.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
	public Object RunMethod(String name, Object[] args) throws Exception { return run(getObject().getClass(), getObject(), name, args); }
	public static Object run(Class<?> c, Object target, String name, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		for (Method m : c.getMethods()) {
			if (!m.getName().equals(name) || m.getParameterCount() != a.length) continue;
			boolean ok = true;
			for (int i = 0; i < a.length; i++) { Class<?> p = m.getParameterTypes()[i]; ok &= a[i] == null ? !p.isPrimitive() : MethodType.methodType(p).wrap().returnType().isInstance(a[i]); }
			if (ok) { m.setAccessible(true); return m.invoke(target, a); }
		}
		throw new NoSuchMethodException(name);
	}
}

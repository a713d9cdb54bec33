// Replacement for B4A's Map collection on java.util.LinkedHashMap (keeps insertion order).
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {
	public void Initialize() { setObject(new LinkedHashMap<>()); }
	public Object Put(Object k, Object v) { return getObject().put(k, v); }
	public Object Get(Object k) { return getObject().get(k); }
}

// Replacement for B4A's List collection on java.util.ArrayList.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.util.ArrayList;

public class List extends AbsObjectWrapper<java.util.List<Object>> {
	public void Initialize() { setObject(new ArrayList<>()); }
	public void Add(Object o) { getObject().add(o); }
	public Object Get(int i) { return getObject().get(i); }
	public int getSize() { return getObject().size(); }
	public void Clear() { getObject().clear(); }
}

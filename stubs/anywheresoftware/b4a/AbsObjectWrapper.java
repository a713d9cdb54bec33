// Replacement for B4A's object wrapper base: holds the wrapped Android object.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
	private T object;
	/**
	 * Returns null when unset, unlike B4A, which throws.
	 */
	public T getObject() { return object; }
	public T getObjectOrNull() { return object; }
	public void setObject(T o) { object = o; }
	public boolean IsInitialized() { return object != null; }
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static <W extends AbsObjectWrapper<?>> W ConvertToWrapper(W w, Object o) { ((AbsObjectWrapper) w).setObject(o); return w; }
}

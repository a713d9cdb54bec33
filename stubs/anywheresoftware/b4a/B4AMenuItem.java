// Replacement for B4A's options menu item record.
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

public class B4AMenuItem {
	public String title, eventName;
	public Drawable drawable;
	public boolean addToBar;
}

// Replacement for B4A's CheckBox and RadioButton wrappers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

public class CompoundButtonWrapper<T extends CompoundButton> extends ViewWrapper.TextViewWrapper<T> {
	public void setChecked(boolean b) { getObject().setChecked(b); }
	public boolean getChecked() { return getObject().isChecked(); }
	public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
		@Override protected View make(Context c) { return new CheckBox(c); }
	}
	public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
		@Override protected View make(Context c) { return new RadioButton(c); }
	}
}

// Replacement for B4A's EditText wrapper.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

public class EditTextWrapper extends ViewWrapper.TextViewWrapper<EditText> {
	@Override protected View make(Context c) { return new EditText(c); }
}

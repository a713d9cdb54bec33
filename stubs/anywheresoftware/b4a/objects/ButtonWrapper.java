// Replacement for B4A's Button wrapper.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.Button;

public class ButtonWrapper extends ViewWrapper.TextViewWrapper<Button> {
	@Override protected View make(Context c) { return new Button(c); }
}

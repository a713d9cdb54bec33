// Replacement for B4A's Label (TextView) wrapper.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

public class LabelWrapper extends ViewWrapper.TextViewWrapper<TextView> {}

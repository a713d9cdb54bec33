// Replacement for B4A's ImageView wrapper.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
	@Override protected View make(Context c) { ImageView v = new ImageView(c); v.setScaleType(ImageView.ScaleType.FIT_XY); return v; }
	public void setBitmap(Bitmap b) { getObject().setImageBitmap(b); }
}

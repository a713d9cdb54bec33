/*
 * Sends the starter a first start command and builds main. It then runs the looper for 3 s in 20
 * ms steps, prints every view of the window with its resource name, class, text and visibility,
 * and draws the decor view into a PNG.
 */
package fg.Blackboard_Stopwatch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// The start: what Android does for a user (starter service, then main from the launcher), then the
// window's views and a screenshot in target/screen.png. Run by the README's start command, not by `mvn test`.
@RunWith(RobolectricTestRunner.class)
public class StartRun {
    @Test
    public void start() throws Exception {
        // Flags 0 and start id 1, the values of a first start.
        Robolectric.buildService(starter.class).create().startCommand(0, 1);
        main activity = Robolectric.buildActivity(main.class).setup().get();
        // 150 steps of 20 ms give 3 s, so delayed startup work finishes before the views are
        // printed and drawn.
        for (int i = 0; i < 150; i++) ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // Uses the decor view's laid-out size; ARGB_8888 keeps full colour and alpha.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screen.png");
    }

    private static void print(View v, String indent) {
        String id = "-";
        // Ids without a resource entry make getResourceEntryName throw; the name then stays "-".
        if (v.getId() != View.NO_ID) try { id = v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + id + " " + v.getClass().getSimpleName() + text
                + (v.isShown() ? "" : " (hidden)"));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                print(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
}

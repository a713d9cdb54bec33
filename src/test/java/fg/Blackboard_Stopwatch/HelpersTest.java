/*
 * Calls the helper modules directly on a started main: mbbl's duration formatting, text fitting
 * and label and icon builders; clstextresizer; the language loader; clslogline's time-zone shift;
 * the designer-script layout; and the progress dialog. Views are added to pnlcrono with fixed
 * pixel sizes so measurements repeat. height gives the wrapped text height at a given size, which
 * the fit checks compare with the view height. Locale and time zone are global, so the tests that
 * change them restore them in finally.
 */
package fg.Blackboard_Stopwatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.*;

import java.util.Locale;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;

public class HelpersTest extends AppTest {
    private BA ba;

    @Before
    public void startApp() {
        startAccepted();
        // The helper calls below take this activity's BA.
        ba = activity.activityBA;
    }

    private static int height(TextView v, float size) {
        v.setTextSize(size);
        // Applies the size first, so the measurement uses the size under test rather than the
        // view's current one.
        return new StringUtils().MeasureMultilineTextHeight(v, v.getText());
    }

    private <T extends ViewWrapper<?>> T add(T view, int width, int height) {
        view.Initialize(ba, "");
        // Placed at (0,0) with an exact pixel size, so the fitting code works on real bounds.
        activity._pnlcrono.AddView(view.getObject(), 0, 0, width, height);
        return view;
    }

    private static ConcreteViewWrapper view(ViewWrapper<?> v) {
        // Wraps the same Android view as a ConcreteViewWrapper, the type _resizetext takes.
        return ConcreteViewWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v.getObject());
    }

    @Test
    public void mbblFormatsDurationsFitsTextAndCreatesLabelsAndIcons() throws Exception {
        // 3723456 ms is 1 h 2 min 3.456 s. The last argument sets the form: -1 gives hours and
        // minutes only, 0 adds seconds, and 1 or 3 add that many fraction digits, cut rather than
        // rounded (".4"). A negative duration gets a leading minus.
        assertEquals("01:02", mbbl.formatDuration(ba, 3723456, -1));
        assertEquals("01:02:03", mbbl.formatDuration(ba, 3723456, 0));
        assertEquals("01:02:03.4", mbbl.formatDuration(ba, 3723456, 1));
        assertEquals("-01:02:03.456", mbbl.formatDuration(ba, -3723456, 3));

        LabelWrapper label = add(new LabelWrapper(), 300, 50);
        float size = label.getTextSize();
        // fitTextSize sets the text but leaves the size alone and returns the size. That size fits
        // the 50 px height, while two points more does not.
        int fitted = mbbl.fitTextSize(ba, label, "Hello");
        assertEquals("Hello", label.getText());
        assertEquals(size, label.getTextSize(), 0);
        assertTrue(height(label.getObject(), fitted) <= 50 && height(label.getObject(), fitted + 2) > 50);

        shadowOf(activity.getPackageManager()).setSystemFeature("android.hardware.usb.host", true);
        assertTrue(mbbl.hasSystemFeature(ba, "android.hardware.usb.host"));
        assertFalse(mbbl.hasSystemFeature(ba, "android.hardware.none"));

        TextView created = mbbl.createLabel(ba, "Hi", Gravity.CENTER, 20).getObject();
        assertEquals("Hi", created.getText().toString());
        assertEquals(Gravity.CENTER, created.getGravity());
        assertEquals(Color.BLACK, created.getCurrentTextColor());
        // 65129 ms is 1 min 5.129 s. It is shown with hours and two fraction digits, cut to ".12".
        assertEquals("00:01:05.12", mbbl.createTimeLabel(ba, 65129, Gravity.LEFT, 20).getText());

        Bitmap icon = mbbl.createIconBitmap(ba, "A", false, 20, Color.RED).getObject();
        // The icon is 32 dip wide at text size 20.
        assertEquals(Common.DipToCurrent(32), icon.getWidth());
        // Compared with a blank bitmap of the same size, to show something was drawn.
        assertFalse(icon.sameAs(Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), icon.getConfig())));
        // The drawable holds the same pixels as the bitmap for the same text and colour, even
        // though the boolean argument differs.
        assertTrue(icon.sameAs(mbbl.createIconDrawable(ba, "A", true, 20, Color.RED).getObject().getBitmap()));
    }

    @Test
    public void textResizerFitsButtonsAndLabelsAndLeavesNarrowOrUninitializedViewsAlone() throws Exception {
        clstextresizer resizer = new clstextresizer();
        resizer._initialize(ba);
        ButtonWrapper button = add(new ButtonWrapper(), 200, 60);
        LabelWrapper label = add(new LabelWrapper(), 200, 100);
        LabelWrapper narrow = add(new LabelWrapper(), 20, 100);
        float narrowSize = narrow.getTextSize();
        resizer._resizetext(view(button), "Start", 0.1f, true);
        button.setText("Start");
        float size = button.getTextSize();
        // The button must end single-line, larger than 10, and its text height must leave at least
        // 14 px of the 60 px button free.
        assertTrue(button.getObject().isSingleLine() && size > 10 && height(button.getObject(), size) <= 60 - 14);
        resizer._resizetext(view(label), "a\nbb", 0.5f, false);
        label.setText("a\nbb");
        size = label.getTextSize();
        // With false the label may wrap, and its two lines must fit in 50 px, half the 100 px
        // height.
        assertTrue(!label.getObject().isSingleLine() && size > 6 && height(label.getObject(), size) <= 50);
        resizer._resizetext(view(narrow), "Start", 1, true);
        // A 20 px wide view keeps its size and is not made single-line. An uninitialized wrapper
        // must not throw.
        assertEquals(narrowSize, narrow.getTextSize(), 0);
        assertFalse(narrow.getObject().isSingleLine());
        resizer._resizetext(new ConcreteViewWrapper(), "Start", 1, true);
    }

    @Test
    public void languageFollowsTheSystemAndKeepsEqualsSignsInValues() throws Exception {
        Locale old = Locale.getDefault();
        try {
            Locale.setDefault(Locale.ITALIAN);
            // getSystemLanguage returns the default locale's language code, "it" here.
            assertEquals("it", mlanguage.getSystemLanguage(ba));
            mlanguage.loadLanguageFile(ba);
        } finally {
            Locale.setDefault(old);
        }
        // The expected value contains '=' signs, so this shows they survive loading.
        assertEquals("All logged times will be deleted (Yes = delete, Cancel = keep).",
                starter._languagehelper._gettext("msgDeletTimeList"));
    }

    @Test
    public void logLineShiftsTimesByTheTimeZone() throws Exception {
        TimeZone old = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("GMT-03:30"));
            clslogline line = new clslogline();
            // GMT-03:30 is -12600000 ms, so 20000000 becomes 7400000 and 30000000 becomes
            // 17400000. The line number is stored unchanged.
            line._initialize(ba, 3, 20000000, 30000000);
            assertEquals(3, line._linenumber);
            assertEquals(7400000, line._starttime);
            assertEquals(17400000, line._endtime);
        } finally {
            TimeZone.setDefault(old);
        }
    }

    @Test
    public void designerScriptsPlaceTheViews() throws Exception {
        View bar = (View) activity._toolbar1._asview().getObject(), crono = activity._pnlcrono.getObject();
        View lblcrono = activity._lblcrono.getObject(), lblstart = activity._lblstart.getObject();
        // Layout is compared in pixels, so dip values go through DipToCurrent.
        int d10 = Common.DipToCurrent(10);
        assertEquals(bar.getBottom(), crono.getTop());
        assertEquals(((View) crono.getParent()).getHeight(), crono.getBottom());
        assertEquals(crono.getHeight() - Common.DipToCurrent(5), lblstart.getBottom());
        assertEquals((crono.getWidth() - lblstart.getWidth()) / 2, lblstart.getLeft());
        assertEquals(d10, lblcrono.getLeft());
        assertEquals(d10, lblcrono.getTop());
        assertEquals(crono.getWidth() - d10, lblcrono.getRight());
        assertEquals(lblstart.getTop() - d10, lblcrono.getBottom());
        ViewGroup header = (ViewGroup) activity._lblnrtime.getObject().getParent();
        // The header columns end at 10, 37, 64, 91 and 100 percent of its width, truncated to int.
        int[] edges = {10, 37, 64, 91, 100};
        for (int i = 0; i < 5; i++) assertEquals((int) (edges[i] / 100d * header.getWidth()), header.getChildAt(i).getRight());
    }

    @Test
    public void progressDialogShowsAndHides() throws Exception {
        main._showprogressdialog("Wait", true);
        ProgressDialog d = (ProgressDialog) dialog();
        assertTrue(d.isShowing());
        assertEquals("Wait", shadowOf(d).getMessage().toString());
        // The same dialog object is checked, so hiding must dismiss the one shown rather than open
        // another.
        main._showprogressdialog("", false);
        assertFalse(d.isShowing());
    }
}

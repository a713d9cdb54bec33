/*
 * Drives main's left drawer and the preference activity. The navigation button toggles the drawer
 * only while the stopwatch is idle. A menu entry runs its sub only after a delay, checked here at
 * 199 and 200 ms. The settings test builds mpreferencemenu from the intent main starts, edits
 * values there, and checks that main applies them on resume.
 */
package fg.Blackboard_Stopwatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MenuTest extends AppTest {
    private void navigation() {
        tap(activity._toolbar1._btnnavigation.getObject());
    }

    private boolean menuShown() {
        // Open state alone is not enough: the panel must also be visible.
        return activity.drawer._getleftopen() && ((View) activity.drawer._getleftpanel().getObject()).isShown();
    }

    @Test
    public void navigationTogglesTheMenuOnlyWhileIdle() throws Exception {
        startAccepted();
        navigation();
        assertTrue(menuShown());
        navigation();
        assertFalse(activity.drawer._getleftopen() || ((View) activity.drawer._getleftpanel().getObject()).isShown());
        // Tapping lblstart starts the stopwatch; after that, navigation only shows a toast.
        tap(activity._lblstart.getObject());
        navigation();
        assertFalse(activity.drawer._getleftopen());
        assertEquals("Not available while the stopwatch is running.", toast());
    }

    @Test
    public void menuEntryCallsItsSubAfterTheSleepAndClosesTheMenu() throws Exception {
        startAccepted();
        ViewGroup list = items(activity._clvmenu);
        navigation();
        // Entry 2 opens no dialog. Entry 8, below, opens the info dialog only once the full 200 ms
        // have passed.
        tap(list.getChildAt(2));
        idle(200);
        assertNull(dialog());
        navigation();
        tap(list.getChildAt(8));
        idle(199);
        assertTrue(menuShown());
        assertNull(dialog());
        idle(1);
        assertFalse(activity.drawer._getleftopen());
        assertTrue(message(dialog()).startsWith("Version 1.8"));
    }

    @Test
    public void settingsEditedInThePreferenceMenuApplyOnResume() throws Exception {
        startAccepted();
        assertFalse(activity._pnllogtime.getVisible());
        assertEquals((activity._pnlcrono.getWidth() - activity._lblstart.getWidth()) / 2, activity._lblstart.getLeft());
        tapToolbarButton("mnuSettings");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(mpreferencemenu.class.getName(), intent.getComponent().getClassName());
        // main is paused by hand, because Robolectric does not switch activities when one starts
        // another.
        controller.pause();
        mpreferencemenu settings = Robolectric.buildActivity(mpreferencemenu.class, intent).setup().get();
        idle(100);
        assertEquals("0", settings._edtdelaytime.getText());
        settings._edtdelaytime.setText("3");
        tap(settings._cbxshowlogwindows.getObject());
        // The checkbox is stored as soon as it is tapped. The delay text is only applied when main
        // resumes.
        assertTrue(prefs().getBoolean("cbxShowLogWindows", false));
        tap(settings._toolbar1._btnnavigation.getObject());
        assertTrue(settings.isFinishing());
        controller.resume();
        idle();
        // "3" in the delay field gives 3000 ms, seconds times 1000.
        assertEquals(3000, main.delayMillis);
        assertTrue(activity._pnllogtime.getVisible());
        // With the log panel visible, lblstart sits 10 dip to the right of it instead of centred.
        assertEquals(activity._pnllogtime.getLeft() + activity._pnllogtime.getWidth() + Common.DipToCurrent(10), activity._lblstart.getLeft());
        // An empty delaytime is rewritten as "0" on resume and gives a zero delay.
        starter._preferencemanager._setstring("delaytime", "");
        controller.pause().resume();
        idle();
        assertEquals("0", prefs().getString("delaytime", null));
        assertEquals(0, main.delayMillis);
    }
}

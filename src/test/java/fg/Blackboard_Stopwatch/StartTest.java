/*
 * After a plain start, checks that the starter set up the language, run mode, helpers, default
 * preferences, ad consent and billing. It also checks that main built its toolbar, ad banner,
 * clock, closed drawer and nine-entry menu.
 */
package fg.Blackboard_Stopwatch;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;

public class StartTest extends AppTest {
    @Test
    public void starterThenMainShowsTheDrawer() throws Exception {
        start();
        assertEquals("Settings", starter._languagehelper._gettext("strSettings"));
        assertEquals(starter._runmodushelper._modeidle, starter._runmode);
        assertTrue(starter._bluetoothhelper.IsInitialized() && starter._felusbhelper.IsInitialized());
        assertEquals("0", prefs().getString("delaytime", null));
        assertFalse(prefs().getBoolean("cbxShowLogWindows", true));
        // The consent state is stored here even though plain start writes no consent file.
        assertEquals("NON_PERSONALIZED", prefs().getString("AdmobConsentState", null));
        assertTrue(starter._inappbilling._isbillingready);

        ArrayList<String> texts = new ArrayList<>();
        ArrayList<Object> tags = new ArrayList<>();
        ViewGroup bar = (ViewGroup) activity._toolbar1._asview().getObject();
        // Title texts come from TextView children and button identities from their tags, so both
        // are collected.
        for (int i = 0; i < bar.getChildCount(); i++) {
            View v = bar.getChildAt(i);
            if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
            tags.add(v.getTag());
        }
        assertTrue(texts.contains("Blackboard Stopwatch"));
        assertTrue(texts.contains("Version: 1.8"));
        assertTrue(tags.contains("mnuSettings") && tags.contains("mnuBtButton"));
        View banner = (View) activity.adBanner.getObject();
        assertTrue(banner.isShown());
        // The banner sits 5 dip below the toolbar.
        assertEquals(activity._toolbar1._asview().getHeight() + anywheresoftware.b4a.keywords.Common.DipToCurrent(5),
                banner.getTop());
        assertTrue(activity._lblcrono.getObject().isShown() && activity._lblstart.getObject().isShown());
        assertTrue(activity._dclock.IsInitialized());
        assertFalse(activity.drawer._getleftopen());
        assertEquals(9, activity._clvmenu._getsize());
    }
}

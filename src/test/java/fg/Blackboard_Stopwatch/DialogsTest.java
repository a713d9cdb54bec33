/*
 * Opens the app's information dialogs through main's menu subs and checks what they show: the
 * privacy policy, the BLE checker, the history and impressum pages, and the info text. asset reads
 * an expected page from the APK assets as UTF-8, and html returns the data last loaded into a
 * dialog's WebView, so each page is compared as exact text. Every dialog is found as the latest
 * one Robolectric recorded.
 */
package fg.Blackboard_Stopwatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DialogsTest extends AppTest {
    static String asset(String name) throws Exception {
        return new String(RuntimeEnvironment.getApplication().getAssets().open(name).readAllBytes(), StandardCharsets.UTF_8);
    }

    static String html(int webViewId) {
        // Finds only pages loaded with loadDataWithBaseURL.
        return shadowOf((WebView) dialog().findViewById(webViewId)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void privacyPolicyOnResumeAndFromMenuStoresTheChoiceAndEndsWhenUnchecked() throws Exception {
        // Plain start, so the policy is not yet accepted and the privacy dialog opens on resume.
        start();
        assertEquals(asset("privacy_en.html"), html(R.id.wbvprivacypolicy));
        CheckBox box = (CheckBox) dialog().findViewById(R.id.cbxprivacypolicy);
        assertEquals("I accept the privacy policy", box.getText().toString());
        assertFalse(box.isChecked());
        tap(box);
        // Dismissing the dialog is what stores the checkbox state. With the policy accepted, the
        // consent dialog follows.
        close(0);
        assertTrue(prefs().getBoolean("IsPrivacyPolicyAllowed", false));
        assertFalse(activity.isFinishing());
        assertNotNull("consent is asked next", dialog().findViewById(R.id.radiobutton1));

        main._mnuprivacypolicy_click();
        idle();
        box = (CheckBox) dialog().findViewById(R.id.cbxprivacypolicy);
        assertTrue(box.isChecked());
        tap(box);
        // Unchecking and closing stores false and finishes the activity.
        close(0);
        assertFalse(prefs().getBoolean("IsPrivacyPolicyAllowed", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bleCheckerShowsWhetherBleIsSupported() throws Exception {
        startAccepted();
        for (boolean supported : new boolean[] {true, false}) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .setSystemFeature("android.hardware.bluetooth_le", supported);
            main._mnublechecker_click();
            idle();
            assertEquals(supported ? "This device supports Bluetooth LE." : "This device does not support Bluetooth LE.",
                    ((TextView) dialog().findViewById(R.id.lblinfo)).getText().toString());
            Bitmap image = ((BitmapDrawable) ((ImageView) dialog().findViewById(R.id.imgble)).getDrawable()).getBitmap();
            // The centre pixel tells the two images apart: green outweighs red only in the
            // supported image.
            int centre = image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
            assertEquals(supported, Color.green(centre) > Color.red(centre));
            close(0);
        }
    }

    @Test
    public void historyAndImpressumShowTheirAssetPages() throws Exception {
        startAccepted();
        main._mnuhistory_click();
        idle();
        assertEquals(asset("history_en.html"), html(R.id.webview1));
        close(0);
        main._mnuimpressum_click();
        idle();
        assertEquals(asset("impressum.html"), html(R.id.webview1));
    }

    @Test
    public void infoShowsTheVersionAndTheEmptySettingKeys() throws Exception {
        startAccepted();
        main._mnuinfo_click();
        idle();
        // The version line is followed only by newlines, because a fresh store has empty values
        // for the setting keys the text shows.
        assertEquals("Version 1.8\n\n\n\n\n", message(dialog()));
    }
}

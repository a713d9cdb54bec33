/*
 * Drives main's consent dialog, ad banner, menu and billing through AppTest's helpers and checks
 * state after each step. adBanner.loaded is reset before actions, so a later true proves a fresh
 * load.
 */
package fg.Blackboard_Stopwatch;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

import anywheresoftware.b4a.objects.BillingClientWrapper;

import org.junit.Test;

public class AdsTest extends AppTest {
    /**
     * Taps the option, clears the banner flag and closes the dialog with button 0, then checks the
     * consent state in both the manager and the stored preference.
     */
    private void choose(int radioButtonId, String state) {
        tap(dialog().findViewById(radioButtonId));
        activity.adBanner.loaded = false;
        close(0);
        assertEquals(state, starter._consentmanager.getConsentState());
        assertEquals(state, prefs().getString("AdmobConsentState", null));
    }

    @Test
    public void consentOnResumeAndFromMenuIsStoredThenTheBannerLoads() throws Exception {
        // With the privacy policy accepted, starting shows the consent dialog with the first
        // option checked and no banner loaded until a choice is made.
        prefs().edit().putBoolean("IsPrivacyPolicyAllowed", true).commit();
        start();
        assertFalse(activity.adBanner.loaded);
        assertTrue(((android.widget.RadioButton) dialog().findViewById(R.id.radiobutton1)).isChecked());
        choose(R.id.radiobutton2, "PERSONALIZED");
        assertTrue(activity.adBanner.loaded);
        assertFalse(activity.adBanner.nonPersonalized);

        main._mnuadmobconsent_click();
        idle();
        choose(R.id.radiobutton1, "NON_PERSONALIZED");
        assertTrue(activity.adBanner.loaded && activity.adBanner.nonPersonalized);
        assertFalse(activity.isFinishing());

        main._mnuadmobconsent_click();
        idle();
        // Choosing UNKNOWN leaves no banner and finishes main.
        choose(R.id.radiobutton3, "UNKNOWN");
        assertFalse(activity.adBanner.loaded);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void licensedLoadsNoBannerAndShowLizenzInfoHidesItAndTheAdEntries() throws Exception {
        startAccepted();
        assertTrue(activity.adBanner.loaded);
        starter._inappbilling._islicensed = true;
        activity.adBanner.loaded = false;
        main._loadadbanner();
        assertFalse(activity.adBanner.loaded);
        main._mnuinappbilling_click();
        assertEquals("Your license is valid.", toast());
        main._billmanager_showlizenzinfo();
        assertFalse(((View) activity.adBanner.getObject()).isShown());
        assertEquals(7, activity._clvmenu._getsize());
    }

    @Test
    public void removeAdsShowsThePriceAndTheStandInNeverSells() throws Exception {
        // Injects an owned noad purchase, then clears the injection even if start fails, so later
        // tests are unaffected.
        BillingClientWrapper.setTestPurchase("noad", "{}", "c2ln");
        try {
            startAccepted();
        } finally {
            BillingClientWrapper.setTestPurchase(null, null, null);
        }
        assertFalse(starter._inappbilling._islicensed);
        // Nine menu entries while unlicensed, against seven in the licensed test after
        // ShowLizenzInfo.
        assertEquals(9, activity._clvmenu._getsize());

        main._mnuinappbilling_click();
        Dialog progress = dialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        // idle lets the sku query finish, which closes the progress dialog before the price dialog
        // appears.
        idle();
        assertFalse(progress.isShowing());
        assertEquals("Remove the ads for good.\nPrice: " + BillingClientWrapper.PRICE + "\n\n", message(dialog()));
        close(AlertDialog.BUTTON_NEUTRAL);
        main._purchaseproduct("noad", "");
        idle();
        assertFalse(starter._inappbilling._islicensed);

        // With billing forced to not ready, the menu item only shows a toast.
        starter._inappbilling._isbillingready = false;
        main._mnuinappbilling_click();
        assertEquals("In-app billing is not available.", toast());
    }
}

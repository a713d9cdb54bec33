/*
 * Base class for the Robolectric tests. Before each test it resets static app state so the test
 * behaves like a fresh process. A test then calls start or startAccepted, which creates the
 * starter service before building main and idles the main looper. The other helpers drive the UI
 * through the B4A wrappers and Robolectric shadows: they click views, read the latest toast or
 * dialog, and reach fields such as the toolbar, the clock tag and the starter's pending list.
 * Helpers that use activity need start to have run first; the static ones only read global shadow
 * state.
 */
package fg.Blackboard_Stopwatch;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

import fg.menu.customlistview;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

// Starts the app as Android does (starter service, then main) in a fresh process state for each test.
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ActivityController<main> controller;
    protected main activity;

    @Before
    public void freshProcess() throws Exception {
        // Robolectric keeps static fields between tests; a new process starts with them unset.
        for (Class<?> c : new Class<?>[] {main.class, starter.class, mpreferencemenu.class})
            for (Field f : c.getDeclaredFields())
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                    f.setAccessible(true);
                    // The default of a primitive type is read from a one-element array of that
                    // type, because new arrays start at 0, false or '\0'. Reference fields are set
                    // to null.
                    f.set(null, f.getType().isPrimitive() ? Array.get(Array.newInstance(f.getType(), 1), 0) : null);
                }
        // This runs after the reset loop, which has just cleared these flags to false; a fresh
        // process starts with them true.
        main.isFirst = mpreferencemenu.isFirst = true;
        // ServiceHelper and BA keep their own statics outside the three classes reset above, so
        // they are cleared here. Without resetting starterCreated, the starter would count as
        // already created.
        ServiceHelper.StarterHelper.starterCreated = false;
        BA.waiters.clear();
        BA.permissionRequesters.clear();
    }

    /**
     * Mode 0 is private mode. Tests read stored settings such as IsPrivacyPolicyAllowed and
     * delaytime from this file.
     */
    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("preferences", 0);
    }

    /** Starts the app with the privacy policy accepted and the ad consent given, so no dialog opens. */
    protected void startAccepted() {
        // commit writes synchronously, so the values are stored before start reads them.
        prefs().edit().putBoolean("IsPrivacyPolicyAllowed", true).commit();
        RuntimeEnvironment.getApplication().getSharedPreferences("consent", 0).edit()
                .putString("state", "NON_PERSONALIZED").commit();
        start();
    }

    protected void start() {
        // The service is created before main, as at process start. setup then runs main's create,
        // start and resume.
        Robolectric.buildService(starter.class).create();
        controller = Robolectric.buildActivity(main.class).setup();
        activity = controller.get();
        // 100 ms of looper time lets posted and delayed startup work run before the test
        // continues.
        idle(100);
    }

    protected static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * Takes Object so callers can pass a wrapper's getObject() result without a cast. Idling
     * afterwards runs the handlers the click posts.
     */
    protected static void tap(Object wrapperView) {
        ((View) wrapperView).performClick();
        idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String message(Dialog d) {
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    /** Clicks a button of the latest alert dialog (AlertDialog.BUTTON_*), or closes it when none is given. */
    protected static void close(int button) {
        // The latest dialog must be an AlertDialog. The AlertDialog.BUTTON_* constants are
        // negative, so 0 is free to mean dismiss.
        AlertDialog d = (AlertDialog) dialog();
        if (button == 0) d.dismiss();
        else d.getButton(button).performClick();
        idle();
    }

    protected long clock() {
        // main keeps the clock's time as a Long in the view's tag, so this cast fails if the tag
        // is unset.
        return (Long) activity._dclock.getTag();
    }

    protected void tapToolbarButton(String tag) throws Exception {
        ViewGroup bar = (ViewGroup) activity._toolbar1._asview().getObject();
        // Every child whose tag matches is clicked. An unknown tag clicks nothing and throws
        // nothing, so callers must assert the effect.
        for (int i = 0; i < bar.getChildCount(); i++)
            if (tag.equals(bar.getChildAt(i).getTag())) tap(bar.getChildAt(i));
    }

    /** The item panels of a list, in order. */
    protected static ViewGroup items(customlistview list) {
        // Descends two levels below the list's root view to reach the panel that holds the item
        // panels.
        return (ViewGroup) ((ViewGroup) ((ViewGroup) list._asview().getObject()).getChildAt(0)).getChildAt(0);
    }

    protected static List<Object> pending() {
        // Returns the list underneath the starter's pending-list wrapper, so changes made through
        // it are seen by the app.
        return starter._pendinglist.getObject();
    }
}

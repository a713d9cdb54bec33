/*
 * Robolectric tests that work the stopwatch screen through taps on its start label and the back
 * key, checking the starter's run mode and timestamps, the label texts, the time-log list and its
 * delete dialog. Each test first calls startAccepted from AppTest and then moves time on with
 * idle. In these tests one tap moves the mode from idle to running, from running to paused, and
 * from paused back to idle.
 */
package fg.Blackboard_Stopwatch;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystem;

public class StopwatchTest extends AppTest {
    /**
     * The same single tap starts, pauses or clears, depending on the current run mode.
     */
    private void startStop() {
        tap(activity._lblstart.getObject());
    }

    @Test
    public void clockTimerHoldsNowAndShowsTheElapsedTimeWhileRunning() throws Exception {
        startAccepted();
        // The tolerance is 20 ms, because the clock and the shadow system time are read at
        // slightly different moments.
        assertEquals(ShadowSystem.currentTimeMillis(), clock(), 20);
        startStop();
        // 61,240 ms is one minute and 1.24 s, so the elapsed time, clock minus the first
        // timestamp, formats with "00:01:01." at the front.
        idle(61_240);
        assertEquals(ShadowSystem.currentTimeMillis(), clock(), 20);
        String elapsed = mbbl.formatDuration(null, clock() - starter._firsttimestamp, 2);
        assertTrue(elapsed.startsWith("00:01:01."));
        assertEquals(elapsed, activity._lblcrono.getText());
    }

    @Test
    public void tapsRunPauseAndClearWhileTheDelayIgnoresTaps() {
        // With this delay set, the tap at 1980 ms after the start is ignored, and the tap 20 ms
        // later, at 2000 ms, pauses.
        prefs().edit().putString("delaytime", "2").commit();
        startAccepted();
        long start = clock();
        startStop();
        assertEquals(starter._runmodushelper._moderunning, starter._runmode);
        assertEquals(start, starter._firsttimestamp);
        assertEquals("\uf04d", activity._lblstart.getText());
        idle(1980);
        startStop();
        assertEquals(starter._runmodushelper._moderunning, starter._runmode);
        idle(20);
        long stop = clock();
        startStop();
        assertEquals(starter._runmodushelper._modepaused, starter._runmode);
        assertEquals(stop, starter._lasttimestamp);
        assertEquals("\uf0e2", activity._lblstart.getText());
        // One pause leaves exactly one pending entry.
        assertEquals(1, pending().size());
        startStop();
        assertEquals(starter._runmodushelper._modeidle, starter._runmode);
        assertEquals("", activity._lblcrono.getText());
        assertEquals("\uf04b", activity._lblstart.getText());
        // The second tap comes at once, inside the delay, so it is ignored and the mode stays
        // running.
        startStop();
        startStop();
        assertEquals(starter._runmodushelper._moderunning, starter._runmode);
    }

    @Test
    public void timeLogAddsARowPerPauseAndDeletesOnlyWhenConfirmed() throws Exception {
        prefs().edit().putBoolean("cbxShowLogWindows", true).commit();
        startAccepted();
        assertTrue(activity._pnllogtime.getVisible() && activity._lblnrtime.getObject().isShown());
        // Each pass starts, runs for 1.5 s, pauses and clears, so two passes give two log rows.
        for (int i = 0; i < 2; i++) {
            startStop();
            idle(1500);
            startStop();
            startStop();
        }
        assertEquals(2, activity._clvlogtime._getsize());
        ViewGroup list = items(activity._clvlogtime);
        // The row at index 1 is the second pause, so its first cell holds "2". The other cells
        // hold its start, end and duration, and they match pending entry 1.
        ViewGroup row = (ViewGroup) list.getChildAt(1);
        clslogline line = (clslogline) pending().get(1);
        assertEquals(1500, line._endtime - line._starttime, 20);
        String[] texts = {"2", mbbl.formatDuration(null, line._starttime, 2), mbbl.formatDuration(null, line._endtime, 2), mbbl.formatDuration(null, line._endtime - line._starttime, 2)};
        for (int i = 0; i < 4; i++) assertEquals(texts[i], ((TextView) row.getChildAt(i)).getText().toString());
        View delete = activity.findViewById(R.id.lbldelet);
        tap(delete);
        assertTrue(message(dialog()).startsWith("Are you sure?"));
        // The neutral button dismisses the dialog without deleting, so both rows and both pending
        // entries remain.
        close(AlertDialog.BUTTON_NEUTRAL);
        assertEquals(2, activity._clvlogtime._getsize());
        assertEquals(2, pending().size());
        tap(delete);
        close(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, activity._clvlogtime._getsize());
        assertEquals(0, pending().size());
    }

    private void back() {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void backKeyIsRefusedWhileRunningAndFinishesWhenIdle() {
        startAccepted();
        startStop();
        back();
        assertEquals("Not available while the stopwatch is running.", toast());
        assertFalse(activity.isFinishing());
        startStop();
        // One tap pauses and the next clears to idle, so the back key then finishes the activity.
        startStop();
        back();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Checks that a real tap on the start control of the start-date dialog stores a start time and
 * opens the older list. The test syncs and opens the new list, taps its new-stocktake text and
 * picks the sheet item for the previous list. It then waits for the dialog and checks that it
 * shows today's date as yyyy/MM/dd. It finds the touchable text with the start word and sends a
 * down and an up touch at its centre. Last, it expects StocktakeListActivity to be the next
 * started screen and the start time to be above zero.
 */
package com.norvirix.twics.inventorymanager.ui.stocktake.list;

import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.nodesWithText;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.tapText;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import preferences.AppPreferences;
import stubserver.StubServer;

/**
 * The start-date dialog before the previous list, reached as OldStocktakeListTest reaches it (a class of its
 * own: each class is one start of the program).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class OldStocktakeStartDialogTest {

    /**
     * The dialog shows the date that start saves (today, none picked) and a start control with its word; a
     * finger's tap at that control's place stores the start date and opens the previous list.
     */
    @Test
    public void tapOnStartOpensTheOlderList() throws Exception {
        StubServer server = OldStocktakeListTest.startWithBolt();
        try {
            com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListActivity v2 = StocktakeWorkTest.openListAfterSync();
            String newStocktake = v2.getString(R.string.stocktake_list_components_4);
            // The list fills only after the sync, so its new-stocktake text is awaited before it
            // is tapped.
            waitFor(() -> !nodesWithText(v2, newStocktake).isEmpty(), () -> "texts " + StocktakeListTest.allTexts(v2));
            tapText(v2, newStocktake);
            String previousList = v2.getString(R.string.stocktake_screen);
            waitFor(() -> OldStocktakeListTest.sheetNode(previousList) != null, () -> "no sheet item " + previousList);
            OldStocktakeListTest.tapNode(OldStocktakeListTest.sheetNode(previousList));
            // The dialog is added after the sheet tap, so the test waits for it before reading it.
            waitFor(() -> OldStocktakeListTest.startDialog(v2) != null, () -> "no start dialog");
            app.dialog.StocktakeStartDialogFragment dialog = OldStocktakeListTest.startDialog(v2);
            View window = dialog.requireDialog().getWindow().getDecorView();
            // Letting queued work run first means the dialog's texts are set before they are read.
            StocktakeListTest.idle();
            assertTrue(StartProgram.texts(window).toString(), StartProgram.texts(window).contains(
                    app.device.AppUtils.now().format(org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy/MM/dd"))));
            TextView start = null;
            // Only touchable views are searched, so the start control must take touches; if
            // several match, the last one found is used.
            for (View v : window.getTouchables()) {
                if (v instanceof TextView && v.getContext().getString(R.string.stocktake_start_date_start).contentEquals(((TextView) v).getText())) start = (TextView) v;
            }
            assertNotNull("no start control in " + StartProgram.texts(window), start);
            // The window location plus half the size gives the centre; at (100, 400) with width 80
            // and height 40 the touch lands at (140, 420).
            int[] at = new int[2];
            start.getLocationInWindow(at);
            float x = at[0] + start.getWidth() / 2f;
            float y = at[1] + start.getHeight() / 2f;
            // Both events share one down time, and the up follows 50 ms later, so they read as a
            // single short tap.
            long now = SystemClock.uptimeMillis();
            MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
            MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
            // Sending the touch through the decor view makes the hierarchy find the target by
            // position, so the control's placement is tested as well as its handler.
            window.dispatchTouchEvent(down);
            window.dispatchTouchEvent(up);
            Intent next = StocktakeListTest.nextStarted(v2);
            assertNotNull("nothing started", next);
            assertEquals(StocktakeListActivity.class.getName(), next.getComponent().getClassName());
            // A start time above zero shows the tap stored a start date.
            assertTrue(AppPreferences.getStocktakeStartTime(RuntimeEnvironment.getApplication()) > 0);
        } finally {
            server.shutdown();
        }
    }
}

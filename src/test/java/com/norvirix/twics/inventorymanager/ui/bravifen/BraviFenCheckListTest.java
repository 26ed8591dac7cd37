/*
 * Takes stock out end to end against a stub server. A stock is first put in, then the out screen
 * scans its code, loads 2 of it and opens the check list. There a tap on the row's Delete text
 * must empty the list, and returning the result must clear the scan screen's loaded stock.
 */
package com.norvirix.twics.inventorymanager.ui.bravifen;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.StubServer;

/**
 * Stock out's check list from the program's start: the row's control reads Delete, and a finger's
 * tap on that word takes the stock off the list, which goes back to the scan screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BraviFenCheckListTest {

    @Test
    public void deleteTappedTakesTheStockOffTheList() throws Exception {
        StubServer server = BraviFenTest.startWithBolt();
        try {
            BraviFenTest.openStockIn();
            BraviFenActivity out = BraviFenTest.openFromHome(BraviFenTest.home, "out", BraviFenActivity.class);
            BraviFenTest.typeCode(out, BraviFenTest.CODE);
            BraviFenTest.enterAmount(out, "2");
            out.findViewById(R.id.button_loading).performClick();
            idle();
            assertEquals(1, out.loadingStocks.size());
            out.findViewById(R.id.menu_item_check).performClick();
            idle();
            Intent check = Shadows.shadowOf(out).getNextStartedActivity();
            BraviFenListActivity list = Robolectric.buildActivity(BraviFenListActivity.class, check).setup().get();
            idle();
            View root = list.getWindow().getDecorView();
            // Measures and lays out the decor view at a fixed 1080 by 2340 size, so tapText can
            // find where the Delete text sits; views that were never laid out have no size.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 2340);
            StartProgram.tapText(root, "Delete");
            // Deletion finishes asynchronously, so this polls up to 100 times, 50 ms apart (about
            // 5 s), and stops as soon as the adapter is empty.
            for (int i = 0; i < 100 && list.binding.getList().getAdapter().getItemCount() > 0; i++) {
                idle();
                Thread.sleep(50);
            }
            assertEquals(0, list.binding.getList().getAdapter().getItemCount());
            // Hands the list's result back to the out screen, which is what takes the stock off
            // loadingStocks.
            StartProgram.backWithResult(list, out, check);
            assertEquals(0, out.loadingStocks.size());
        } finally {
            // Lets pending sync work settle before the server it talks to shuts down.
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }
}

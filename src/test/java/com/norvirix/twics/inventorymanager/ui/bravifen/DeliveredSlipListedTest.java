/*
 * Runs a stock out of 2 units against a stub server and submits it on the confirm screen. It then
 * opens the packing-slip list and checks that the text "Bolt M6" is absent while the filter is on
 * and present after the checkbox is tapped. Each wait polls a condition rather than sleeping for a
 * fixed time. The server is released in finally after SyncTest.settle.
 */
package com.norvirix.twics.inventorymanager.ui.bravifen;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive_filter.CysaVelAndReceiveFilterTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.StubServer;

/**
 * A stock out from the program's start makes a delivered slip; the packing-slip list opens with
 * "Show only what is not delivered yet" ticked and leaves it out; a tap unticks the box and the
 * list shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveredSlipListedTest {

    @Test
    public void untickedBoxListsTheDeliveredSlip() throws Exception {
        StubServer server = BraviFenTest.startWithBolt();
        try {
            BraviFenTest.openStockIn();
            BraviFenActivity out = BraviFenTest.openFromHome(BraviFenTest.home, "out", BraviFenActivity.class);
            BraviFenTest.typeCode(out, BraviFenTest.CODE);
            BraviFenTest.enterAmount(out, "2");
            out.findViewById(R.id.button_loading).performClick();
            idle();
            out.findViewById(R.id.menu_item_complete).performClick();
            idle();
            BraviFenConfirmActivity confirm = Robolectric.buildActivity(BraviFenConfirmActivity.class, Shadows.shadowOf(out).getNextStartedActivity()).setup().get();
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            confirm.binding.submitButton.performClick();
            // The list is opened only once the confirm screen is finishing, so the submit has run
            // its course first.
            CysaVelAndReceiveFilterTest.waitFor(confirm::isFinishing);

            CysaVelListActivity list = CysaVelAndReceiveFilterTest.openPackingSlipList(BraviFenTest.home);
            View root = list.getWindow().getDecorView();
            // The filter label appearing shows that the list has drawn, and waitAndLayOut on the
            // recycler lets its rows bind. Without these waits the absence check could pass on a
            // list that is still empty.
            CysaVelAndReceiveFilterTest.waitFor(() -> StartProgram.texts(root).contains("Show only what is not delivered yet"));
            StartProgram.waitAndLayOut(list.findViewById(R.id.recycler_view_7), 1, 40);
            assertFalse("the delivered slip is left out", StartProgram.texts(root).contains("Bolt M6"));

            // The decor view is measured and laid out at 1080 by 2340 so the checkbox has real
            // on-screen bounds for tapOnScreen to hit.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 2340);
            StartProgram.tapOnScreen(list.binding.checkboxBinding.checkBox);
            // The list updates after the filter changes, so the test polls until the text appears;
            // the assertTrue then states that condition as the test's check.
            CysaVelAndReceiveFilterTest.waitFor(() -> StartProgram.texts(root).contains("Bolt M6"));
            assertTrue(StartProgram.texts(root).contains("Bolt M6"));
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }
}

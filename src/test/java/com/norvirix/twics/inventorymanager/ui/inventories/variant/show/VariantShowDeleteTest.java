/*
 * Drives a variant screen end to end against a stub server. The test seeds a user, a plan and a
 * paint through the shared helpers of InventoryVariantListTest, then opens the lot L-1 screen.
 * pullDownAndDelete then fires the swipe-refresh listener and taps Delete in the confirm dialog.
 * The server is started before the screen opens and shut down in finally, so a failed assertion
 * never leaves it running. Success is read from the server's variant quantities and from the
 * activity finishing.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.variant.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.fragment.app.DialogFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import stubserver.StubServer;

/**
 * A variant's screen, pulled down: the 'Delete variant' confirm's Delete deletes that lot on the
 * server and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class VariantShowDeleteTest {

    @Test
    public void confirmedDeleteDeletesTheVariant() throws Exception {
        StubServer server = new StubServer();
        server.addUser(InventoryVariantListTest.EMAIL, InventoryVariantListTest.PASSWORD);
        server.setPlanForTest(InventoryVariantListTest.EMAIL, "full_31_d");
        String paint = InventoryVariantListTest.seedPaint(server);
        server.startAndPointApp();
        try {
            InventoryVariantShowActivity show = InventoryVariantListTest.openLotL1(paint);

            pullDownAndDelete(show);
            // Polls until a single lot remains; the next line then requires that lot to be L-2
            // with quantity 10, so only the opened L-1 was removed.
            InventoryVariantListTest.waitFor(() -> server.variantQuantities(InventoryVariantListTest.EMAIL, paint).size() == 1);
            assertEquals(Collections.singletonMap("L-2", "10"), server.variantQuantities(InventoryVariantListTest.EMAIL, paint));
            // The screen's finish is polled rather than asserted at once, since it may happen
            // after the server change is seen.
            InventoryVariantListTest.waitFor(show::isFinishing);
        } finally {
            server.shutdown();
        }
    }

    /** Pulled down: the refresh listener asks 'Delete variant'; its Delete is tapped. */
    public static void pullDownAndDelete(InventoryVariantShowActivity show) throws Exception {
        SwipeRefreshLayout swipe = show.binding.getSwipeRefresh();
        // SwipeRefreshLayout keeps its refresh listener in the private field mListener. Reflection
        // reads it so onRefresh can be called directly, as a pull-down gesture would, without
        // simulating touch. If the library renames that field, this throws NoSuchFieldException.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // Lets the looper run so the dialog the listener opens is attached before the lookup.
        StartProgram.idle();
        // A one-element array lets the lambda below store the fragment it finds, because a lambda
        // may capture only effectively final locals.
        DialogFragment[] confirm = new DialogFragment[1];
        // The confirm is found under the tag "InventoryVariantShowActivity". Both the fragment and
        // its Dialog must exist before the dialog's views can be searched.
        InventoryVariantListTest.waitFor(() -> (confirm[0] = (DialogFragment) show.getSupportFragmentManager()
                .findFragmentByTag("InventoryVariantShowActivity")) != null && confirm[0].getDialog() != null);
        assertTrue(StartProgram.texts(confirm[0].getDialog().getWindow().getDecorView()).contains("Delete variant"));
        StartProgram.tapText(confirm[0].getDialog().getWindow().getDecorView(), "Delete");
    }
}

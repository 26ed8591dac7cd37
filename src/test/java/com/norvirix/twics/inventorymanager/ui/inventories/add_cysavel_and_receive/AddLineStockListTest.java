package com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.activity.CustomActionListTest;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsActivity;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.StubServer;

/**
 * The add-line scan screen's footer "Choose from the stock list" (a packing slip's details, add):
 * the stock list opens, a search for "bolt" shows the bolt alone, and picking it opens the line
 * input for the bolt.
 */
@RunWith(RobolectricTestRunner.class)
public class AddLineStockListTest {

    @Test
    public void theStockListFindsAndPicksAStockForTheLineInput() throws Exception {
        StubServer server = groupSlipServer();
        try {
            HomeActivity home = PackingSlipAddLineTest.logInAndSync(PackingSlipAddLineTest.EMAIL);
            CysaVelDetailsActivity details = com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsTest.openDetails(home);
            InventoryAddCysaVelAndReceiveScanActivity scan = PackingSlipAddLineTest.openScan(
                    PackingSlipAddLineTest.addFromSheet(details, "add_packing_slip_data"));

            InventoryAddCysaVelAndReceiveSelectActivity list = openStockList(scan);

            // The bolt and the washer (the nut is on the slip already); a search for the bolt
            // shows it alone, and a tap on its row opens the line input for it.
            View content = list.findViewById(android.R.id.content);
            RecyclerView rows = first(content, RecyclerView.class);
            CustomActionListTest.waitFor(() -> rows.getAdapter().getItemCount() == 2 ? true : null);
            first(content, com.google.android.material.textfield.TextInputEditText.class).setText("bolt");
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            CustomActionListTest.waitFor(() -> rows.getAdapter().getItemCount() == 1 ? true : null);
            CustomActionListTest.layout(rows);
            tap(list, rows.findViewHolderForAdapterPosition(0).itemView);
            Intent inputIntent = StartProgram.nextStarted(list);
            assertNotNull("the picked stock opens the line input", inputIntent);
            assertEquals(InventoryAddCysaVelAndReceiveInputActivity.class.getName(), inputIntent.getComponent().getClassName());
            assertEquals("Hex bolt M8", ((com.norvirix.twics.inventorymanager.model.Stock) inputIntent.getSerializableExtra("stock")).getTitle());
            InventoryAddCysaVelAndReceiveInputActivity input =
                    Robolectric.buildActivity(InventoryAddCysaVelAndReceiveInputActivity.class, inputIntent).setup().get();
            PackingSlipAddLineTest.settle(4);
            assertTrue("the line input is for the bolt", StartProgram.texts(input.getWindow().getDecorView()).contains("Hex bolt M8"));
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    /** The scan screen's footer opens the stock list for the same slip. */
    static InventoryAddCysaVelAndReceiveSelectActivity openStockList(InventoryAddCysaVelAndReceiveScanActivity scan) throws Exception {
        tap(scan, scan.findViewById(R.id.ll_footer));
        Intent listIntent = StartProgram.nextStarted(scan);
        assertNotNull("the footer opens the stock list", listIntent);
        InventoryAddCysaVelAndReceiveSelectActivity list =
                Robolectric.buildActivity(InventoryAddCysaVelAndReceiveSelectActivity.class, listIntent).setup().get();
        PackingSlipAddLineTest.settle(4);
        return list;
    }

    /**
     * The user of group Acme (paid plan), the nut and the bolt of that group (the list shows the
     * user's group's stocks) and a slip of 6 nuts; the server started.
     */
    static StubServer groupSlipServer() throws Exception {
        StubServer server = new StubServer();
        String email = PackingSlipAddLineTest.EMAIL;
        server.addUser(email, "secret1", "Taro", "Acme");
        server.setPlanForTest(email, "standard");
        String nut = server.addInventory(email, stock("Hex nut M8", "4900000000011"));
        server.addInventory(email, stock("Hex bolt M8", PackingSlipAddLineTest.BOLT_CODE));
        server.addInventory(email, stock("Flat washer M8", "4900000000035"));
        server.addPackingSlip(email, "Harbor Works", "weekly order", new String[] {nut}, new String[] {"6"});
        PackingSlipAddLineTest.startApp(server);
        return server;
    }

    static java.util.Map<String, String> stock(String title, String code) {
        java.util.Map<String, String> fields = new java.util.LinkedHashMap<>();
        fields.put("title", title);
        fields.put("quantity", "20");
        fields.put("unit", "pcs");
        fields.put("code", code);
        fields.put("user_group", "Acme");
        return fields;
    }

    /** A finger's tap at the middle of the view, on the screen laid out at phone size. */
    public static void tap(android.app.Activity activity, View view) throws InterruptedException {
        // Single-click listeners ignore a second tap within 600 ms.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(700);
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2340);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        StartProgram.idle();
    }

    /** The first view of the type in the tree under root, depth first. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T found = first(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}

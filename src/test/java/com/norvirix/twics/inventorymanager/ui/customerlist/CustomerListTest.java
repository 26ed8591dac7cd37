/*
 * Drives a stock-in from login to registration against a StubServer and checks that the supplier
 * picked on the customer list reaches the purchase the server records. confirmStockIn walks from
 * login and first sync through the scan screen to the confirm form; the test then opens the
 * customer list from the confirm form's customer row, checks which customers it shows, taps one,
 * hands the list's result back to the confirm screen, and submits. Robolectric does not start the
 * screens on its own, so each one is built from the intent the screen before it started.
 */
package com.norvirix.twics.inventorymanager.ui.customerlist;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static com.norvirix.twics.inventorymanager.StartProgram.logInToHome;
import static com.norvirix.twics.inventorymanager.StartProgram.nextStarted;
import static com.norvirix.twics.inventorymanager.StartProgram.tapTile;
import static com.norvirix.twics.inventorymanager.StartProgram.validatedNetwork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import app.bravifen.ConfirmListAdapter;
import app.databinding.BraviFenConfirmBinding4;
import app.scan.ScanMethod;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.Customer;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenActivity;
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmActivity;
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmViewModel;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.view.BarcodeReaderInputCatcherView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import preferences.AppPreferences;
import stubserver.StubServer;

/**
 * The supplier of a stock in, picked from the server's customers: from the program's start, home's
 * "in" tile, a typed code and quantity, complete; on the confirm form the customer row opens the
 * customer list of the purchase customers (suppliers and untyped ones, from GET /customers.json),
 * a tap picks one, and the purchase the confirm button registers carries its name.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerListTest {

    /**
     * Shared by the server setup and the login; CODE is both the stock's barcode on the server and
     * the text typed into the scan field, so the typed scan finds the stock.
     */
    static final String EMAIL = "user@example.com";
    static final String PASSWORD = "secret1";
    static final String CODE = "4901234567894";

    @Test
    public void stockInCarriesThePickedSupplier() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, PASSWORD);
        server.setPlanForTest(EMAIL, "full_31_d");
        server.addInventory(EMAIL, "Bolt M6", "10", "pcs", null, null, CODE);
        // The three customer types are chosen so the filter shows in the result: "purchase" and
        // untyped are expected in the list, "packing_slip" is not.
        server.addCustomer(EMAIL, "North Supply", "purchase");
        server.addCustomer(EMAIL, "Harbor Works", "packing_slip");
        server.addCustomer(EMAIL, "Any Trading", null);
        server.startAndPointApp();
        try {
            BraviFenConfirmActivity confirm = confirmStockIn();
            BraviFenConfirmViewModel model = (BraviFenConfirmViewModel) confirm.getViewModel();

            // The customer row opens the purchase customers' list.
            ((BraviFenConfirmBinding4) confirm.binding).resultLayout.performClick();
            Intent pick = nextStarted(confirm);
            assertNotNull("the customer row opens a screen", pick);
            assertEquals(CustomerListActivity.class.getName(), pick.getComponent().getClassName());
            assertEquals("purchase", pick.getStringExtra("CUSTOMER_TYPE"));
            // Built from the captured intent so the list screen gets the CUSTOMER_TYPE extra
            // checked above.
            CustomerListActivity list = Robolectric.buildActivity(CustomerListActivity.class, pick).setup().get();
            ConfirmListAdapter adapter = list.adapter;
            // The customers arrive from the server asynchronously; this polls up to 200 rounds of
            // 50 ms (about 10 s) until two rows are in, and leaves a shortfall for the assertion
            // below to report.
            for (int i = 0; i < 200 && adapter.getItemCount() < 2; i++) {
                idle();
                Thread.sleep(50);
            }
            List<String> names = new ArrayList<>();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                names.add(((Customer) adapter.getCurrentList().get(i)).getName());
            }
            // The expected order is the order the customers were added to the server, with "Harbor
            // Works" left out by its packing_slip type.
            assertEquals(List.of("North Supply", "Any Trading"), names);

            // A tap on "North Supply" returns it.
            androidx.recyclerview.widget.RecyclerView.ViewHolder row =
                    adapter.createViewHolder(list.binding.recyclerView, adapter.getItemViewType(0));
            // The row is created and bound through the adapter itself, so its text and click
            // listener are the ones the list would attach at position 0.
            adapter.bindViewHolder(row, 0);
            assertEquals("North Supply", ((android.widget.TextView) row.itemView).getText().toString());
            row.itemView.performClick();
            assertTrue("the list closes on the pick", list.isFinishing());
            assertEquals(Activity.RESULT_OK, Shadows.shadowOf(list).getResultCode());
            // Robolectric does not pass the finished list's result to the screen that started it;
            // receiveResult delivers the list's result intent to the confirm screen against the
            // original pick intent.
            Shadows.shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(list).getResultIntent());
            idle();
            assertEquals("North Supply", model.getName().getValue());

            // Confirm: the purchase is registered with the supplier.
            confirm.binding.submitButton.performClick();
            // Registration goes to the server asynchronously; this waits up to 100 rounds of 50 ms
            // (about 5 s) for the confirm screen to finish.
            for (int i = 0; i < 100 && !confirm.isFinishing(); i++) {
                idle();
                Thread.sleep(50);
            }
            assertTrue("the confirm screen finishes once registered", confirm.isFinishing());
            // Exactly one purchase must be recorded, so a double submit or a missing one both fail
            // here.
            assertEquals(1, server.purchases(EMAIL).size());
            String purchase = server.purchases(EMAIL).get(0);
            assertTrue(purchase, purchase.contains("\"customer_name\":\"North Supply\""));
        } finally {
            server.shutdown();
        }
    }

    /**
     * From the start: log in online, run the first sync home asks for, choose the keyboard-like
     * reader, open home's "in" tile, type the code, quantity 2, add, complete; returns the confirm form.
     */
    static BraviFenConfirmActivity confirmStockIn() throws Exception {
        app.sync2.SyncTest.freshWorkManager();
        validatedNetwork();
        HomeActivity home = logInToHome(EMAIL, PASSWORD);
        // Home asks for a sync after the first login; the positive button starts it, and without
        // it the local stock table would stay empty and the typed code would find nothing.
        DialogFragment syncDialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment");
        assertNotNull("home asks for the first sync", syncDialog);
        ((androidx.appcompat.app.AlertDialog) syncDialog.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls up to 300 rounds of 50 ms (about 15 s) for the synced stock to appear locally.
        for (int i = 0; i < 300 && Stock.findMultiByCode(home, CODE).isEmpty(); i++) {
            idle();
            Thread.sleep(50);
        }
        assertTrue("the stock is synced", !Stock.findMultiByCode(home, CODE).isEmpty());
        // The external scanner setting makes the scan screen show the input_receiver field typed
        // into below; the beep is turned off for the test.
        AppPreferences.enableScanMethod(home, ScanMethod.EXTERNAL_SCANNER);
        AppPreferences.getPreferences(home).edit().putBoolean("SP_KEY_IS_BEEP_ON_SCAN", false).commit();

        BraviFenActivity scan = Robolectric.buildActivity(BraviFenActivity.class, tapTile(home, "in")).setup().get();
        idle();
        BarcodeReaderInputCatcherView input = scan.findViewById(R.id.input_receiver);
        input.setText(CODE);
        // The Enter key-up ends the typed code the way a keyboard-like reader ends a scan, which
        // triggers the stock lookup.
        input.onKeyUp(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();
        assertNotNull("the typed code finds the stock", scan.foundStock);
        scan.findViewById(R.id.input_loading_amount).performClick();
        idle();
        DialogFragment amountDialog = (DialogFragment) scan.getSupportFragmentManager().findFragmentByTag("LoadingAmountDialog");
        EditText amount = amountDialog.getDialog().findViewById(R.id.amount_input);
        amount.setText("2");
        // IME_ACTION_GO submits the amount dialog's field, setting the quantity 2 before "add".
        amount.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_GO);
        idle();
        scan.findViewById(R.id.button_loading).performClick();
        idle();
        scan.findViewById(R.id.menu_item_complete).performClick();
        idle();
        Intent next = nextStarted(scan);
        assertEquals(BraviFenConfirmActivity.class.getName(), next.getComponent().getClassName());
        BraviFenConfirmActivity confirm = Robolectric.buildActivity(BraviFenConfirmActivity.class, next).setup().get();
        idle();
        // Advances the main looper's clock by one second so tasks posted with a delay on the
        // confirm form run before it is handed back.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return confirm;
    }
}

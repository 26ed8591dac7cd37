package com.norvirix.twics.inventorymanager.ui.cysavel_and_receive_filter;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static com.norvirix.twics.inventorymanager.StartProgram.logInToHome;
import static com.norvirix.twics.inventorymanager.StartProgram.nextStarted;
import static com.norvirix.twics.inventorymanager.StartProgram.type;
import static com.norvirix.twics.inventorymanager.StartProgram.validatedNetwork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.Customer;
import com.norvirix.twics.inventorymanager.model.PackingSlip;
import com.norvirix.twics.inventorymanager.model.Purchase;
import com.norvirix.twics.inventorymanager.ui.customerlist.CustomerListActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListViewModel;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.receive.receivinglist.ReceivingListActivity;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.bravifen.ConfirmListAdapter;
import app.purchase.PurchaseViewModel;
import stubserver.StubServer;

/**
 * The purchase / packing slip filter screen from the program's start: the receiving list's and the
 * packing slip list's filter button opens it; a supplier picked there from the customer list, or a
 * slip number typed there, applied, comes back to the list, which then lists only the server's
 * matching purchases / slips. Also the receiving list's header check "ordered only".
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class CysaVelAndReceiveFilterTest {

    static final String PASSWORD = "secret1";

    @Test
    public void receivingListFilteredBySupplierName() throws Exception {
        String email = "filter-buyer@example.com";
        StubServer server = paidServer(email);
        String bolt = server.addInventory(email, "Hex bolt M6", "10", "pcs", null, null, "4901234567894");
        server.addCustomer(email, "Acme Supply", "purchase");
        server.addCustomer(email, "Birch Parts", "purchase");
        server.addPurchase(email, "Acme Supply", bolt, "7", "ordered");
        server.addPurchase(email, "Birch Parts", bolt, "3", "ordered");
        server.startAndPointApp();
        try {
            validatedNetwork();
            ReceivingListActivity list = openReceivingList(logInToHome(email, PASSWORD));
            PurchaseViewModel model = (PurchaseViewModel) list.getViewModel();
            waitFor(() -> size(model.purchases.getValue()) == 2);
            assertEquals(2, list.binding.recyclerView.getAdapter().getItemCount());

            // The filter button (the list's button, labelled by whether a filter is set).
            Intent open = openFilter(list, list.binding.button);
            assertTrue("purchases' filter", open.getBooleanExtra("EXTRA_IS_LOADING", false));

            Activity filter = Robolectric.buildActivity(CysaVelAndReceiveFilterActivity.class, open).setup().get();
            // The supplier field picks from the customer list (the suppliers).
            pickCustomer(filter, "purchase", "Acme Supply");
            Intent answer = applyAndGoBack(filter, "Acme Supply");
            Shadows.shadowOf(list).receiveResult(open, Activity.RESULT_OK, answer);

            waitFor(() -> size(model.purchases.getValue()) == 1);
            Purchase only = model.purchases.getValue().get(0);
            assertEquals("Acme Supply", only.getCustomerName());
            assertEquals("Acme Supply", model.filterParams.getValue().getCustomerName());
            idle();
            assertEquals(1, list.binding.recyclerView.getAdapter().getItemCount());
            // A set filter shows on the button.
            assertEquals("Filter (on)", list.binding.button.getText().toString());
        } finally {
            server.shutdown();
        }
    }

    /** The receiving list's header check "ordered only" (on by default): unticked, the purchased ones list too. */
    @Test
    public void receivingListHeaderTogglesOrderedOnly() throws Exception {
        String email = "filter-ordered@example.com";
        StubServer server = paidServer(email);
        String bolt = server.addInventory(email, "Hex bolt M6", "10", "pcs", null, null, "4901234567894");
        server.addPurchase(email, "Acme Supply", bolt, "7", "ordered");
        server.addPurchase(email, "Birch Parts", bolt, "3", "purchased");
        server.startAndPointApp();
        try {
            validatedNetwork();
            ReceivingListActivity list = openReceivingList(logInToHome(email, PASSWORD));
            PurchaseViewModel model = (PurchaseViewModel) list.getViewModel();
            waitFor(() -> size(model.purchases.getValue()) == 1);
            assertEquals("Acme Supply", model.purchases.getValue().get(0).getCustomerName());
            assertTrue("ordered only is ticked", list.binding.includedHeader.checkBox.isChecked());

            list.binding.includedHeader.checkBox.performClick();
            waitFor(() -> size(model.purchases.getValue()) == 2);
            assertEquals(Boolean.FALSE, model.orderedFilter.getValue());
            idle();
            assertTrue("the check follows", !list.binding.includedHeader.checkBox.isChecked());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void packingSlipListFilteredByNumber() throws Exception {
        String email = "filter-slips@example.com";
        StubServer server = paidServer(email);
        String nut = server.addInventory(email, "Hex nut M8", "20", "pcs", null, null, "4900000000011");
        server.addPackingSlip(email, "Harbor Works", "weekly order", new String[] {nut}, new String[] {"6"});
        server.addPackingSlip(email, "Lakeside Cafe", "spare parts", new String[] {nut}, new String[] {"2"});
        server.startAndPointApp();
        try {
            validatedNetwork();
            CysaVelListActivity list = openPackingSlipList(logInToHome(email, PASSWORD));
            CysaVelListViewModel model = (CysaVelListViewModel) list.getViewModel();
            waitFor(() -> size(model.cysaVel.getValue()) == 2);

            Intent open = openFilter(list, list.binding.actionButton);

            Activity filter = Robolectric.buildActivity(CysaVelAndReceiveFilterActivity.class, open).setup().get();
            // The second slip's number, typed.
            type(filter.getWindow().getDecorView(), filter.getString(R.string.filter_hint_number), "D000002");
            Intent answer = applyAndGoBack(filter, "D000002");
            Shadows.shadowOf(list).receiveResult(open, Activity.RESULT_OK, answer);

            waitFor(() -> size(model.cysaVel.getValue()) == 1);
            PackingSlip only = model.cysaVel.getValue().get(0);
            assertEquals("Lakeside Cafe", only.getCustomerName());
            assertEquals("D000002", model.filterParams.getValue().getNum());
            idle();
            // A set filter shows on the button.
            assertEquals("Filter (on)", list.binding.actionButton.getText().toString());
        } finally {
            server.shutdown();
        }
    }

    /** A new server with the user on a paid plan (receiving and packing slips: Lite and up). */
    static StubServer paidServer(String email) {
        StubServer server = new StubServer();
        server.addUser(email, PASSWORD);
        server.setPlanForTest(email, "standard");
        return server;
    }

    /** The list's filter button, labelled "Filter" while no filter is set, opens the filter screen. */
    static Intent openFilter(Activity list, android.widget.TextView button) throws InterruptedException {
        assertEquals("Filter", button.getText().toString());
        drain(list);
        button.performClick();
        Intent open = nextStarted(list);
        assertNotNull("the filter button opens the filter", open);
        assertEquals(CysaVelAndReceiveFilterActivity.class.getName(), open.getComponent().getClassName());
        return open;
    }

    /**
     * On the filter screen: a tap on the customer / supplier field opens the customer list of the
     * given type, where a tap on the name picks it.
     */
    static void pickCustomer(Activity filter, String type, String name) throws Exception {
        EditText field = findField(filter.getWindow().getDecorView(), filter.getString(R.string.filter_hint_customer_name));
        assertNotNull("the customer field", field);
        drain(filter);
        field.performClick();
        Intent pick = nextStarted(filter);
        assertNotNull("the customer field opens the customer list", pick);
        assertEquals(CustomerListActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(type, pick.getStringExtra("CUSTOMER_TYPE"));
        CustomerListActivity customers = Robolectric.buildActivity(CustomerListActivity.class, pick).setup().get();
        ConfirmListAdapter adapter = customers.adapter;
        int at = -1;
        for (int i = 0; i < 200 && at < 0; i++) {
            idle();
            for (int j = 0; j < adapter.getItemCount(); j++) {
                if (name.equals(((Customer) adapter.getCurrentList().get(j)).getName())) at = j;
            }
            if (at < 0) Thread.sleep(50);
        }
        assertTrue("the customer list shows " + name, at >= 0);
        RecyclerView.ViewHolder row = adapter.createViewHolder(customers.binding.recyclerView, adapter.getItemViewType(at));
        adapter.bindViewHolder(row, at);
        row.itemView.performClick();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(customers).getResultCode());
        Shadows.shadowOf(filter).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(customers).getResultIntent());
        idle();
        assertEquals(name, field.getText().toString());
    }

    static EditText findField(View view, String hint) {
        if (view instanceof EditText && hint.contentEquals(((EditText) view).getHint())) return (EditText) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = findField(((android.view.ViewGroup) view).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * On the filter screen: taps the top bar's apply item and goes back; returns the answer the
     * screen sets (its changed filter, which holds the expected value).
     */
    static Intent applyAndGoBack(Activity filter, String expected) {
        idle();
        Toolbar bar = filter.findViewById(R.id.toolbar_2);
        assertTrue("the apply item", bar.getMenu().performIdentifierAction(R.id.menu_filter_apply, 0));
        idle();
        filter.onBackPressed();
        idle();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(filter).getResultCode());
        Intent answer = Shadows.shadowOf(filter).getResultIntent();
        assertTrue(answer.getStringExtra("EXTRA_CHANGED_PARAMS"), answer.getStringExtra("EXTRA_CHANGED_PARAMS").contains(expected));
        return answer;
    }

    /** Home's receiving tab (shown on a paid plan) opens the receiving list. */
    public static ReceivingListActivity openReceivingList(HomeActivity home) throws InterruptedException {
        View tab = home.findViewById(R.id.receiving_list);
        assertEquals(View.VISIBLE, tab.getVisibility());
        drain(home);
        tab.performClick();
        Intent next = nextStarted(home);
        assertNotNull("the receiving tab starts the list", next);
        assertEquals(ReceivingListActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ReceivingListActivity.class, next).setup().get();
    }

    /** Home's packing slip tab (shown on a paid plan) opens the packing slip list. */
    public static CysaVelListActivity openPackingSlipList(HomeActivity home) throws InterruptedException {
        View tab = home.findViewById(R.id.packing_slips_list);
        assertEquals(View.VISIBLE, tab.getVisibility());
        drain(home);
        tab.performClick();
        Intent next = nextStarted(home);
        assertNotNull("the packing slip tab starts the list", next);
        assertEquals(CysaVelListActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(CysaVelListActivity.class, next).setup().get();
    }

    /** Waits (up to ~15 s) for the condition; the lists load on a background executor. */
    public static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        idle();
        assertTrue("the list shows what was asked for", done.getAsBoolean());
    }

    /** Forgets the screens the activity started before (so the next one is the one asked for). */
    public static void drain(Activity activity) {
        while (Shadows.shadowOf(activity).getNextStartedActivity() != null) {
            // started before
        }
    }

    static int size(List<?> list) {
        return list == null ? -1 : list.size();
    }
}

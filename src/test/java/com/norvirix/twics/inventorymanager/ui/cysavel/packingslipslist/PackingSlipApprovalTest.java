/*
 * Seeds a stub server with a user who is made an approver in a company with the approval function,
 * plus two slips, then checks the list's approval filters before and after one slip is approved
 * from its details screen. The list's state is read from its view model through shown, which
 * renders each slip as its number and latest approval status. The details screen's state is read
 * from the server's record of that slip's approval. Going back hands the details' result to the
 * list by hand so that the list reloads. Each filter tap changes the model's statusFilter, which
 * the waits check together with the listed slips.
 */
package com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist;

import static com.norvirix.twics.inventorymanager.ui.cysavel_and_receive_filter.CysaVelAndReceiveFilterTest.openPackingSlipList;
import static com.norvirix.twics.inventorymanager.ui.cysavel_and_receive_filter.CysaVelAndReceiveFilterTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.model.PackingSlip;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsViewModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import approval.ApprovalFilter;
import stubserver.StubServer;

/**
 * An approver (a user the test makes one, in a company with the approval function) sees the slips
 * awaiting approval, opens one, approves it, and back on the list it awaits approval no more; the
 * list's Approved filter shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class PackingSlipApprovalTest {

    private static final String EMAIL = "approver@example.com";

    @Test
    public void approverApprovesASlipAwaitingApproval() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, "secret1");
        server.setPlanForTest(EMAIL, "standard");
        server.setEnabledFunctionForTest(EMAIL, "ent_approval");
        server.setApprovalAuthorityForTest(EMAIL, "approver");
        String nut = server.addInventory(EMAIL, "Hex nut M8", "20", "pcs", null, null, "4900000000011");
        server.addPackingSlip(EMAIL, "Harbor Works", "weekly order", new String[] {nut}, new String[] {"6"});
        // Keeps the id of the second slip so the server can be asked about that slip's approval
        // later. By the expected lists, slips are numbered in the order they are added, so Dock
        // Supply is D000002.
        int dock = server.addPackingSlip(EMAIL, "Dock Supply", "spare", new String[] {nut}, new String[] {"2"});
        server.startAndPointApp();
        try {
            StartProgram.validatedNetwork();
            CysaVelListActivity list = openPackingSlipList(StartProgram.logInToHome(EMAIL, "secret1"));
            CysaVelListViewModel model = (CysaVelListViewModel) list.getViewModel();
            View screen = list.getWindow().getDecorView();

            StartProgram.tapText(screen, list.getString(R.string.approval_filter_pending));
            // Waits for both the filter and the contents, because the reload after a filter change
            // is asynchronous and shown returns an empty list while the model is busy. The
            // expected order puts the newer slip, D000002, first.
            waitFor(() -> model.statusFilter.getValue() == ApprovalFilter.PENDING && shown(model).equals(List.of("D000002 pending", "D000001 pending")));

            // The Dock Supply slip's row, tapped, opens the slip.
            RecyclerView rows = list.findViewById(R.id.recycler_view_7);
            // Idles so the filtered rows are laid out. Child 0 is then the top row, which is Dock
            // Supply because it comes first in the list.
            StartProgram.idle();
            StartProgram.tapOnScreen(rows.getChildAt(0));
            Intent open = StartProgram.nextStarted(list);
            assertNotNull("the slip opens", open);
            CysaVelDetailsActivity details = Robolectric.buildActivity(CysaVelDetailsActivity.class, open).setup().get();
            CysaVelDetailsViewModel slip = (CysaVelDetailsViewModel) details.getViewModel();
            // The approve action is tapped only once the slip has loaded.
            waitFor(() -> Boolean.FALSE.equals(slip.getLoading().getValue()));
            StartProgram.tapText(details.getWindow().getDecorView(), details.getString(R.string.approval_action_approve));
            // The approve button opens a confirmation dialog, and its positive button is found by
            // text on the latest dialog's window.
            StartProgram.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), details.getString(R.string.cysa_vel_details_positive_text));
            // Waits for the server's own record of this slip's approval, so the list reload after
            // going back reads the approved state.
            waitFor(() -> "approved / approver".equals(server.packingSlipApproval(EMAIL, dock)));

            details.onBackPressed();
            Shadows.shadowOf(list).receiveResult(open, Activity.RESULT_OK, Shadows.shadowOf(details).getResultIntent());
            // Back reloads the list: the approved slip no longer awaits approval.
            waitFor(() -> shown(model).equals(List.of("D000001 pending")));
            StartProgram.tapText(screen, list.getString(R.string.approval_filter_approved));
            // Switching to the Approved filter reloads the list, which then holds only the slip
            // just approved.
            waitFor(() -> model.statusFilter.getValue() == ApprovalFilter.APPROVED && shown(model).equals(List.of("D000002 approved")));
            assertEquals(List.of("D000002 approved"), shown(model));
        } finally {
            server.shutdown();
        }
    }

    /** The listed slips as "number approval-status", once the list is not loading. */
    private static List<String> shown(CysaVelListViewModel model) {
        List<String> out = new ArrayList<>();
        // Returns an empty list while the model is busy or holds no list, so a wait that compares
        // against a non-empty expected list cannot match a half-loaded state.
        if (Boolean.TRUE.equals(model.busy.getValue()) || model.cysaVel.getValue() == null) return out;
        for (Object o : model.cysaVel.getValue()) {
            // The model's list is iterated as plain objects here, so each entry is cast back to
            // PackingSlip; a row such as "D000002 pending" is built from it.
            PackingSlip p = (PackingSlip) o;
            out.add(p.getNum() + " " + p.getLatestApprovalActionLogStatus());
        }
        return out;
    }
}

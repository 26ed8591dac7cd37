package com.norvirix.twics.inventorymanager.ui.inventories.variant.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.model.VariantAttribute;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsTest;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListTest;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.select.InventoryVariantSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;

import stubserver.StubServer;

/**
 * A line's variant breakdown from the program's start: a packing slip's line of a stock with a
 * Lot item opens the variant input; the item's picker opens the select screen, which lists the
 * stock's lots (L-1, L-2); picking L-2 puts it in the breakdown, and the input screen's save
 * hands the breakdown back with Lot L-2.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class InventoryVariantInputTest {

    @Test
    public void lotPickedOnTheSelectScreenIsSaved() throws Exception {
        String email = InventoryVariantListTest.EMAIL;
        StubServer server = new StubServer();
        server.addUser(email, InventoryVariantListTest.PASSWORD);
        server.setPlanForTest(email, "full_31_d");
        String paint = InventoryVariantListTest.seedPaint(server);
        long lot = InventoryVariantListTest.lotItemId;
        server.addPackingSlipWithBreakdown(email, "Harbor Works", paint, "4", Collections.singletonMap(lot, "Lot"));
        server.startAndPointApp();
        try {
            // Log in; the first sync brings the stock and its lots to the device.
            app.sync2.SyncTest.freshWorkManager();
            StartProgram.validatedNetwork();
            HomeActivity home = StartProgram.logInToHome(email, InventoryVariantListTest.PASSWORD);
            android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
            androidx.fragment.app.DialogFragment syncDialog = (androidx.fragment.app.DialogFragment) home.getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment");
            ((androidx.appcompat.app.AlertDialog) syncDialog.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            InventoryVariantListTest.waitFor(() -> preferences.AppPreferences.getPreferences(context).contains("SP_KEY_LAST_INVENTORY_VARIANT_SYNC_SERVER_TIME")
                    && preferences.AppPreferences.getPreferences(context).contains("SP_KEY_LAST_INVENTORY_MASTER_VARIANT_SETTING_ITEM_SYNC_SERVER_TIME"));

            // The slip's details: its line (the row's right panel) opens the variant input.
            CysaVelDetailsActivity details = CysaVelDetailsTest.openDetails(home);
            RecyclerView contents = details.findViewById(R.id.contents_list);
            RecyclerView.Adapter lines = contents.getAdapter();
            RecyclerView.ViewHolder line = lines.createViewHolder(contents, lines.getItemViewType(1));
            lines.bindViewHolder(line, 1);
            ((app.packingslip.PackingSlipItemViewHolder) line).binding.rightPanel.performClick();
            Intent inputIntent = StartProgram.nextStarted(details);
            assertNotNull("the line opens the variant input", inputIntent);
            assertEquals(InventoryVariantInputActivity.class.getName(), inputIntent.getComponent().getClassName());
            InventoryVariantInputActivity input = Robolectric.buildActivity(InventoryVariantInputActivity.class, inputIntent).setup().get();
            RecyclerView rows = input.binding.list;
            StartProgram.waitAndLayOut(rows, 3, 200);
            assertNotNull("the breakdown row", rows.findViewHolderForAdapterPosition(1));
            app.inventory.variant.VariantItemViewHolder breakdown = (app.inventory.variant.VariantItemViewHolder) rows.findViewHolderForAdapterPosition(1);
            app.databinding.VariantAttributeEditBinding2 lotRow = androidx.databinding.DataBindingUtil.getBinding(breakdown.binding.extraRow.getChildAt(0));

            // The Lot item's picker opens the select screen, which lists the stock's lots.
            lotRow.iconView.performClick();
            StartProgram.idle();
            ShadowActivity.IntentForResult pick = Shadows.shadowOf(input).peekNextStartedActivityForResult();
            assertNotNull("the item's picker opens the select screen", pick);
            assertEquals(InventoryVariantSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
            InventoryVariantSelectActivity select = Robolectric.buildActivity(InventoryVariantSelectActivity.class, pick.intent).setup().get();
            RecyclerView values = select.findViewById(R.id.recycler_view_6);
            InventoryVariantListTest.waitFor(() -> values.getAdapter().getItemCount() == 2 && values.findViewHolderForAdapterPosition(1) != null);
            int l2 = InventoryVariantListTest.texts(values.findViewHolderForAdapterPosition(0).itemView).contains("L-2") ? 0 : 1;
            assertEquals("L-2", InventoryVariantListTest.texts(values.findViewHolderForAdapterPosition(l2).itemView).get(0));

            // Picking L-2 ends the select screen; the input screen shows it in the breakdown.
            values.findViewHolderForAdapterPosition(l2).itemView.performClick();
            InventoryVariantListTest.waitFor(select::isFinishing);
            assertEquals(Activity.RESULT_OK, Shadows.shadowOf(select).getResultCode());
            Shadows.shadowOf(input).receiveResult(pick.intent, Activity.RESULT_OK, Shadows.shadowOf(select).getResultIntent());
            InventoryVariantListTest.waitFor(() -> rows.findViewHolderForAdapterPosition(1) != null
                    && InventoryVariantListTest.texts(rows.findViewHolderForAdapterPosition(1).itemView).contains("L-2"));

            // Save: the breakdown goes back to the slip's details with Lot L-2.
            input.binding.subtitleText.performClick();
            StartProgram.idle();
            assertTrue(input.isFinishing());
            assertEquals(Activity.RESULT_OK, Shadows.shadowOf(input).getResultCode());
            ArrayList<VariantAttribute> saved = Shadows.shadowOf(input).getResultIntent().getParcelableArrayListExtra("variant_attributes");
            assertEquals(1, saved.size());
            assertEquals("L-2", saved.get(0).getItems().get(lot).getValue());
        } finally {
            server.shutdown();
        }
    }
}

package com.norvirix.twics.inventorymanager.ui.inventories.variant.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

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
        StubServer server = startWithPaintSlip();
        try {
            Intent back = pickL2AndSave(openDetails(), false);
            ArrayList<VariantAttribute> saved = back.getParcelableArrayListExtra("variant_attributes");
            assertEquals(1, saved.size());
            assertEquals("L-2", saved.get(0).getItems().get(InventoryVariantListTest.lotItemId).getValue());
        } finally {
            server.shutdown();
        }
    }

    /**
     * The breakdown saved on the variant input (sent across parcelled, as Android hands it over)
     * goes into the slip's line; the details' save sends it: the server's line holds Lot L-2.
     */
    @Test
    public void breakdownSavedReachesTheServerWithTheSlip() throws Exception {
        StubServer server = startWithPaintSlip();
        try {
            CysaVelDetailsActivity details = openDetails();
            Intent back = pickL2AndSave(details, true);
            Shadows.shadowOf(details).receiveResult(inputOpened, Activity.RESULT_OK, back);
            StartProgram.idle();
            com.google.android.material.appbar.MaterialToolbar bar = details.findViewById(R.id.toolbar_2);
            assertTrue("the save item", bar.getMenu().performIdentifierAction(R.id.item, 0));
            // OK in the save's confirm dialog.
            for (int i = 0; i < 4; i++) StartProgram.idle();
            StartProgram.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), details.getString(R.string.cysa_vel_details_positive_text_2));
            String lot = String.valueOf(InventoryVariantListTest.lotItemId);
            InventoryVariantListTest.waitFor(() -> server.packingSlips(InventoryVariantListTest.EMAIL).get(0).contains("L-2"));
            com.google.gson.JsonObject line = com.google.gson.JsonParser.parseString(server.packingSlips(InventoryVariantListTest.EMAIL).get(0))
                    .getAsJsonObject().getAsJsonArray("deliveries").get(0).getAsJsonObject();
            assertEquals("L-2", line.getAsJsonArray("variants_attributes").get(0).getAsJsonObject()
                    .getAsJsonObject("items").getAsJsonObject(lot).get("value").getAsString());
        } finally {
            server.shutdown();
        }
    }

    /** The intent the slip's line opened the variant input with (the details' launcher answers to it). */
    static Intent inputOpened;

    static StubServer startWithPaintSlip() throws Exception {
        String email = InventoryVariantListTest.EMAIL;
        StubServer server = new StubServer();
        server.addUser(email, InventoryVariantListTest.PASSWORD);
        server.setPlanForTest(email, "full_31_d");
        String paint = InventoryVariantListTest.seedPaint(server);
        long lot = InventoryVariantListTest.lotItemId;
        server.addPackingSlipWithBreakdown(email, "Harbor Works", paint, "4", Collections.singletonMap(lot, "Lot"));
        server.startAndPointApp();
        return server;
    }

    static CysaVelDetailsActivity openDetails() throws Exception {
        String email = InventoryVariantListTest.EMAIL;
        // Log in; the first sync brings the stock and its lots to the device.
        app.sync2.SyncTest.freshWorkManager();
        StartProgram.validatedNetwork();
        HomeActivity home = StartProgram.logInToHome(email, InventoryVariantListTest.PASSWORD);
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        androidx.fragment.app.DialogFragment syncDialog = (androidx.fragment.app.DialogFragment) home.getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment");
        ((androidx.appcompat.app.AlertDialog) syncDialog.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        InventoryVariantListTest.waitFor(() -> preferences.AppPreferences.getPreferences(context).contains("SP_KEY_LAST_INVENTORY_VARIANT_SYNC_SERVER_TIME")
                && preferences.AppPreferences.getPreferences(context).contains("SP_KEY_LAST_INVENTORY_MASTER_VARIANT_SETTING_ITEM_SYNC_SERVER_TIME"));
        return CysaVelDetailsTest.openDetails(home);
    }

    /** The slip's line opens the variant input; Lot L-2 picked on the select screen; Save. Returns the input's result. */
    static Intent pickL2AndSave(CysaVelDetailsActivity details, boolean parcelled) throws Exception {
        long lot = InventoryVariantListTest.lotItemId;
        // The slip's details: its line (the row's right panel) opens the variant input.
        RecyclerView contents = details.findViewById(R.id.contents_list);
        RecyclerView.Adapter lines = contents.getAdapter();
        RecyclerView.ViewHolder line = lines.createViewHolder(contents, lines.getItemViewType(1));
        lines.bindViewHolder(line, 1);
        ((app.packingslip.PackingSlipItemViewHolder) line).binding.rightPanel.performClick();
        Intent inputIntent = StartProgram.nextStarted(details);
        assertNotNull("the line opens the variant input", inputIntent);
        assertEquals(InventoryVariantInputActivity.class.getName(), inputIntent.getComponent().getClassName());
        inputOpened = inputIntent;
        if (parcelled) {
            android.os.Parcel parcel = android.os.Parcel.obtain();
            inputIntent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            inputIntent = Intent.CREATOR.createFromParcel(parcel);
        }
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
        return Shadows.shadowOf(input).getResultIntent();
    }
}

/*
 * Checks that home's menu tiles and bottom tabs follow the user's plan and stocktake authority as
 * the stub server sends them. Each test seeds a user on its own StubServer, sometimes with a plan
 * and an authority, before the server starts. It then logs in to home through StartProgram and
 * reads what home shows. tileImages binds each menu item into a fresh view holder through bindTile
 * and maps the item's action to the resource name of its badge image, so the assertions compare
 * image names such as "bt_in_inactive". Every test shuts its server down in finally, so a failed
 * assertion still frees it for the next test.
 */
package com.norvirix.twics.inventorymanager.ui.home;

import static com.norvirix.twics.inventorymanager.StartProgram.logInToHome;
import static com.norvirix.twics.inventorymanager.StartProgram.tapTile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AccountFeature;
import app.home.HomeHeaderViewHolder;
import app.home.HomeMenuItem;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/**
 * The home menu grid and the bottom tabs follow the plan and the authorities the server sends:
 * a tile above the plan shows its inactive image, the receiving and packing-slip tabs need
 * PackingSlipAndPurchase, and the stocktake tile opens its list only with the stocktake authority.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeatureGateTest {

    /**
     * One address serves all three tests; each test makes its own server, so the accounts never
     * meet.
     */
    private static final String EMAIL = "gate@example.com";

    @Test
    public void freePlanShowsFreeTilesOnly() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, "secret1");
        // The user, plan and authority are all set before this call in every test here.
        server.startAndPointApp();
        try {
            HomeActivity home = logInToHome(EMAIL, "secret1");
            Map<String, String> images = tileImages(home);
            // With no plan set, the tiles for in, out, stocktake and batch show their _inactive
            // images. New and scan show the same images as on the standard plan in the next test,
            // so the plan does not change them.
            assertEquals("bt_in_inactive", images.get("in"));
            assertEquals("bt_out_inactive", images.get("out"));
            assertEquals("bt_stocktake_inactive", images.get("stocktake"));
            assertEquals("bt_all_inactive", images.get("batch"));
            assertEquals("bt_add_new", images.get("new"));
            assertEquals("bt_scan", images.get("scan"));
            // The receiving and packing-slip tabs are GONE, not just hidden, while the home tab
            // stays VISIBLE.
            assertEquals(View.GONE, home.findViewById(R.id.receiving_list).getVisibility());
            assertEquals(View.GONE, home.findViewById(R.id.packing_slips_list).getVisibility());
            assertEquals(View.VISIBLE, home.findViewById(R.id.home).getVisibility());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void paidPlanSetByTheTestShowsEveryTileAndTab() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, "secret1");
        server.setPlanForTest(EMAIL, "standard");
        // The plan and the authority are both granted here, so the tile is open on both counts;
        // the next test withholds only the authority.
        server.setFunctionalAuthorityForTest(EMAIL, "stocktake", true);
        server.startAndPointApp();
        try {
            HomeActivity home = logInToHome(EMAIL, "secret1");
            Map<String, String> images = tileImages(home);
            assertEquals("bt_in", images.get("in"));
            assertEquals("bt_out", images.get("out"));
            assertEquals("bt_stocktake", images.get("stocktake"));
            assertEquals("bt_all", images.get("batch"));
            assertEquals("bt_add_new", images.get("new"));
            assertEquals("bt_scan", images.get("scan"));
            assertEquals(View.VISIBLE, home.findViewById(R.id.receiving_list).getVisibility());
            assertEquals(View.VISIBLE, home.findViewById(R.id.packing_slips_list).getVisibility());
            // With the stocktake authority the tile opens the stocktake list.
            Intent next = tapTile(home, "stocktake");
            // tapTile hands back the intent the tap started; in the blocked test it is null
            // instead.
            assertNotNull(next);
            assertEquals(StocktakeListActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void stocktakeAuthorityTurnedOffBlocksTheTile() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, "secret1");
        server.setPlanForTest(EMAIL, "standard");
        // The plan matches the previous test and only the authority is false, so any difference
        // comes from the authority alone.
        server.setFunctionalAuthorityForTest(EMAIL, "stocktake", false);
        server.startAndPointApp();
        try {
            HomeActivity home = logInToHome(EMAIL, "secret1");
            // The plan covers the tile, so it shows active; the authority decides on the tap.
            assertEquals("bt_stocktake", tileImages(home).get("stocktake"));
            assertNull(tapTile(home, "stocktake"));
            // Instead the plan prompt for the stocktake feature shows (HomeObserver kind 0 then clears the event).
            android.app.AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
            // getLatestAlertDialog returns the last alert dialog shown; it is null if none was
            // shown, and the assertion fails on that.
            assertNotNull(prompt);
            assertTrue(prompt.isShowing());
            assertEquals(home.getString(R.string.plan_upgrade_dialog_title), Shadows.shadowOf(prompt).getTitle().toString());
            // The expected message is built from the name resource of the plan that
            // AccountFeature.Stocktake.minimumPlan names, so it follows whatever plan that feature
            // requires rather than a fixed plan name.
            assertEquals(home.getString(R.string.plan_upgrade_dialog_message,
                    home.getString(AccountFeature.Stocktake.minimumPlan.getNameResourceId())),
                    Shadows.shadowOf(prompt).getMessage().toString());
            assertNull(((HomeViewModel) home.getViewModel()).alertEvent.getValue());
        } finally {
            server.shutdown();
        }
    }

    /** The image each menu tile shows, by action, as the adapter binds it. */
    static Map<String, String> tileImages(HomeActivity home) {
        // The map is keyed by each item's action, so lookups by "in", "stocktake" and the like do
        // not depend on tile order.
        Map<String, String> images = new LinkedHashMap<>();
        // The loop runs over getItems, which lists the six tiles, not over getItemCount, which
        // also counts the footer row; only the tiles are bound and cast.
        for (int i = 0; i < home.adapter.getItems().size(); i++) {
            HomeHeaderViewHolder holder = bindTile(home, i);
            Drawable image = holder.itemBinding.badgeIcon.getDrawable();
            assertNotNull(image);
            // Robolectric's drawable shadow reports the resource id the drawable was loaded from,
            // which identifies the image without comparing bitmaps.
            int resId = Shadows.shadowOf(image).getCreatedFromResId();
            HomeMenuItem item = (HomeMenuItem) home.adapter.getItems().get(i);
            // getResourceEntryName drops the package and type, turning the id of R.drawable.bt_in
            // into "bt_in".
            images.put(item.action, home.getResources().getResourceEntryName(resId));
        }
        return images;
    }

    /**
     * The holder is created and bound outside the RecyclerView's layout, so any position can be
     * read whether or not it is on screen.
     */
    private static HomeHeaderViewHolder bindTile(HomeActivity home, int position) {
        RecyclerView list = home.binding.itemList;
        // The view type comes from the position, so the adapter builds the holder kind it would
        // use there; the cast below assumes a tile position yields a HomeHeaderViewHolder.
        RecyclerView.ViewHolder holder = home.adapter.createViewHolder(list, home.adapter.getItemViewType(position));
        home.adapter.bindViewHolder(holder, position);
        HomeHeaderViewHolder tile = (HomeHeaderViewHolder) holder;
        // executePendingBindings applies the data binding now; without it, the badge image may not
        // be set yet when tileImages reads it.
        tile.itemBinding.executePendingBindings();
        return tile;
    }
}

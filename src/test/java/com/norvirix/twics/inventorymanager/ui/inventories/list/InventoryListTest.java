package com.norvirix.twics.inventorymanager.ui.inventories.list;

import static com.norvirix.twics.inventorymanager.StartProgram.nextStarted;
import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * List stock from the program's start: log in, the home screen's bottom tab "inventory list"
 * opens the stock list, which shows the synced stocks of the user's group; a keyword search narrows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class InventoryListTest {

    @Test
    public void listShowsStocksAndSearchesByText() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.startAndPointApp();
        try {
            InventoryListActivity list = openList(new String[][]{{"Hex bolt M6", "12"}, {"Flat washer", "40"}});
            RecyclerView rows = list.binding.includeList.recyclerView;
            waitForRows(rows, 2);
            assertEquals(2, rows.getAdapter().getItemCount());
            // Both were saved within the same moment: the list's newest-first order may put either first.
            assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("Hex bolt M6", "Flat washer")),
                    new java.util.HashSet<>(listedTitles(list)));
            assertTrue(rows.getChildCount() > 0);

            // Search by text: the typed keyword becomes the query's free-text condition and, after
            // the screen's 400 ms debounce, the list is searched again.
            com.norvirix.twics.inventorymanager.ui.inventories.settings.InventorySettingTest.search(list, "bolt");
            waitForRows(rows, 1);
            assertEquals(1, rows.getAdapter().getItemCount());
            assertEquals(java.util.Arrays.asList("Hex bolt M6"), listedTitles(list));
        } finally {
            server.shutdown();
        }
    }

    /**
     * The list's last search is kept: after a keyword search the list is left and opened again
     * (as home's tab opens it), and it opens with the saved conditions, narrowed by the keyword.
     */
    @Test
    public void listOpensAgainWithTheSavedSearch() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.startAndPointApp();
        try {
            InventoryListActivity list = openList(new String[][]{{"Hex bolt M6", "12"}, {"Flat washer", "40"}});
            RecyclerView rows = list.binding.includeList.recyclerView;
            waitForRows(rows, 2);
            // Search by text: the typed keyword becomes the query's free-text condition and, after
            // the screen's 400 ms debounce, the list is searched again.
            com.norvirix.twics.inventorymanager.ui.inventories.settings.InventorySettingTest.search(list, "bolt");
            waitForRows(rows, 1);
            assertEquals(1, rows.getAdapter().getItemCount());
            list.finish();
            idle();

            InventoryListActivity again = Robolectric.buildActivity(InventoryListActivity.class, list.getIntent()).setup().get();
            idle();
            RecyclerView againRows = again.binding.includeList.recyclerView;
            waitForRows(againRows, 1);
            assertEquals(java.util.Arrays.asList("Hex bolt M6"), listedTitles(again));
        } finally {
            server.shutdown();
        }
    }

    /** Home's "Stock list" tab opens the list, whose own tab bar marks "Stock list" as the selected tab. */
    @Test
    public void listMarksItsOwnTab() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.startAndPointApp();
        try {
            InventoryListActivity list = openList(new String[0][]);
            android.widget.ImageView label = list.findViewById(R.id.image_inventory_list);
            int resId = org.robolectric.Shadows.shadowOf(label.getDrawable()).getCreatedFromResId();
            assertEquals("text_list_on", list.getResources().getResourceEntryName(resId));
        } finally {
            server.shutdown();
        }
    }

    /** With order points on (switched in the settings), a stock at or below its order point has its row marked light red. */
    @Test
    public void rowBelowItsOrderPointIsMarked() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.setPlanForTest("user@example.com", "standard");
        server.startAndPointApp();
        try {
            InventoryListActivity list = openList(new String[][]{{"Hex bolt M6", "3", "5"}});
            Intent next = com.norvirix.twics.inventorymanager.ui.setting.SettingTest.openFromHomeMenu(new Intent(list, HomeActivity.class), "setting");
            android.app.Activity settings = Robolectric.buildActivity(com.norvirix.twics.inventorymanager.ui.setting.SettingActivity.class, next).setup().get();
            app.settings2.SettingsFragment prefs = (app.settings2.SettingsFragment) ((androidx.fragment.app.FragmentActivity) settings).getSupportFragmentManager().findFragmentByTag("ma.J");
            for (int i = 0; i < 200 && !Boolean.TRUE.equals(prefs.getOrderPointReady()); i++) {
                idle();
                Thread.sleep(50);
            }
            prefs.binding.switchOrderPoint.performClick();
            for (int i = 0; i < 200 && !preferences.AppPreferences.getFunctionPreference(settings).order_point; i++) {
                idle();
                Thread.sleep(50);
            }
            // The list opened again binds its rows with order points on.
            InventoryListActivity again = Robolectric.buildActivity(InventoryListActivity.class, list.getIntent()).setup().get();
            idle();
            RecyclerView rows = again.binding.includeList.recyclerView;
            waitForRows(rows, 1);
            android.graphics.drawable.Drawable background = rows.getChildAt(0).getBackground();
            assertTrue("row background " + background, background instanceof android.graphics.drawable.ColorDrawable);
            assertEquals(again.getColor(R.color.color_light_red), ((android.graphics.drawable.ColorDrawable) background).getColor());
        } finally {
            server.shutdown();
        }
    }

    /**
     * Logs in, stores the given stocks (title, quantity) on the device as the editor saves them,
     * and opens the list from home's bottom tab.
     */
    public static InventoryListActivity openList(String[][] stocks) throws Exception {
        HomeActivity home = StartProgram.logInToHome("user@example.com", "secret1");
        // Stocks as a sync stores them: with the user group the server gives them (the list shows
        // only the stocks of the user's groups, StockSearchBuilder).
        app.binding.AppConfig.ensureLoaded(home);
        for (String[] s : stocks) {
            Stock stock = Stock.create(home);
            java.util.Map<String, String> data = new java.util.HashMap<>();
            data.put("common_id", stock.getCommonId());
            data.put("title", s[0]);
            data.put("quantity", s[1]);
            if (s.length > 2) data.put("order_point_quantity", s[2]);
            data.put("del_flg", "0");
            data.put("user_group", app.binding.AppConfig.current.userGroup);
            stock.setPropertyWithLocalDb(data);
            stock.save(home);
        }
        View tab = home.findViewById(R.id.inventory_list);
        assertNotNull("the inventory list tab", tab);
        tab.performClick();
        Intent listIntent = nextStarted(home);
        assertEquals(InventoryListActivity.class.getName(), listIntent.getComponent().getClassName());
        InventoryListActivity list = Robolectric.buildActivity(InventoryListActivity.class, listIntent).setup().get();
        idle();
        return list;
    }

    public static void waitForRows(RecyclerView rows, int count) throws InterruptedException {
        for (int i = 0; i < 100 && rows.getAdapter().getItemCount() != count; i++) {
            idle();
            Thread.sleep(50);
        }
        idle();
    }

    /** The titles of the stocks the list holds, in its order (the rows of the adapter's search result). */
    public static java.util.List<String> listedTitles(InventoryListActivity list) {
        android.database.Cursor cursor = (android.database.Cursor) ((adapter.BaseListAdapter) list.getAdapter()).data;
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            titles.add(cursor.getString(cursor.getColumnIndexOrThrow("title")));
        }
        return titles;
    }
}

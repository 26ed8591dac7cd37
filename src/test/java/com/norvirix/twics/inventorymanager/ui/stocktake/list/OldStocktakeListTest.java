package com.norvirix.twics.inventorymanager.ui.stocktake.list;

import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.EMAIL;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.nodesWithText;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.tapText;
import static com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListTest;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import preferences.AppPreferences;
import stubserver.StubServer;

/**
 * The previous stocktake screens, reached as v2 reaches them: for a company with the RFID function
 * the stocktake list offers "New stocktake", whose sheet opens the previous list (after the start
 * date dialog, which stores the start date).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class OldStocktakeListTest {

    @Test
    public void previousListFromTheNewStocktakeSheet() throws Exception {
        StubServer server = startWithBolt();
        try {
            Context context = RuntimeEnvironment.getApplication();
            com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListActivity v2 = StocktakeWorkTest.openListAfterSync();
            StocktakeListActivity old = openPreviousList(v2);
            assertTrue(AppPreferences.getStocktakeStartTime(context) > 0);
            // It lists the synced stocks to count, with their quantity and place.
            waitFor(() -> StocktakeWorkTest.texts(old.getWindow().getDecorView()).contains("Bolt"),
                    () -> "old list " + StocktakeWorkTest.texts(old.getWindow().getDecorView()));
            assertTrue(StocktakeWorkTest.texts(old.getWindow().getDecorView()).contains("Quantity: 5 pcs  Place: Shelf A"));

            // The sheet's other item opens the previous scan screen (after the same start date dialog).
            AppPreferences.enableScanMethod(context, app.scan.ScanMethod.EXTERNAL_SCANNER);
            com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanActivity scan = openPreviousScan(v2);
            // It counts from the start date the dialog stored.
            String since = scan.getString(R.string.stocktake_scan_inventory_aggregated_text,
                    app.device.AppUtils.formatDateWeekday(AppPreferences.getStocktakeStartTime(context)));
            assertTrue(StocktakeWorkTest.texts(scan.getWindow().getDecorView()).toString(),
                    StocktakeWorkTest.texts(scan.getWindow().getDecorView()).contains(since));
        } finally {
            server.shutdown();
        }
    }

    /** The v2 list's "New stocktake" sheet, its previous list item and the start date dialog: the previous list. */
    static StocktakeListActivity openPreviousList(com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListActivity v2) throws Exception {
        String newStocktake = v2.getString(R.string.stocktake_list_components_4);
        waitFor(() -> !nodesWithText(v2, newStocktake).isEmpty(), () -> "texts " + StocktakeListTest.allTexts(v2));
        tapText(v2, newStocktake);
        com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListViewModel model =
                (com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListViewModel) v2.getViewModel();
        waitFor(() -> Boolean.TRUE.equals(model.sheetVisible.getValue()), () -> "sheet not asked for");
        // The sheet is a window of its own (material3's modal bottom sheet).
        String previousList = v2.getString(R.string.stocktake_screen);
        waitFor(() -> sheetNode(previousList) != null, () -> "no sheet item " + previousList);
        tapNode(sheetNode(previousList));
        // The start date dialog: its start label stores today as the start and opens the previous list.
        waitFor(() -> startDialog(v2) != null, () -> "no start dialog " + v2.getSupportFragmentManager().getFragments());
        app.dialog.StocktakeStartDialogFragment dialog = startDialog(v2);
        ((TextView) dialog.requireView().findViewById(R.id.label_view)).performClick();
        Intent next = StocktakeListTest.nextStarted(v2);
        assertEquals(StocktakeListActivity.class.getName(), next.getComponent().getClassName());
        StocktakeListActivity old = Robolectric.buildActivity(StocktakeListActivity.class, next).setup().get();
        StocktakeListTest.idle();
        assertNotNull(old.binding);
        return old;
    }

    /** The v2 list's "New stocktake" sheet, its previous scan item and the start date dialog: the previous scan screen. */
    static com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanActivity openPreviousScan(
            com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListActivity v2) throws Exception {
        return openPreviousScanController(v2).get();
    }

    /** The same screen under its controller, so that a test can open another screen over it and come back. */
    static org.robolectric.android.controller.ActivityController<com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanActivity>
            openPreviousScanController(com.norvirix.twics.inventorymanager.ui.stocktake.v2.list.StocktakeListActivity v2) throws Exception {
        String newStocktake = v2.getString(R.string.stocktake_list_components_4);
        waitFor(() -> !nodesWithText(v2, newStocktake).isEmpty(), () -> "texts " + StocktakeListTest.allTexts(v2));
        tapText(v2, newStocktake);
        String previousScan = v2.getString(R.string.stocktake_screen_2);
        waitFor(() -> sheetNode(previousScan) != null, () -> "no sheet item " + previousScan);
        tapNode(sheetNode(previousScan));
        waitFor(() -> startDialog(v2) != null, () -> "no start dialog");
        ((TextView) startDialog(v2).requireView().findViewById(R.id.label_view)).performClick();
        Intent next = StocktakeListTest.nextStarted(v2);
        assertEquals(com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanActivity.class.getName(), next.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanActivity> scan =
                Robolectric.buildActivity(com.norvirix.twics.inventorymanager.ui.stocktake.scan.StocktakeScanActivity.class, next).setup();
        StocktakeListTest.idle();
        assertNotNull(scan.get().binding);
        return scan;
    }

    /** The node showing the text in any compose window of the app other than the activities' own (the sheet's). */
    static androidx.compose.ui.semantics.SemanticsNode sheetNode(String text) {
        try {
            return findInWindows(text);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static androidx.compose.ui.semantics.SemanticsNode findInWindows(String text) throws ReflectiveOperationException {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        for (Object root : new java.util.ArrayList<>((java.util.List<?>) views.get(instance))) {
            androidx.compose.ui.platform.ViewRootForTest compose = composeRoot((android.view.View) root);
            if (compose == null) continue;
            java.util.List<androidx.compose.ui.semantics.SemanticsNode> all = new java.util.ArrayList<>();
            collect(compose.getSemanticsOwner().getRootSemanticsNode(), all);
            for (androidx.compose.ui.semantics.SemanticsNode n : all) {
                Object texts = n.getConfig().getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText(), () -> null);
                if (texts != null && texts.toString().contains(text)) return n;
            }
        }
        return null;
    }

    static void collect(androidx.compose.ui.semantics.SemanticsNode node, java.util.List<androidx.compose.ui.semantics.SemanticsNode> out) {
        out.add(node);
        for (androidx.compose.ui.semantics.SemanticsNode child : node.getChildren()) collect(child, out);
    }

    static androidx.compose.ui.platform.ViewRootForTest composeRoot(android.view.View view) {
        if (view instanceof androidx.compose.ui.platform.ViewRootForTest) return (androidx.compose.ui.platform.ViewRootForTest) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                androidx.compose.ui.platform.ViewRootForTest r = composeRoot(((android.view.ViewGroup) view).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Runs the click action of the node or of its nearest clickable parent. */
    static void tapNode(androidx.compose.ui.semantics.SemanticsNode node) {
        for (androidx.compose.ui.semantics.SemanticsNode n = node; n != null; n = n.getParent()) {
            if (n.getConfig().contains(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick())) {
                androidx.compose.ui.semantics.AccessibilityAction<?> action = n.getConfig().get(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick());
                ((kotlin.jvm.functions.Function0<?>) action.getAction()).invoke();
                StocktakeListTest.idle();
                return;
            }
        }
        throw new AssertionError("nothing clickable");
    }

    static app.dialog.StocktakeStartDialogFragment startDialog(androidx.fragment.app.FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof app.dialog.StocktakeStartDialogFragment && f.getView() != null) return (app.dialog.StocktakeStartDialogFragment) f;
        }
        return null;
    }

    /**
     * The replacement server, started for a company with the RFID function and one stock of the
     * user's group (the stock lists show the stocks of the user's groups): Bolt, 5 pcs, Shelf A, code B-1.
     */
    static StubServer startWithBolt() throws Exception {
        StubServer server = StocktakeListTest.newServer();
        server.setEnabledFunctionForTest(EMAIL, "RFID");
        java.util.Map<String, String> bolt = new java.util.LinkedHashMap<>();
        bolt.put("title", "Bolt");
        bolt.put("quantity", "5");
        bolt.put("unit", "pcs");
        bolt.put("place", "Shelf A");
        bolt.put("code", "B-1");
        bolt.put("user_group", "Company of " + EMAIL);
        server.addInventory(EMAIL, bolt);
        server.startAndPointApp();
        return server;
    }
}

package com.norvirix.twics.inventorymanager.ui.stocktake.v2.list;

import static com.norvirix.twics.inventorymanager.StartProgram.click;
import static com.norvirix.twics.inventorymanager.StartProgram.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import androidx.recyclerview.widget.RecyclerView;

import app.stocktake3.StocktakeWorkListAdapter;

import com.norvirix.twics.inventorymanager.model.Stocktake;
import com.norvirix.twics.inventorymanager.model.StocktakeItem;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkViewModel;
import java.math.BigDecimal;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.create.StocktakeCreateActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.status.StocktakeStatusActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.status.StocktakeStatusViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.StubServer;

/**
 * The stocktake sessions (v2, Compose) from the program's start: log in, tap the home screen's
 * stocktake tile, see the company's stocktakes from the server, create one (created and started on
 * the server), see its status, work it (type an item's code, enter the counted quantity: the count
 * reaches the server and the totals change), and cancel it (once).
 *
 * One test method on purpose: in a second Robolectric test of the same JVM the main thread's
 * Choreographer delivers no frames to a Compose screen (its window is never laid out), so the
 * stocktake jobs run in one program start here.
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen: the Compose lists only compose the rows that fit, and the create card sits below the form.
@org.robolectric.annotation.Config(qualifiers = "w400dp-h1600dp")
public class StocktakeListTest {

    public static final String EMAIL = "user@example.com";

    @Test
    public void stocktakeFromTheHomeTile() throws Exception {
        StubServer server = newServer();
        server.addInventory(EMAIL, "Bolt", "5", "pcs", null, null, "B-1");
        server.addInventory(EMAIL, "Nut", "7", "pcs", null, null, "N-1");
        int spring = server.addStocktake(EMAIL, "Spring count", "unit");
        server.startAndPointApp();
        try {
            StocktakeListActivity list = openList();
            // The list is the server's: one stocktake, not started.
            waitFor(() -> !nodesWithText(list, "Spring count").isEmpty(), () -> "texts " + allTexts(list) + state(list));
            assertEquals(1, nodesWithText(list, "Total").size());
            assertTrue(allTexts(list).contains("1"));

            // The header's create button opens the create screen, with a dated name filled in.
            tapText(list, "Create");
            Intent create = nextStarted(list);
            assertEquals(StocktakeCreateActivity.class.getName(), create.getComponent().getClassName());
            StocktakeCreateActivity createScreen = Robolectric.buildActivity(StocktakeCreateActivity.class, create).setup().get();
            idle();
            String name = createScreen.getString(R.string.stocktake_name_template,
                    new java.text.SimpleDateFormat("yyyy/MM/dd", java.util.Locale.getDefault()).format(new java.util.Date()));
            assertEquals(1, nodesWithText(createScreen, name).size());

            // Creating it creates the stocktake on the server and starts it (its stocks become its items),
            // then opens its status screen.
            tapText(createScreen, "Create");
            Intent status = nextStarted(createScreen);
            assertEquals(StocktakeStatusActivity.class.getName(), status.getComponent().getClassName());
            assertTrue(createScreen.isFinishing());
            List<Integer> ids = server.stocktakeIds(EMAIL);
            assertEquals(2, ids.size());
            int createdId = ids.get(0);
            java.util.Map<String, String> created = server.stocktake(ids.get(0));
            assertEquals(name, created.get("title"));
            assertEquals("unit", created.get("update_type"));
            assertEquals("progress", created.get("status"));
            assertEquals("2", created.get("items_count"));
            assertEquals("0", created.get("checked_items_count"));

            // The status screen reads the status from the server.
            StocktakeStatusActivity statusScreen = Robolectric.buildActivity(StocktakeStatusActivity.class, status).setup().get();
            waitFor(() -> !nodesWithText(statusScreen, "In progress").isEmpty(), () -> "status texts " + allTexts(statusScreen) + " flow=" + ((StocktakeStatusViewModel) statusScreen.requireViewModel()).getStatusFlow().getValue());

            // Back on the list (it reloads on resume): both stocktakes; the one not started opens its status screen.
            StocktakeListActivity again = Robolectric.buildActivity(StocktakeListActivity.class, list.getIntent()).setup().get();
            waitFor(() -> !nodesWithText(again, name).isEmpty() && !nodesWithText(again, "Spring count").isEmpty(), () -> "texts " + allTexts(again));
            tapText(again, "Spring count");
            Intent springStatus = nextStarted(again);
            assertEquals(StocktakeStatusActivity.class.getName(), springStatus.getComponent().getClassName());
            StocktakeStatusActivity springScreen = Robolectric.buildActivity(StocktakeStatusActivity.class, springStatus).setup().get();
            assertEquals(spring, ((StocktakeStatusViewModel) springScreen.requireViewModel()).getStocktake().getId());
            waitFor(() -> ((StocktakeStatusViewModel) springScreen.requireViewModel()).getStatusFlow().getValue() == Stocktake.Status.BEFORE_STOCKTAKING,
                    () -> "status " + ((StocktakeStatusViewModel) springScreen.requireViewModel()).getStatusFlow().getValue());
            // A stocktake that is not started has no status badge.
            assertTrue(nodesWithText(springScreen, "In progress").isEmpty());

            // Work it: the stocktake in progress opens its work screen, listing its items from the server.
            tapText(again, name);
            Intent next = nextStarted(again);
            assertEquals(StocktakeWorkActivity.class.getName(), next.getComponent().getClassName());
            StocktakeWorkActivity work = Robolectric.buildActivity(StocktakeWorkActivity.class, next).setup().get();
            waitFor(() -> itemList(work.getWindow().getDecorView()) != null, () -> "no item list");
            RecyclerView rows = itemList(work.getWindow().getDecorView());
            StocktakeWorkListAdapter adapter = (StocktakeWorkListAdapter) rows.getAdapter();
            waitFor(() -> adapter.getItemCount() == 2, () -> "rows " + adapter.getItemCount());
            // Typing a code in the search field searches the stocktake's items for it.
            searchField(work.getWindow().getDecorView()).setText("B-1");
            waitFor(() -> adapter.getItemCount() == 1 && "Bolt".equals(adapter.items.get(0).getTitle()), () -> "rows " + adapter.items);
            // Picking it opens the action view with the quantity at start; the counted quantity is entered
            // (the number picker's answer) and stocktaked: the count reaches the server, the totals change.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            rows.getChildAt(0).performClick();
            waitFor(() -> work.binding.actionView.getVisibility() == View.VISIBLE, () -> "no action view");
            StocktakeItem picked = ((StocktakeWorkViewModel) work.getViewModel()).messageEvent.getValue();
            assertEquals(0, new BigDecimal("5").compareTo(picked.getBeforeQuantity()));
            assertNull(server.stocktakeCount(createdId, commonId(server, "B-1")));
            work.binding.actionView.onQuantityPicked(new BigDecimal("-1"), new BigDecimal("4"));
            work.binding.actionView.binding.stocktakeButton.performClick();
            waitFor(() -> server.stocktakeCount(createdId, commonId(server, "B-1")) != null, () -> "not counted");
            assertEquals(0, new BigDecimal("4").compareTo(server.stocktakeCount(createdId, commonId(server, "B-1"))));
            assertNull(server.stocktakeCount(createdId, commonId(server, "N-1")));
            assertEquals("1", server.stocktake(createdId).get("checked_items_count"));
            assertEquals("1", server.stocktake(createdId).get("difference_items_count"));

            // Cancel (the app's request, inventory.sync.ResponseTextJob; no screen of this version sends it):
            // the stocktake in progress ends on the server, once.
            String answer = cancel(createdId);
            assertTrue(answer, answer.contains("\"status\":\"cancelled\""));
            assertEquals("cancelled", server.stocktake(createdId).get("status"));
            try {
                cancel(createdId);
                throw new AssertionError("second cancel accepted");
            } catch (retrofit2.HttpException expected) {
                assertEquals(422, expected.code());
            }
            // The list shows it among the ended ones, labelled cancelled.
            StocktakeListActivity third = Robolectric.buildActivity(StocktakeListActivity.class, list.getIntent()).setup().get();
            waitFor(() -> !nodesWithText(third, "Cancelled").isEmpty(), () -> "texts " + allTexts(third) + state(third));
        } finally {
            server.shutdown();
        }
    }

    static String commonId(StubServer server, String code) {
        for (String id : server.inventoryCommonIds(EMAIL)) {
            if (code.equals(server.inventory(EMAIL, id).get("code"))) return id;
        }
        throw new AssertionError("no stock " + code);
    }

    static RecyclerView itemList(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof StocktakeWorkListAdapter) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = itemList(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    static EditText searchField(View v) {
        if (v instanceof EditText && v.isShown()) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText r = searchField(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    static String cancel(long id) throws Exception {
        String[] answer = new String[1];
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new inventory.sync.ResponseTextJob(id).collect((value, c) -> {
                    answer[0] = value;
                    return kotlin.Unit.INSTANCE;
                }, continuation));
        return answer[0];
    }

    // ---- helpers: server, login, home tile, compose semantics ----

    /** Logs in, taps the home screen's stocktake tile and opens the screen it starts. */
    public static StocktakeListActivity openList() throws Exception {
        HomeActivity home = loginToHome();
        Intent next = tapHomeTile(home, "stocktake");
        assertEquals(StocktakeListActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(StocktakeListActivity.class, next).setup().get();
    }

    /**
     * A server with the user, and Choreographer frames that only run as the clock moves on (idleFor):
     * a Compose screen's spinner (an infinite animation) asks for a frame in every frame, which an
     * idle() that runs all frames due at once would never finish.
     */
    public static StubServer newServer() throws Exception {
        // Compose keeps one frame dispatcher per thread (AndroidUiDispatcher.CurrentThread), made on the
        // Choreographer of the thread's first use. Robolectric's main thread outlives a test, its
        // Choreographer does not: a new test (a new start of the program) makes a new one.
        java.lang.reflect.Field current = androidx.compose.ui.platform.AndroidUiDispatcher.class.getDeclaredField("currentThread");
        current.setAccessible(true);
        ((ThreadLocal<?>) current.get(null)).remove();
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16));
        StubServer server = new StubServer();
        server.addUser(EMAIL, "secret1");
        // Stocktake is a paid function behind the user's functional authority: the test grants both.
        server.setPlanForTest(EMAIL, "entry");
        server.setFunctionalAuthorityForTest(EMAIL, "stocktake", true);
        return server;
    }

    /** The device is online (a validated Wi-Fi network): the stocktake list shows its offline notice otherwise. */
    static void online() {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        Shadows.shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    static HomeActivity loginToHome() throws Exception {
        Activity login = StartProgram.launch();
        online();
        View root = login.getWindow().getDecorView();
        type(root, login.getString(R.string.signup_label_email), EMAIL);
        type(root, login.getString(R.string.signup_label_password), "secret1");
        click(root, login.getString(R.string.login_action));
        Intent next = nextStarted(login);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        idle();
        return home;
    }

    /** Taps the home grid's tile of the menu action (stocktake, in, out, ...) and returns the intent it starts. */
    static Intent tapHomeTile(HomeActivity home, String action) throws Exception {
        int position = -1;
        for (int i = 0; i < home.adapter.getItems().size(); i++) {
            if (action.equals(((app.home.HomeMenuItem) home.adapter.getItems().get(i)).action)) position = i;
        }
        assertTrue(position >= 0);
        View tile = home.binding.itemList.getLayoutManager().findViewByPosition(position);
        assertNotNull(tile);
        // The tile ignores taps within 600 ms of the last one (SystemClock.elapsedRealtime), and
        // Robolectric's clock starts near zero: let a second pass, as on a device.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        tile.performClick();
        return nextStarted(home);
    }

    public static Intent nextStarted(Activity activity) throws Exception {
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            idle();
            next = Shadows.shadowOf(activity).getNextStartedActivity();
            // The home screen asks for the notification permission first: not a screen of the app.
            if (next != null && next.getComponent() == null) next = null;
            if (next == null) Thread.sleep(50);
        }
        assertNotNull(next);
        return next;
    }

    static String state(StocktakeListActivity list) {
        StocktakeListViewModel vm = (StocktakeListViewModel) list.getViewModel();
        return " ready=" + vm.ready.getValue() + " busy=" + vm.busy.getValue() + " err=" + vm.errorMessage.getValue()
                + " errRes=" + vm.errorResource.getValue() + " list=" + vm.stocktakes.getValue()
                + " connected=" + list.getConnectionLiveData().getValue();
    }

    public static void idle() {
        // Compose's snapshot changes are applied from a frame-less dispatcher of the first program start
        // in this JVM; apply them here so a later start's screens see their state changes.
        androidx.compose.runtime.snapshots.Snapshot.Companion.sendApplyNotifications();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }

    public static void waitFor(BooleanSupplier condition, java.util.function.Supplier<String> state) throws Exception {
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("condition not met: " + state.get());
    }

    static ViewRootForTest composeRoot(View view) {
        if (view instanceof ViewRootForTest) return (ViewRootForTest) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewRootForTest r = composeRoot(((ViewGroup) view).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    static List<SemanticsNode> nodes(Activity activity) {
        List<SemanticsNode> out = new ArrayList<>();
        ViewRootForTest root = composeRoot(activity.getWindow().getDecorView());
        if (root != null) collect(root.getSemanticsOwner().getRootSemanticsNode(), out);
        return out;
    }

    static void collect(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }

    static String text(SemanticsNode node) {
        StringBuilder sb = new StringBuilder();
        Object texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (texts instanceof List) {
            for (Object t : (List<?>) texts) sb.append(sb.length() > 0 ? " " : "").append(t);
        }
        Object edit = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getEditableText(), () -> null);
        if (edit != null) sb.append(sb.length() > 0 ? " " : "").append(edit);
        return sb.toString();
    }

    public static List<String> allTexts(Activity activity) {
        List<String> out = new ArrayList<>();
        for (SemanticsNode n : nodes(activity)) {
            String t = text(n);
            boolean clickable = n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick());
            if (!t.isEmpty() || clickable) out.add(clickable ? "*" + t : t);
        }
        return out;
    }

    public static List<SemanticsNode> nodesWithText(Activity activity, String part) {
        List<SemanticsNode> out = new ArrayList<>();
        for (SemanticsNode n : nodes(activity)) if (text(n).contains(part)) out.add(n);
        return out;
    }

    /** Runs the click action of the first node showing the text (or of its nearest clickable parent). */
    public static void tapText(Activity activity, String part) {
        List<SemanticsNode> found = nodesWithText(activity, part);
        assertTrue("no node with text " + part + " in " + allTexts(activity), !found.isEmpty());
        for (SemanticsNode n = found.get(0); n != null; n = n.getParent()) {
            if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                AccessibilityAction<?> action = n.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
                ((kotlin.jvm.functions.Function0<?>) action.getAction()).invoke();
                idle();
                return;
            }
        }
        throw new AssertionError("nothing clickable shows " + part);
    }
}

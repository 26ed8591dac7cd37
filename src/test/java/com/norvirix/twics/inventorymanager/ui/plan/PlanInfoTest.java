/*
 * Drives the app from login through the home menu to the plan info screen against a StubServer set
 * up for each test, and reads the Compose UI through its semantics tree rather than through views.
 * openPlanInfo moves between screens by taking each started Intent and building the next activity
 * by hand, idling the main looper after every step so queued work lands. allTexts and tapText
 * share one depth-first walk of the unmerged semantics tree found under the window's decor view.
 * Other tests in the package reuse EMAIL, openPlanInfo, allTexts and tapText.
 */
package com.norvirix.twics.inventorymanager.ui.plan;

import static com.norvirix.twics.inventorymanager.StartProgram.openHomeMenu;
import static com.norvirix.twics.inventorymanager.StartProgram.pickSheetRow;
import static com.norvirix.twics.inventorymanager.StartProgram.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.plan.change.PlanChangeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.binding.AppConfig;
import stubserver.StubServer;

/**
 * Plan info from the program's start: log in, open the home menu's "plan info" entry; the screen
 * shows the plan the server answers, and on the free plan its "Change plan" opens the plan change
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PlanInfoTest {

    /**
     * Package-private, so PlanInfoExpiryLabelTest can register and log in the same user.
     */
    static final String EMAIL = "user@example.com";

    @Before
    public void startSignedOut() {
        AppConfig.load(RuntimeEnvironment.getApplication());
    }

    @Test
    public void freePlanIsShownAndCanBeChanged() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, "secret1");
        // No plan is set for this user, so the assertion below expects the free plan.
        server.startAndPointApp();
        try {
            Activity info = openPlanInfo();
            List<String> texts = allTexts(info);
            assertTrue("plan info shows " + texts, texts.contains(info.getString(R.string.free_plan)));
            // tapText clicks the nearest clickable ancestor of the label and idles, so the start
            // request is recorded before it is read.
            tapText(info, info.getString(R.string.safe_button_label));
            // Robolectric records the intent instead of launching it, so only its target class is
            // checked.
            Intent change = Shadows.shadowOf(info).getNextStartedActivity();
            assertNotNull(change);
            assertEquals(PlanChangeActivity.class.getName(), change.getComponent().getClassName());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void paidPlanFromTheServerIsShown() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, "secret1");
        server.setPlanForTest(EMAIL, "standard");
        server.startAndPointApp();
        try {
            Activity info = openPlanInfo();
            List<String> texts = allTexts(info);
            assertTrue("plan info shows " + texts, texts.contains(info.getString(R.string.standard_plan)));
            // Its expiry: the last of the remaining days the server answers, from today.
            String expiry = android.text.format.DateFormat.getDateFormat(info).format(
                    new java.util.Date((app.device.AppUtils.currentEpochSeconds() + (server.remainingDays(EMAIL) - 1) * 86400L) * 1000L));
            // The expected date is now plus (remainingDays - 1) days, taken in seconds, converted
            // to milliseconds and formatted with the device's date format. For example, 30
            // remaining days gives 29 × 86400 = 2,505,600 s after now, so today counts as the
            // first day.
            assertTrue("plan info shows the expiry " + expiry + ": " + texts, texts.contains(expiry));
        } finally {
            server.shutdown();
        }
    }

    /**
     * The device goes online while plan info is open: the system reports the new default network
     * on its connectivity thread, and the screen's ready flag follows it.
     */
    @Test
    public void networkComingUpWhilePlanInfoIsOpenMakesItReady() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, "secret1");
        server.startAndPointApp();
        try {
            // The cast requires PlanInfoActivity to be a ScreenActivityBase, whose view model
            // exposes the ready flag; the flag must start false before any network is reported.
            app.planui.ScreenActivityBase info = (app.planui.ScreenActivityBase) openPlanInfo();
            assertEquals(Boolean.FALSE, info.getViewModel().ready.getValue());
            android.net.ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
            // These capabilities (Wi-Fi transport, internet, validated) are attached to the
            // current active network, so a callback that asks for that network's capabilities gets
            // them.
            android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
            Shadows.shadowOf(caps).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
            Shadows.shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
            Shadows.shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            android.net.Network network = cm.getActiveNetwork();
            Shadows.shadowOf(cm).setNetworkCapabilities(network, caps);
            // The one-slot array lets the lambda hand a failure back to the test thread, because a
            // lambda can capture only effectively final locals.
            Throwable[] failed = new Throwable[1];
            // The callbacks run off the main thread, as the test's comment says the system
            // delivers them, so code in onAvailable that assumes the main thread throws here and
            // the throwable is caught.
            Thread connectivityThread = new Thread(() -> {
                try {
                    // The list is copied before iterating, so a callback that registers or
                    // unregisters during the loop cannot break it.
                    for (android.net.ConnectivityManager.NetworkCallback callback : new ArrayList<>(Shadows.shadowOf(cm).getNetworkCallbacks())) {
                        callback.onAvailable(network);
                    }
                } catch (Throwable t) {
                    failed[0] = t;
                }
            }, "ConnectivityThread");
            connectivityThread.start();
            // join waits until every callback has returned; the main looper is then idled so
            // anything they posted to it runs before the checks.
            connectivityThread.join();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // The callback failure is checked before the ready flag, so a thrown callback reports
            // its cause instead of a plain value mismatch.
            assertEquals("the network callback failed with " + failed[0], null, failed[0]);
            assertEquals(Boolean.TRUE, info.getViewModel().ready.getValue());
        } finally {
            server.shutdown();
        }
    }

    /** Logs in, opens the home menu and its plan info entry; returns the plan info screen. */
    public static Activity openPlanInfo() throws Exception {
        Intent next = StartProgram.logIn(EMAIL, "secret1");

        // Home is built through postCreate but not resumed. The looper is idled after each step so
        // posted work finishes before the next action.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).create().start().postCreate(null).get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        openHomeMenu(home);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Picking the plan_info row only records a start request, which nextStarted then takes.
        pickSheetRow(home, "plan_info");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent open = nextStarted(home);
        assertEquals(PlanInfoActivity.class.getName(), open.getComponent().getClassName());
        // setup() runs the lifecycle through resume and visible, so the Compose content is
        // attached and has a semantics tree to read.
        Activity info = Robolectric.buildActivity(PlanInfoActivity.class, open).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return info;
    }

    // ---- compose semantics ----

    private static ViewRootForTest composeRoot(View view) {
        // Depth-first search that returns the first Compose root in the view tree, or null when
        // the window holds no Compose content.
        if (view instanceof ViewRootForTest) {
            return (ViewRootForTest) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewRootForTest r = composeRoot(((ViewGroup) view).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    private static List<SemanticsNode> nodes(Activity activity) {
        List<SemanticsNode> out = new ArrayList<>();
        // The search starts at the decor view so Compose content anywhere in the window is found;
        // with none, the list stays empty.
        ViewRootForTest root = composeRoot(activity.getWindow().getDecorView());
        if (root != null) {
            // The unmerged tree keeps a label and its clickable container as separate nodes, which
            // is why tapText climbs parents to find the click action.
            collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        return out;
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> out) {
        // Pre-order: each parent comes before its children, which fixes the order of the texts
        // that other tests index into.
        out.add(node);
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }

    private static String text(SemanticsNode node) {
        StringBuilder sb = new StringBuilder();
        // A node without the Text property yields null and so an empty string. Several entries are
        // joined with single spaces, so ["Plan", "Free"] gives "Plan Free".
        Object texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (texts instanceof List) {
            for (Object t : (List<?>) texts) {
                sb.append(sb.length() > 0 ? " " : "").append(t);
            }
        }
        return sb.toString();
    }

    public static List<String> allTexts(Activity activity) {
        List<String> out = new ArrayList<>();
        for (SemanticsNode n : nodes(activity)) {
            String t = text(n);
            // Empty texts are dropped, so indices in the result count only nodes that show text.
            if (!t.isEmpty()) {
                out.add(t);
            }
        }
        return out;
    }

    /** Runs the click action of the node showing the text, or of its nearest clickable parent. */
    public static void tapText(Activity activity, String label) {
        for (SemanticsNode n : nodes(activity)) {
            if (!label.equals(text(n))) {
                continue;
            }
            // Climbs from the matching node toward the root; the first node with an OnClick action
            // is the one clicked.
            for (SemanticsNode p = n; p != null; p = p.getParent()) {
                if (p.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                    // The action's lambda is invoked directly on the test thread as a Kotlin
                    // Function0. The looper is then idled so the click's effects are visible when
                    // this returns.
                    AccessibilityAction<?> action = p.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
                    ((kotlin.jvm.functions.Function0<?>) action.getAction()).invoke();
                    Shadows.shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        // Reached when no node shows exactly this label, or no matching node has a clickable
        // ancestor; the message lists what the screen does show.
        throw new AssertionError("nothing clickable shows " + label + " in " + allTexts(activity));
    }

    // ---- views ----
}

package com.norvirix.twics.inventorymanager.ui.consecutive_registration;

import static com.norvirix.twics.inventorymanager.StartProgram.openTileSheet;
import static com.norvirix.twics.inventorymanager.StartProgram.pickSheetRow;
import static com.norvirix.twics.inventorymanager.StartProgram.logInToHome;
import static com.norvirix.twics.inventorymanager.StartProgram.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.stockselection.StockSelectionTest;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.barcodescanning.BarcodeScanningFragment;
import stubserver.StubServer;

/**
 * Consecutive registration from the program's start: home's "new" tile, its "scan" entry (a paid
 * function); the camera reads two new codes one after the other, each becomes a stock waiting in the
 * list, and the register button saves both on the device and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsecutiveRegistrationScanTest {

    static final String EMAIL = "user@example.com";

    @Test
    public void twoScannedCodesBecomeTwoStocks() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, "secret1", "Taro", "Acme");
        server.setPlanForTest(EMAIL, "full_31_d");
        server.startAndPointApp();
        try {
            HomeActivity home = logInToHome(EMAIL, "secret1");
            // The scan beep is turned off in the settings (see StockSelectionTest).
            preferences.AppPreferences.getPreferences(home).edit().putBoolean("SP_KEY_IS_BEEP_ON_SCAN", false).commit();
            ConsecutiveRegistrationScanActivity screen = open(home);
            ConsecutiveRegistrationScanViewModel vm = (ConsecutiveRegistrationScanViewModel) screen.getViewModel();
            BarcodeScanningFragment camera = camera(screen);

            for (String code : new String[] {"4512345678906", "4901234567894"}) {
                camera.getImageAnalysis().deliver(StockSelectionTest.frame(code, 640, 480));
                waitListed(vm, code);
            }
            assertEquals(2, vm.commonIds.getValue().size());

            // The register button saves both and the screen closes.
            click(screen, screen.getString(R.string.consecutive_registration_save));
            for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
            }
            assertTrue("the screen closes once saved", screen.isFinishing());
            assertEquals(1, Stock.findMultiByCode(home, "4512345678906").size());
            assertEquals(1, Stock.findMultiByCode(home, "4901234567894").size());
        } finally {
            server.shutdown();
        }
    }

    /** Turned while open, the screen shows the camera in its new frame again, and the camera reads a code. */
    @Test
    public void aTurnedScreenShowsTheCameraAgain() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, "secret1", "Taro", "Acme");
        server.setPlanForTest(EMAIL, "full_31_d");
        server.startAndPointApp();
        try {
            HomeActivity home = logInToHome(EMAIL, "secret1");
            preferences.AppPreferences.getPreferences(home).edit().putBoolean("SP_KEY_IS_BEEP_ON_SCAN", false).commit();
            org.robolectric.android.controller.ActivityController<ConsecutiveRegistrationScanActivity> controller = openController(home);
            camera(controller.get());
            controller.recreate();
            ConsecutiveRegistrationScanActivity screen = controller.get();
            BarcodeScanningFragment camera = camera(screen);
            assertTrue("the camera shows on the turned screen", camera.requireView().isAttachedToWindow());
            camera.getImageAnalysis().deliver(StockSelectionTest.frame("4512345678906", 640, 480));
            waitListed((ConsecutiveRegistrationScanViewModel) screen.getViewModel(), "4512345678906");
        } finally {
            server.shutdown();
        }
    }

    /** The code of a stock already saved asks to register a copy; OK puts it in the list. */
    @Test
    public void aKnownCodeAsksToRegisterACopy() throws Exception {
        StubServer server = startWithBolt();
        try {
            ConsecutiveRegistrationScanActivity screen = scanKnownCode();
            question(screen).getContentsBinding().nextButton.performClick();
            ConsecutiveRegistrationScanViewModel vm = (ConsecutiveRegistrationScanViewModel) screen.getViewModel();
            waitListed(vm, "4901234567894");
            assertEquals("Bolt M6", vm.commonIds.getValue().values().iterator().next().getTitle());
        } finally {
            server.shutdown();
        }
    }

    /** Cancel on the copy question closes it; no copy is listed and the screen stays. */
    @Test
    public void cancelOnTheCopyQuestionListsNothing() throws Exception {
        StubServer server = startWithBolt();
        try {
            ConsecutiveRegistrationScanActivity screen = scanKnownCode();
            app.dialog.ContentsDialogFragment question = question(screen);
            question.getContentsBinding().backButton.performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertTrue("the question closes", question.getDialog() == null || !question.getDialog().isShowing());
            ConsecutiveRegistrationScanViewModel vm = (ConsecutiveRegistrationScanViewModel) screen.getViewModel();
            assertTrue(!listed(vm, "4901234567894"));
            assertTrue(!screen.isFinishing());
        } finally {
            server.shutdown();
        }
    }

    /** The replacement server with one stock (Bolt M6, code 4901234567894) on the Full plan. */
    static StubServer startWithBolt() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, "secret1", "Taro", "Acme");
        server.setPlanForTest(EMAIL, "full_31_d");
        Map<String, String> bolt = new java.util.LinkedHashMap<>();
        bolt.put("title", "Bolt M6");
        bolt.put("quantity", "10");
        bolt.put("code", "4901234567894");
        bolt.put("user_group", "Acme");
        server.addInventory(EMAIL, bolt);
        server.startAndPointApp();
        return server;
    }

    /** Logged in and synced, the screen opened from home and the camera reading the saved stock's code. */
    static ConsecutiveRegistrationScanActivity scanKnownCode() throws Exception {
        HomeActivity home = logInToHome(EMAIL, "secret1");
        preferences.AppPreferences.getPreferences(home).edit().putBoolean("SP_KEY_IS_BEEP_ON_SCAN", false).commit();
        Stock.sync(home, false, new java.util.ArrayList<>());
        for (int i = 0; i < 100 && Stock.findMultiByCode(home, "4901234567894").isEmpty(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        ConsecutiveRegistrationScanActivity screen = open(home);
        camera(screen).getImageAnalysis().deliver(StockSelectionTest.frame("4901234567894", 640, 480));
        return screen;
    }

    /** The copy question, once it shows. */
    static app.dialog.ContentsDialogFragment question(ConsecutiveRegistrationScanActivity screen) throws InterruptedException {
        app.dialog.ContentsDialogFragment question = null;
        for (int i = 0; i < 100 && question == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            question = (app.dialog.ContentsDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("ConsecutiveRegistrationScanActivity");
        }
        assertNotNull("the copy question", question);
        return question;
    }

    /** Home's "new" tile, its "scan" entry: the consecutive registration screen. */
    static ConsecutiveRegistrationScanActivity open(HomeActivity home) throws Exception {
        return openController(home).get();
    }

    /** The same screen under its controller, so that a test can leave it and come back. */
    static org.robolectric.android.controller.ActivityController<ConsecutiveRegistrationScanActivity> openController(HomeActivity home) throws Exception {
        openTileSheet(home, "new");
        pickSheetRow(home, "scan");
        Intent next = nextStarted(home);
        assertEquals(ConsecutiveRegistrationScanActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ConsecutiveRegistrationScanActivity.class, next).setup();
    }

    /** The camera frame that shows (the camera scan method of a new install), laid out. */
    static BarcodeScanningFragment camera(ConsecutiveRegistrationScanActivity screen) {
        BarcodeScanningFragment camera = null;
        for (int i = 0; i < 50 && (camera == null || camera.getImageAnalysis() == null); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            camera = (BarcodeScanningFragment) screen.getSupportFragmentManager().findFragmentByTag("BarcodeScanningFragment");
        }
        assertNotNull("the camera scanner shows", camera);
        assertNotNull("its analysis is bound", camera.getImageAnalysis());
        // The camera frame as the screen sizes it (320 x 280): Robolectric does not lay out the
        // fragment's views inside the composed frame, as it does for RecyclerView rows elsewhere.
        View frame = camera.requireView();
        frame.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(280, View.MeasureSpec.EXACTLY));
        frame.layout(0, 0, 320, 280);
        return camera;
    }

    static void waitListed(ConsecutiveRegistrationScanViewModel vm, String code) throws InterruptedException {
        for (int i = 0; i < 100 && !listed(vm, code); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(code + " waits in the list", listed(vm, code));
    }

    static boolean listed(ConsecutiveRegistrationScanViewModel vm, String code) {
        Map<String, Stock> ids = vm.commonIds.getValue();
        if (ids == null) {
            return false;
        }
        for (Stock stock : ids.values()) {
            if (code.equals(stock.getCode())) {
                return true;
            }
        }
        return false;
    }

    /** Clicks the Compose node that shows the label (through the composition's semantics). */
    static void click(ConsecutiveRegistrationScanActivity screen, String label) {
        androidx.compose.ui.node.RootForTest root = findRoot(screen.getWindow().getDecorView());
        assertNotNull("the screen is composed", root);
        SemanticsNode node = find(root.getSemanticsOwner().getRootSemanticsNode(), label);
        assertNotNull(label, node);
        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
    }

    static androidx.compose.ui.node.RootForTest findRoot(View view) {
        if (view instanceof androidx.compose.ui.node.RootForTest) {
            return (androidx.compose.ui.node.RootForTest) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                androidx.compose.ui.node.RootForTest found = findRoot(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static SemanticsNode find(SemanticsNode node, String label) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())
                && node.getConfig().contains(SemanticsProperties.INSTANCE.getText())
                && node.getConfig().get(SemanticsProperties.INSTANCE.getText()).toString().contains(label)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

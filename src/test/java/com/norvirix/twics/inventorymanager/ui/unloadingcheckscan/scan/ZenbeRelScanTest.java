package com.norvirix.twics.inventorymanager.ui.unloadingcheckscan.scan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.StocktakeWorkTest;
import com.norvirix.twics.inventorymanager.dialog.ActionSheet;
import com.norvirix.twics.inventorymanager.model.PackingSlipItem;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsViewModel;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListActivity;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipslist.CysaVelListViewModel;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.view.BarcodeReaderInputCatcherView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.scan.ScanMethod;
import app.zenberel.ZenbeRelViewModel;
import preferences.AppPreferences;
import stubserver.StubServer;

/**
 * The shipping check scan from the program's start: after the first sync (the slip's stock is in
 * the local store), the packing slip details' action sheet opens the check scan; the slip's code
 * typed three times counts 3 against the line's 3: the check passes and hands the line back as
 * delivered. One count short, the check stops with the mismatch notice.
 */
@RunWith(RobolectricTestRunner.class)
public class ZenbeRelScanTest {

    static final String EMAIL = "checkscan@example.com";
    static final String CODE = "4900000000011";

    @Test
    public void typedCodesCountAgainstTheSlip() throws Exception {
        StubServer server = startWithNutSlip(EMAIL, CODE);
        try {
            HomeActivity home = StartProgram.logInToHome(EMAIL, "secret1");
            Context context = RuntimeEnvironment.getApplication();
            // Home's "sync required" dialog: its OK runs the first sync, which fills the local store.
            DialogFragment confirm = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment");
            assertNotNull("home asks for the first sync", confirm);
            ((androidx.appcompat.app.AlertDialog) confirm.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            for (int i = 0; i < 600 && !AppPreferences.getPreferences(context).getBoolean("HAS_INITIAL_SYNC", false); i++) {
                StartProgram.idle();
                Thread.sleep(100);
            }
            assertTrue("the first sync ran", AppPreferences.getPreferences(context).getBoolean("HAS_INITIAL_SYNC", false));

            ZenbeRelScanActivity scan = openCheckScan(home);
            ZenbeRelViewModel model = (ZenbeRelViewModel) scan.getViewModel();
            PackingSlipItem line = model.getPackingSlip().getPackingSlipItems().get(0);

            // Two of three: confirming stops with the mismatch notice.
            scan.handle(CODE);
            scan.handle(CODE);
            StartProgram.idle();
            assertEquals(0, new java.math.BigDecimal(2).compareTo(model.loadingQuantity.getValue()));
            model.isDialogShown.setValue(true);
            StartProgram.idle();
            model.isConfirming.setValue(true);
            StartProgram.idle();
            assertNotNull("a short count is refused", scan.getSupportFragmentManager().findFragmentByTag("TAG_INVALID_DATA"));
            assertTrue(!scan.isFinishing());

            // The third scan makes 3 of 3: the check passes and hands the line back.
            scan.handle(CODE);
            StartProgram.idle();
            assertEquals(0, new java.math.BigDecimal(3).compareTo(model.loadingQuantity.getValue()));
            model.isDialogShown.setValue(true);
            StartProgram.idle();
            model.isConfirming.setValue(true);
            StartProgram.idle();
            assertTrue("the check finishes", scan.isFinishing());
            Intent result = Shadows.shadowOf(scan).getResultIntent();
            assertEquals(Activity.RESULT_OK, Shadows.shadowOf(scan).getResultCode());
            assertArrayEquals(new int[] {line.getId()}, result.getIntArrayExtra("EXTRA_COMPLETED_PACKING_SLIP_ITEM_IDS"));
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    /**
     * The check finishes as a person does it: the scanner has a container of its own, so the
     * bottom bar (scanned lines, Done) stays on screen; three reads of the slip's 3, then Done.
     */
    @Test
    public void doneBarFinishesTheCheck() throws Exception {
        StubServer server = startWithNutSlip(EMAIL, CODE);
        try {
            HomeActivity home = StartProgram.logInToHome(EMAIL, "secret1");
            app.sync2.SyncTest.firstSync(home);
            ZenbeRelScanActivity scan = openCheckScan(home);
            for (int i = 0; i < 3; i++) {
                scan.handle(CODE);
            }
            java.util.ArrayList<View> done = new java.util.ArrayList<>();
            scan.getWindow().getDecorView().findViewsWithText(done, "Done", View.FIND_VIEWS_WITH_TEXT);
            assertEquals("the Done bar is on the screen", 1, done.size());
            View bar = (View) done.get(0).getParent();
            assertTrue(bar.isShown());
            StartProgram.tap(scan.binding, bar);
            assertTrue("the check finishes", scan.isFinishing());
            assertEquals(Activity.RESULT_OK, Shadows.shadowOf(scan).getResultCode());
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    /**
     * The external reader (scan settings) types the slip's code into the reader field and ends it
     * with Enter: the check counts 1 against the line.
     */
    @Test
    public void readerCodeCountsAgainstTheSlip() throws Exception {
        StubServer server = startWithNutSlip(EMAIL, CODE);
        try {
            HomeActivity home = StartProgram.logInToHome(EMAIL, "secret1");
            app.sync2.SyncTest.firstSync(home);
            AppPreferences.enableScanMethod(home, ScanMethod.EXTERNAL_SCANNER);
            ZenbeRelScanActivity scan = openCheckScan(home);
            BarcodeReaderInputCatcherView input = scan.findViewById(R.id.barcode_reader_input_catcher);
            assertTrue("the reader field shows", input != null && input.isShown());
            StocktakeWorkTest.read(input, CODE);
            StartProgram.idle();
            ZenbeRelViewModel model = (ZenbeRelViewModel) scan.getViewModel();
            assertEquals("the typed code counts 1", 0, java.math.BigDecimal.ONE.compareTo(model.loadingQuantity.getValue()));
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    /**
     * The device turned while the camera (a new install's scan method) checks: the screen comes back
     * with its camera in the scanner area.
     */
    @Test
    public void cameraComesBackAfterTurning() throws Exception {
        StubServer server = startWithNutSlip(EMAIL, CODE);
        try {
            HomeActivity home = StartProgram.logInToHome(EMAIL, "secret1");
            app.sync2.SyncTest.firstSync(home);
            Intent check = openCheckScan(home).getIntent();
            org.robolectric.android.controller.ActivityController<ZenbeRelScanActivity> screen =
                    Robolectric.buildActivity(ZenbeRelScanActivity.class, check).setup();
            RuntimeEnvironment.setQualifiers("+land");
            screen.recreate();
            StartProgram.idle();
            androidx.fragment.app.Fragment camera = screen.get().getSupportFragmentManager()
                    .findFragmentByTag(app.barcodescanning.BarcodeScanningFragment.class.getSimpleName());
            assertTrue("the camera is back", camera != null && camera.isAdded() && camera.getView() != null
                    && camera.getView().isShown());
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    /**
     * The replacement server with the user on a paid plan and one slip of 3 Hex nut M8 (20 in stock,
     * the given code), started; WorkManager fresh and the network validated for the first sync.
     */
    public static StubServer startWithNutSlip(String email, String code) throws Exception {
        StubServer server = new StubServer();
        server.addUser(email, "secret1");
        server.setPlanForTest(email, "standard");
        String nut = server.addInventory(email, "Hex nut M8", "20", "pcs", null, null, code);
        server.addPackingSlip(email, "Harbor Works", "weekly order", new String[] {nut}, new String[] {"3"});
        server.startAndPointApp();
        app.sync2.SyncTest.freshWorkManager();
        StartProgram.validatedNetwork();
        return server;
    }

    /** Packing slip tab -> the slip's details -> bottom bar's action sheet -> "check by scan". */
    public static ZenbeRelScanActivity openCheckScan(HomeActivity home) throws Exception {
        while (Shadows.shadowOf(home).getNextStartedActivity() != null) {
            // what home started on its own
        }
        home.findViewById(R.id.packing_slips_list).performClick();
        Intent next = StartProgram.nextStarted(home);
        assertNotNull("the tab starts the list", next);
        CysaVelListActivity list = Robolectric.buildActivity(CysaVelListActivity.class, next).setup().get();
        CysaVelListViewModel listModel = (CysaVelListViewModel) list.getViewModel();
        for (int i = 0; i < 200 && listModel.cysaVel.getValue().isEmpty(); i++) {
            StartProgram.idle();
            Thread.sleep(50);
        }
        assertFalse("the slip is listed", listModel.cysaVel.getValue().isEmpty());
        listModel.getSelectedPackingSlip().setValue(listModel.cysaVel.getValue().get(0));
        CysaVelDetailsActivity details = Robolectric.buildActivity(CysaVelDetailsActivity.class, StartProgram.nextStarted(list)).setup().get();
        // The details' own start job (a session check, then the slip set again) ends by posting
        // loading=false; the wait is at least 20 rounds.
        CysaVelDetailsViewModel detailsModel = (CysaVelDetailsViewModel) details.getViewModel();
        for (int i = 0; i < 200 && (i < 20 || !Boolean.FALSE.equals(detailsModel.getLoading().getValue())); i++) {
            StartProgram.idle();
            Thread.sleep(50);
        }
        android.os.SystemClock.sleep(1000);
        ((View) details.getBaseBinding().coordinator).performClick();
        StartProgram.idle();
        ActionSheet sheet = StartProgram.openSheet(details);
        assertNotNull("the bottom bar opens the action sheet", sheet);
        ActionSheet.ActionMenu check = null;
        for (ActionSheet.ActionMenu m : sheet.getMenus()) {
            if ("scan_and_delivered".equals(m.tag)) check = m;
        }
        assertNotNull("the sheet offers the check scan", check);
        StartProgram.pickSheetRow(details, "scan_and_delivered");
        Intent scanIntent = StartProgram.nextStarted(details);
        assertNotNull("the check scan opens", scanIntent);
        assertEquals(ZenbeRelScanActivity.class.getName(), scanIntent.getComponent().getClassName());
        return Robolectric.buildActivity(ZenbeRelScanActivity.class, scanIntent).setup().get();
    }
}

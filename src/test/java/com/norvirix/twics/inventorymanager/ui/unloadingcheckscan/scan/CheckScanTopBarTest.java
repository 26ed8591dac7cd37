/*
 * Drives two check scan screens to their top bar and runs one shared check on both: the shipping
 * check, reached from a packing slip, and the receiving check, reached from a purchase's details.
 * Each test starts a stub server with one record, logs in through the program's start, walks to
 * its scan screen, and passes that screen's toolbar to settingsThenBack. It also passes the
 * purpose string the settings screen must receive. settingsThenBack fires the settings item and
 * inspects the intent it started. It then lays out the window and taps the toolbar's image button,
 * which must finish the screen.
 */
package com.norvirix.twics.inventorymanager.ui.unloadingcheckscan.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.loadingcheckscan.scan.GalreViaScanActivity;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsActivity;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsTest;
import com.norvirix.twics.inventorymanager.ui.scan.ScanSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The check scans' top bars carry what their code wires to them: the settings item opens the scan
 * settings for the slip or the purchase, and the back arrow, tapped where it shows with nothing
 * scanned, leaves the check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class CheckScanTopBarTest {

    @Test
    public void shippingCheckTopBarOpensSettingsAndGoesBack() throws Exception {
        StubServer server = ZenbeRelScanTest.startWithNutSlip("topbar-ship@example.com", "4900000000011");
        try {
            // The password must be secret1, the one startWithNutSlip gives the user it adds.
            HomeActivity home = StartProgram.logInToHome("topbar-ship@example.com", "secret1");
            ZenbeRelScanActivity scan = ZenbeRelScanTest.openCheckScan(home);
            // PURPOSE_PACKING_SLIP is the ARG_PURPOSE the settings screen must get when it is
            // opened from the shipping check.
            settingsThenBack(scan, scan.binding.toolbar, "PURPOSE_PACKING_SLIP");
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    @Test
    public void receivingCheckTopBarOpensSettingsAndGoesBack() throws Exception {
        StubServer server = new StubServer();
        ReceivingDetailsTest.startWithOnePurchase(server, "topbar-recv@example.com");
        try {
            StartProgram.validatedNetwork();
            ReceivingDetailsActivity details = ReceivingDetailsTest.openDetails(StartProgram.logInToHome("topbar-recv@example.com", "secret1"), 100);
            // Under Robolectric this moves the simulated clock a second forward rather than
            // blocking, so the click below lands a full second after the screen opened.
            android.os.SystemClock.sleep(1000);
            ((View) details.getBaseBinding().coordinator).performClick();
            StartProgram.idle();
            // scan_and_purchased is the sheet row's tag for the receiving check; the shipping side
            // picks scan_and_delivered.
            StartProgram.pickSheetRow(details, "scan_and_purchased");
            // Robolectric records the intent the details screen started but creates no activity,
            // so the test builds the scan screen from that intent.
            GalreViaScanActivity scan = Robolectric.buildActivity(GalreViaScanActivity.class, StartProgram.nextStarted(details)).setup().get();
            settingsThenBack(scan, scan.binding.toolbar, "PURPOSE_RECEIVE");
        } finally {
            server.shutdown();
        }
    }

    /**
     * Shared by both tests; the screen's own toolbar is passed in so one check fits either scan
     * activity.
     */
    static void settingsThenBack(AppCompatActivity scan, MaterialToolbar bar, String purpose) throws Exception {
        assertNotNull("the top bar has the settings item", bar.getMenu().findItem(R.id.action_setting));
        // performIdentifierAction returns true only when an item with that id exists and its
        // action ran.
        assertTrue(bar.getMenu().performIdentifierAction(R.id.action_setting, 0));
        Intent settings = StartProgram.nextStarted(scan);
        assertNotNull("the settings open", settings);
        assertEquals(ScanSettingActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(purpose, settings.getStringExtra("ARG_PURPOSE"));

        View root = scan.getWindow().getDecorView();
        // Measuring and laying out the window at 1080 by 2340 pixels gives the toolbar's children
        // real bounds, which a tap by screen position needs.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2340);
        ImageButton arrow = null;
        // Keeps the last ImageButton among the toolbar's direct children; if there is none, arrow
        // stays null and the next assert fails.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) arrow = (ImageButton) bar.getChildAt(i);
        }
        assertNotNull("the top bar shows a back arrow", arrow);
        StartProgram.tapOnScreen(arrow);
        // isFinishing is true once finish has been called, even before the screen is destroyed.
        assertTrue("the arrow leaves the check with nothing scanned", scan.isFinishing());
    }
}

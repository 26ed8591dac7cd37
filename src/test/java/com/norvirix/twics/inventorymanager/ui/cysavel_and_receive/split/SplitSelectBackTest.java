/*
 * Drives the split line choice end to end against a stub server. It seeds one purchase, logs in,
 * opens the receiving details and picks the split row from the action sheet. It then builds the
 * screen that row started from the captured intent, lays it out at a fixed size, finds the
 * toolbar's navigation button and taps it. With nothing changed, the activity should be finishing.
 * The server is shut down in the finally block, so a failed assertion does not leave it running.
 */
package com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageButton;

import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsActivity;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The split's line choice, opened from a purchase's action sheet, has a back arrow in its toolbar
 * (the code wires the toolbar's navigation to its leave-or-confirm); a tap on it, with nothing
 * changed, leaves the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class SplitSelectBackTest {

    static final String EMAIL = "split-back@example.com";

    @Test
    public void toolbarArrowLeavesTheLineChoice() throws Exception {
        StubServer server = new StubServer();
        // The same e-mail is used to log in below with the password "secret1", so the seeded user
        // and the login have to agree.
        ReceivingDetailsTest.startWithOnePurchase(server, EMAIL);
        try {
            StartProgram.validatedNetwork();
            ReceivingDetailsActivity details = ReceivingDetailsTest.openDetails(StartProgram.logInToHome(EMAIL, "secret1"), 200);
            android.os.SystemClock.sleep(1000);
            ((View) details.getBaseBinding().coordinator).performClick();
            PurchaseSplitTest.settle(4);
            StartProgram.pickSheetRow(details, "split_purchase_data");
            // nextStarted hands back the intent the details screen launched when the row was
            // picked. Robolectric does not start that activity itself, so the test builds it from
            // the intent and runs setup to bring it to the resumed state.
            CysaVelAndReceiveSplitSelectActivity select = Robolectric.buildActivity(CysaVelAndReceiveSplitSelectActivity.class, StartProgram.nextStarted(details)).setup().get();
            PurchaseSplitTest.settle(10);
            View root = select.getWindow().getDecorView();
            // Measure and layout give the toolbar and its children real sizes and positions before
            // the arrow is looked up and tapped.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 2340);
            ImageButton arrow = null;
            // The arrow has no id to look up, so the loop scans the toolbar's direct children and
            // keeps the last ImageButton it meets. If there is none, arrow stays null and the
            // assertion below fails.
            for (int i = 0; i < select.binding.toolbar.getChildCount(); i++) {
                if (select.binding.toolbar.getChildAt(i) instanceof ImageButton) arrow = (ImageButton) select.binding.toolbar.getChildAt(i);
            }
            assertNotNull("the toolbar shows a back arrow", arrow);
            android.os.SystemClock.sleep(1000);
            StartProgram.tapOnScreen(arrow);
            // isFinishing is read right after the tap, so leaving an unchanged choice must happen
            // within the tap itself, with no confirmation step in between.
            assertTrue("the arrow leaves the unchanged line choice", select.isFinishing());
        } finally {
            server.shutdown();
        }
    }
}

/*
 * Checks that a paid plan's info screen shows its texts in this order: the plan name, the expiry
 * label, one text after it, then the change-plan button. It uses PlanInfoTest's EMAIL,
 * openPlanInfo and allTexts, so the positions are taken from the Compose semantics tree in
 * depth-first order.
 */
package com.norvirix.twics.inventorymanager.ui.plan;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.norvirix.twics.inventorymanager.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.binding.AppConfig;
import stubserver.StubServer;

/** Plan info on a paid plan: its expiry date comes under a label that says what the date is. */
@RunWith(RobolectricTestRunner.class)
public class PlanInfoExpiryLabelTest {

    @Before
    public void startSignedOut() {
        AppConfig.load(RuntimeEnvironment.getApplication());
    }

    @Test
    public void expiryDateHasItsLabel() throws Exception {
        StubServer server = new StubServer();
        server.addUser(PlanInfoTest.EMAIL, "secret1");
        server.setPlanForTest(PlanInfoTest.EMAIL, "standard");
        server.startAndPointApp();
        try {
            Activity info = PlanInfoTest.openPlanInfo();
            List<String> texts = PlanInfoTest.allTexts(info);
            // If the label is missing, indexOf gives -1 and texts.get(-2) throws
            // IndexOutOfBoundsException instead of failing with the message.
            int label = texts.indexOf(info.getString(R.string.plan_info_valid_until));
            assertEquals("plan info shows " + texts, info.getString(R.string.standard_plan), texts.get(label - 1));
            // label + 2 leaves exactly one text between the label and the button. For example,
            // with the plan at 3 and the label at 4, the button must be at 6.
            assertEquals("plan info shows " + texts, texts.indexOf(info.getString(R.string.safe_button_label)), label + 2);
        } finally {
            server.shutdown();
        }
    }
}

/*
 * Cuts the stub server off after the variant screen has loaded, then checks how the screen reports
 * a failed Save and a failed delete. Each wait ends on either outcome: the success toast or the
 * error dialog. A wrong outcome therefore stops the wait early and fails the asserts instead of
 * timing out. shownDialog is the poll both waits use to find the error dialog.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.variant.show;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.list.InventoryVariantListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/**
 * A variant's screen, the server gone: the toolbar's Save says the save failed (the screen's error
 * dialog) and not 'The variant was saved.'; so does the
 * confirmed delete, not 'The variant was deleted.', and the screen stays open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class VariantSaveFailTest {

    @Test
    public void failedSaveSaysSoAndNotSaved() throws Exception {
        StubServer server = new StubServer();
        server.addUser(InventoryVariantListTest.EMAIL, InventoryVariantListTest.PASSWORD);
        server.setPlanForTest(InventoryVariantListTest.EMAIL, "full_31_d");
        String paint = InventoryVariantListTest.seedPaint(server);
        server.startAndPointApp();
        try {
            InventoryVariantShowActivity show = InventoryVariantListTest.openLotL1(paint);

            // The quantity changes before Save; seedPaint gives L-1 a quantity of 20.
            show.binding.getQuantity().setText("25");
            // The server stops after the screen has loaded and before Save, so the save's request
            // meets a gone server; the finally block calls shutdown again.
            server.shutdown();
            StartProgram.tapText(show.binding.getTopAppBar(), "Save");
            Dialog[] dialog = new Dialog[1];
            // The assignment inside the lambda keeps the dialog found by the poll in the one-slot
            // array for the asserts below.
            InventoryVariantListTest.waitFor(() -> "The variant was saved.".equals(ShadowToast.getTextOfLatestToast()) || (dialog[0] = shownDialog(show)) != null);
            StartProgram.idle();
            assertNotEquals("The variant was saved.", ShadowToast.getTextOfLatestToast());
            List<String> texts = InventoryVariantListTest.texts(dialog[0].getWindow().getDecorView());
            // The dialog must carry the no-connection text from the string resources.
            assertTrue("the error dialog: " + texts, texts.contains(show.getString(R.string.error_msg_no_connection)));
        } finally {
            server.shutdown();
        }
    }

    /** The server gone, the confirmed delete shows the error dialog, not 'The variant was deleted.', and the screen stays. */
    @Test
    public void failedDeleteSaysSoAndStays() throws Exception {
        StubServer server = new StubServer();
        server.addUser(InventoryVariantListTest.EMAIL, InventoryVariantListTest.PASSWORD);
        server.setPlanForTest(InventoryVariantListTest.EMAIL, "full_31_d");
        String paint = InventoryVariantListTest.seedPaint(server);
        server.startAndPointApp();
        try {
            InventoryVariantShowActivity show = InventoryVariantListTest.openLotL1(paint);
            // Shut down after the screen opens, so the delete request meets a gone server.
            server.shutdown();
            VariantShowDeleteTest.pullDownAndDelete(show);
            String noConnection = show.getString(R.string.error_msg_no_connection);
            Dialog[] dialog = new Dialog[1];
            // The wait ends when the screen finishes or when the dialog shows the no-connection
            // text; the assert below tells the two apart.
            InventoryVariantListTest.waitFor(() -> show.isFinishing() || ((dialog[0] = shownDialog(show)) != null
                    && InventoryVariantListTest.texts(dialog[0].getWindow().getDecorView()).contains(noConnection)));
            StartProgram.idle();
            assertFalse("the screen closed", show.isFinishing());
            assertNotEquals("The variant was deleted.", ShadowToast.getTextOfLatestToast());
        } finally {
            server.shutdown();
        }
    }

    /** The screen's error dialog (BaseActivity.showErrorDialog), once it shows. */
    static Dialog shownDialog(InventoryVariantShowActivity show) {
        // The error dialog is found by the tag InventoryVariantShowActivity. It stays null while
        // there is no fragment, no dialog or no showing dialog, which keeps waitFor polling.
        DialogFragment f = (DialogFragment) show.getSupportFragmentManager().findFragmentByTag("InventoryVariantShowActivity");
        return f != null && f.getDialog() != null && f.getDialog().isShowing() ? f.getDialog() : null;
    }
}

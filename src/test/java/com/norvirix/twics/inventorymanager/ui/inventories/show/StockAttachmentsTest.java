/*
 * Checks that an attachment uploaded to the server for a stock shows on the stock screen and can
 * be deleted from the editor so that it leaves the server. Both tests start with startServer,
 * which seeds a user and a plan before the stub server starts and then resets WorkManager. They
 * then use openShowWithAttachment, which opens the stock screen, uploads a PNG and waits for the
 * card's thumbnail strip to reach two children. Layout is forced by hand through layOut at a fixed
 * 1080 by 2340 pixels, and card reads the view holder at adapter position 1. Each test shuts the
 * server down in a finally block.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditTest;
import com.norvirix.twics.inventorymanager.ui.inventory_histories.list.GalviDorListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.inventory.edit.AttachmentGalleryHolder;
import app.inventory.show.AttachmentListHolder;
import app.sync2.SyncMode;
import app.utils.SyncScheduler;
import stubserver.StubServer;

/**
 * A stock's attachments stored on the server, from the program's start: the stock screen's card
 * shows each as a thumbnail of its own that a tap shows large; in the stock editor (the stock
 * screen's Edit) it can be picked and deleted, and the save's sync deletes it on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StockAttachmentsTest {

    /**
     * Shared by startServer, openShowWithAttachment and the server-side check in the delete test,
     * so the seeded user and the attachment lookup match.
     */
    static final String EMAIL = "attach@example.com";

    @Test
    public void storedAttachmentShowsOnTheStockScreenAndATapShowsItLarge() throws Exception {
        // The server is started outside the try so that the finally block always has a running
        // server to shut down.
        StubServer server = startServer();
        try {
            InventoryShowActivity show = openShowWithAttachment(server);
            AttachmentListHolder card = card(show);
            // The strip: the stock's own photo, then the attachment.
            assertEquals(2, card.binding.thumbnailContainer.getChildCount());
            // Index 1 skips the stock's own photo at index 0.
            View thumbnail = card.binding.thumbnailContainer.getChildAt(1);
            // layOut gives the screen a width of exactly 1080 pixels, so this asks for a thumbnail
            // narrower than 540 pixels and with a height that is already laid out.
            assertTrue("a thumbnail with room of its own", thumbnail.getWidth() < 1080 / 2 && thumbnail.getHeight() > 0);
            StartProgram.tapOnScreen(thumbnail);
            // The tap must switch the view model's displayMode to 1.
            assertEquals(1, ((InventoryShowViewModel) show.getViewModel()).displayMode);
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void storedAttachmentDeletedInTheEditorLeavesTheServer() throws Exception {
        StubServer server = startServer();
        try {
            InventoryShowActivity show = openShowWithAttachment(server);
            String commonId = show.stock.getCommonId();
            // performIdentifierAction returns true only when the Edit item was handled.
            assertTrue(show.binding.getTopAppBar().getMenu().performIdentifierAction(R.id.edit, 0));
            Intent editIntent = StartProgram.nextStarted(show);
            // The Intent the Edit item started is used to build and set up a real editor activity.
            InventoryEditActivity edit = Robolectric.buildActivity(InventoryEditActivity.class, editIntent).setup().get();
            RecyclerView form = edit.binding.recyclerView;
            // A one-element array lets the lambda below store the holder it finds, because lambdas
            // can only capture effectively final locals.
            AttachmentGalleryHolder[] row = new AttachmentGalleryHolder[1];
            GalviDorListTest.waitFor(() -> {
                // The form is laid out again on each poll, because the RecyclerView creates and
                // binds its children during layout.
                layOut(edit);
                for (int i = 0; i < form.getChildCount(); i++) {
                    RecyclerView.ViewHolder holder = form.getChildViewHolder(form.getChildAt(i));
                    // If several children match, the last one wins.
                    if (holder instanceof AttachmentGalleryHolder) row[0] = (AttachmentGalleryHolder) holder;
                }
                // The strip: the stock's photo, the stored attachment, the add tile.
                return row[0] != null && row[0].binding.container.getChildCount() == 3;
            });
            // Advances the main looper by one second so that delayed work posted by the form runs
            // before the taps.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            // Selects the stored attachment at index 1, between the photo at 0 and the add tile at
            // 2.
            StartProgram.tapOnScreen(row[0].binding.container.getChildAt(1));
            StartProgram.tapOnScreen(row[0].binding.deleteButton);
            androidx.fragment.app.DialogFragment confirm = (androidx.fragment.app.DialogFragment)
                    edit.getSupportFragmentManager().findFragmentByTag("InventoryEditActivity");
            assertNotNull("the delete asks first", confirm);
            View dialog = confirm.getDialog().getWindow().getDecorView();
            // The dialog's texts are the failure message, so a failure shows what the dialog held.
            assertTrue(StartProgram.texts(dialog).toString(), StartProgram.texts(dialog).contains(edit.getString(R.string.good_attachment_title)));
            StartProgram.tapText(dialog, edit.getString(R.string.delete));
            InventoryEditTest.clickSave(edit);
            InventoryEditTest.waitForFinish(edit);
            assertTrue("the editor saves and closes", edit.isFinishing());
            // The editor has already closed, so the sync is requested here and the test then polls
            // until the server lists no attachments for the stock.
            SyncScheduler.requestSync(edit, SyncMode.INCREMENTAL);
            GalviDorListTest.waitFor(() -> server.inventoryAttachmentIds(EMAIL, commonId).isEmpty());
        } finally {
            server.shutdown();
        }
    }

    /**
     * The user and the plan are added before startAndPointApp, and freshWorkManager runs after it,
     * so no sync work left over from an earlier test carries over.
     */
    static StubServer startServer() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, "secret1");
        server.setPlanForTest(EMAIL, "full_31_d");
        server.startAndPointApp();
        app.sync2.SyncTest.freshWorkManager();
        return server;
    }

    /**
     * From the start: a stock on the server, its screen opened; a PNG attached to it on the server
     * through the app's own API call; the screen reloaded as on its resume, and laid out.
     */
    static InventoryShowActivity openShowWithAttachment(StubServer server) throws Exception {
        // The stock is added on the server first, so the stock screen can open on a stock the
        // server knows.
        String commonId = GalviDorListTest.addStock(server, EMAIL, "Hex bolt M6", "15", null);
        InventoryShowActivity show = GalviDorListTest.openShow(EMAIL, "secret1", commonId);
        // The image is 60 by 40 pixels. PNG is lossless, so the quality of 100 has no effect on
        // the bytes.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The image is sent as a multipart form part with the field name and the file name shown,
        // and with the image/png media type.
        okhttp3.MultipartBody.Part part = okhttp3.MultipartBody.Part.Companion.createFormData("inventory_attachment[item_file]", "label.png",
                okhttp3.RequestBody.Companion.create(png.toByteArray(), okhttp3.MediaType.Companion.parse("image/png")));
        // The upload goes through the app's own API client, and the test fails at once if the
        // response is not successful.
        assertTrue(api.ApiClient.create("").uploadInventoryAttachment(commonId, part).execute().isSuccessful());
        show.refreshStock();
        // Scrolling to the top keeps adapter position 1 within reach, so card can find it.
        show.binding.recyclerView.scrollToPosition(0);
        GalviDorListTest.waitFor(() -> {
            layOut(show);
            // card returns null until position 1 is bound, so that check comes before the count of
            // two thumbnails (the photo plus the attachment).
            return card(show) != null && card(show).binding.thumbnailContainer.getChildCount() == 2;
        });
        // One more pass after the wait, so the thumbnails have their final sizes when the caller
        // measures them.
        layOut(show);
        return show;
    }

    /**
     * findViewHolderForAdapterPosition returns null when that position has no laid-out holder, and
     * the cast lets null through.
     */
    private static AttachmentListHolder card(InventoryShowActivity show) {
        return (AttachmentListHolder) show.binding.recyclerView.findViewHolderForAdapterPosition(1);
    }

    /**
     * Measures and lays out the whole window at an exact 1080 by 2340 pixels, so sizes and the hit
     * targets of taps are known.
     */
    private static void layOut(android.app.Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2340);
    }
}

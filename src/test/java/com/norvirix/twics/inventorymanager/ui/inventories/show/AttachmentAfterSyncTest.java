package com.norvirix.twics.inventorymanager.ui.inventories.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.inventory_histories.list.GalviDorListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import app.inventory.show.AttachmentListHolder;
import stubserver.StubServer;

/**
 * A stock's attachment that the device has only from the server (as after its sync, or on another
 * device), from the program's start: the stock screen's strip shows its image, a tap shows it large,
 * and a tap on the large image opens its url in the device's image viewer, which loads it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AttachmentAfterSyncTest {

    @Test
    public void storedAttachmentShowsAndOpens() throws Exception {
        StubServer server = StockAttachmentsTest.startServer();
        try {
            // An image viewer app on the device.
            android.content.ComponentName viewer = new android.content.ComponentName("com.example.viewer", "com.example.viewer.View");
            IntentFilter view = new IntentFilter(Intent.ACTION_VIEW, "image/*");
            view.addCategory(Intent.CATEGORY_DEFAULT);
            view.addDataScheme("http");
            android.content.pm.PackageManager pm = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager();
            Shadows.shadowOf(pm).addActivityIfNotPresent(viewer);
            Shadows.shadowOf(pm).addIntentFilterForActivity(viewer, view);

            InventoryShowActivity show = StockAttachmentsTest.openShowWithAttachment(server);
            AttachmentListHolder card = (AttachmentListHolder) show.binding.recyclerView.findViewHolderForAdapterPosition(1);
            ViewGroup thumbnail = (ViewGroup) card.binding.thumbnailContainer.getChildAt(1);
            GalviDorListTest.waitFor(() -> ((ImageView) thumbnail.getChildAt(0)).getDrawable() != null);
            StartProgram.tapOnScreen(thumbnail);
            GalviDorListTest.waitFor(() -> card.binding.photo.getDrawable() != null);
            StartProgram.tapOnScreen(card.binding.photo);
            Intent opened = StartProgram.nextStarted(show);
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            // The viewer loads the url as it is (no session cookie of the app).
            okhttp3.Response file = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(opened.getDataString()).build()).execute();
            assertEquals(200, file.code());
            assertTrue("the attachment's PNG", new String(file.body().bytes(), 1, 3, "ISO-8859-1").equals("PNG"));
        } finally {
            server.shutdown();
        }
    }
}

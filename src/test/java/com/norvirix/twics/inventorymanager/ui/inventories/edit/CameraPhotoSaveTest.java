/*
 * Checks that on a stored stock, a camera photo alone counts as a change: Save turns on, and
 * saving uploads the photo. The test seeds a user and one stock on a StubServer and fakes a device
 * that has a camera, the camera permission and an app that handles IMAGE_CAPTURE. It then opens
 * the stored editor and taps change-photo, then the menu's camera entry. It plays the camera app
 * by writing a PNG to the given uri and answering OK, taps Save, and polls the server for the
 * photo. The 3000dp-tall screen gives the form room to lay out its rows, which the holder search
 * needs.
 */
package com.norvirix.twics.inventorymanager.ui.inventories.edit;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;

import app.inventory.edit.AttachmentGalleryHolder;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

/**
 * A stored stock's editor, a photo taken with the camera and nothing else changed: Save lights up
 * and a finger on it sends the photo to the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class CameraPhotoSaveTest {

    @Test
    public void cameraPhotoAloneOnAStoredStockIsSaved() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.setPlanForTest("user@example.com", "standard");
        // LinkedHashMap hands serveStock the fields in insertion order, title first.
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("title", "Drill");
        fields.put("quantity", "5");
        // The returned id is used to look up the stock's photo on the server at the end.
        String id = StockChoiceOnlyChangeTest.serveStock(server, fields);
        // The device: a camera, its permission granted, and a camera app for IMAGE_CAPTURE.
        Context context = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Shadows.shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.camera.any", true);
        // The capture filter needs CATEGORY_DEFAULT, because an implicit IMAGE_CAPTURE intent only
        // resolves to activities whose filters include it.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        Shadows.shadowOf(context.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        Shadows.shadowOf(context.getPackageManager()).addIntentFilterForActivity(camera, capture);
        try {
            InventoryEditActivity edit = StockChoiceOnlyChangeTest.openStoredEditor(id);
            View save = edit.findViewById(R.id.action_save);
            // This is the baseline the photo must change: Save is off while the stock is
            // unchanged.
            assertFalse("Save is faded while nothing is changed", save.isEnabled());

            // The image row's change-photo button, then the photo menu's camera entry, by finger.
            RecyclerView form = edit.binding.recyclerView;
            View changePhoto = null;
            // findViewHolderForAdapterPosition returns null for rows that are not laid out, and
            // null fails the instanceof. The search therefore keeps the last laid-out image row.
            for (int i = 0; i < form.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder row = form.findViewHolderForAdapterPosition(i);
                if (row instanceof AttachmentGalleryHolder) changePhoto = ((AttachmentGalleryHolder) row).binding.changePhotoButton;
            }
            assertNotNull("the image row", changePhoto);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            StartProgram.tapOnScreen(changePhoto);
            // The photo menu is shown under the tag "InventoryEditActivity"; null here means the
            // tap opened nothing.
            app.dialog.ContentsDialogFragment menu = (app.dialog.ContentsDialogFragment)
                    edit.getSupportFragmentManager().findFragmentByTag("InventoryEditActivity");
            assertNotNull("the photo menu", menu);
            View menuRoot = menu.getDialog().getWindow().getDecorView();
            // The dialog's window is laid out before tapText searches it for the camera entry's
            // text.
            InventoryEditTest.layOut(menuRoot);
            StartProgram.tapText(menuRoot, edit.getString(R.string.camera));
            idle();

            // The camera app writes its photo to the uri it was given and answers OK.
            ShadowActivity.IntentForResult taking = Shadows.shadowOf(edit).getNextStartedActivityForResult();
            // Intents started for a result are drained until an IMAGE_CAPTURE one turns up.
            // Running out of intents leaves null, which fails the assertion below.
            while (taking != null && !MediaStore.ACTION_IMAGE_CAPTURE.equals(taking.intent.getAction())) {
                taking = Shadows.shadowOf(edit).getNextStartedActivityForResult();
            }
            assertNotNull("the camera app is started", taking);
            Uri output = taking.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            byte[] png = png();
            // Try-with-resources closes the stream, so the whole PNG is written before the result
            // is delivered.
            try (OutputStream out = edit.getContentResolver().openOutputStream(output)) {
                out.write(png);
            }
            // The result carries null data, because with EXTRA_OUTPUT the photo is read from the
            // uri.
            Shadows.shadowOf(edit).receiveResult(taking.intent, Activity.RESULT_OK, null);
            idle();
            InventoryEditTest.layOut(edit.getWindow().getDecorView());

            // Save is looked up again after the new layout pass, so its enabled state reflects the
            // photo.
            save = edit.findViewById(R.id.action_save);
            assertTrue("Save lights up with the camera photo", save.isEnabled());
            StartProgram.tapOnScreen(save);
            InventoryEditTest.waitForFinish(edit);
            assertTrue("the editor closes after saving", edit.isFinishing());
            app.sync2.SyncTest.settle();
            // Polls up to 300 times at 100 ms, about 30 seconds, while the server has no photo for
            // the stock.
            for (int i = 0; i < 300 && server.inventoryPhoto("user@example.com", id) == null; i++) {
                idle();
                Thread.sleep(100);
            }
            assertNotNull("the photo reaches the server", server.inventoryPhoto("user@example.com", id));
        } finally {
            app.sync2.SyncTest.settle();
            server.shutdown();
        }
    }

    /** A small real PNG. */
    static byte[] png() {
        // A 48x32 bitmap filled with one opaque color. PNG is lossless, so the quality of 100 has
        // no effect on it.
        Bitmap bitmap = Bitmap.createBitmap(48, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}

package com.norvirix.twics.inventorymanager.ui.inventories.edit;

import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;

import app.inventory.edit.AttachmentGalleryHolder;
import app.sync2.SyncMode;
import app.sync2.SyncTest;
import app.utils.SyncScheduler;
import preferences.AppPreferences;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

/**
 * A new stock with a photo taken by the camera app, from the program's start: home's "new" tile
 * opens the editor; the image row's change-photo button opens the photo menu; its camera entry
 * (camera permission granted) starts the camera app with the uri to write to; the photo written
 * there shows in the image row; saving stores it with the stock, the sync uploads it and the
 * device keeps it after the sync.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class InventoryEditPhotoTest {
    private static final String EMAIL = "user@example.com";

    @Test
    public void photoTakenInTheEditorReachesTheServer() throws Exception {
        StubServer server = startServer();
        Context context = RuntimeEnvironment.getApplication();
        // The device: a camera, its permission granted, and a camera app for IMAGE_CAPTURE.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Shadows.shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.camera.any", true);
        android.content.ComponentName camera = new android.content.ComponentName("com.example.camera", "com.example.camera.Capture");
        Shadows.shadowOf(context.getPackageManager()).addActivityIfNotPresent(camera);
        android.content.IntentFilter capture = new android.content.IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        Shadows.shadowOf(context.getPackageManager()).addIntentFilterForActivity(camera, capture);
        try {
            HomeActivity home = logInAndFirstSync(context);

            InventoryEditActivity edit = InventoryEditTest.openNewStockEditor(home);
            InventoryEditViewModel model = (InventoryEditViewModel) edit.getViewModel();
            RecyclerView form = edit.binding.recyclerView;
            InventoryEditTest.layOut(form);
            AttachmentGalleryHolder imageRow = null;
            EditText title = null;
            EditText quantity = null;
            for (int i = 0; i < form.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder row = form.findViewHolderForAdapterPosition(i);
                if (row instanceof AttachmentGalleryHolder) {
                    imageRow = (AttachmentGalleryHolder) row;
                } else if (row instanceof app.inventory.edit.EditFocusBinder) {
                    title = ((app.inventory.edit.EditFocusBinder) row).binding.inputEdit;
                } else if (row instanceof app.inventory.edit.EditDropdownBinder) {
                    quantity = ((app.databinding.InventoryEditBinding6) ((app.inventory.edit.EditDropdownBinder) row).binding).nameInput;
                }
            }
            assertNotNull("the image row", imageRow);
            assertEquals(edit.getString(R.string.displayTextNotSet), imageRow.binding.changePhotoButton.getText().toString());
            title.requestFocus();
            title.setText("Hex bolt M6");
            quantity.requestFocus();
            quantity.setText("12");
            idle();

            // The image row's change-photo button: the photo menu; its camera entry.
            pickFromPhotoMenu(edit, imageRow, R.string.camera);

            // The camera app is started for a result with the uri to write the photo to.
            ShadowActivity.IntentForResult taking = Shadows.shadowOf(edit).getNextStartedActivityForResult();
            StringBuilder started = new StringBuilder();
            while (taking != null && !MediaStore.ACTION_IMAGE_CAPTURE.equals(taking.intent.getAction())) {
                started.append(taking.intent).append(' ');
                taking = Shadows.shadowOf(edit).getNextStartedActivityForResult();
            }
            assertNotNull("the camera app is started; started: " + started, taking);
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, taking.intent.getAction());
            Uri output = taking.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            assertNotNull(output);
            byte[] png = png(48, 32);
            try (OutputStream out = edit.getContentResolver().openOutputStream(output)) {
                out.write(png);
            }
            Shadows.shadowOf(edit).receiveResult(taking.intent, Activity.RESULT_OK, null);
            idle();

            // The photo shows in the image row.
            assertNotNull("the taken photo is the stock's new photo", model.getNewPhotoFile().getValue());
            InventoryEditTest.layOut(form);
            imageRow = null;
            for (int i = 0; i < form.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder row = form.findViewHolderForAdapterPosition(i);
                if (row instanceof AttachmentGalleryHolder) imageRow = (AttachmentGalleryHolder) row;
            }
            assertEquals(edit.getString(R.string.exceptionCameraPermissionFront), imageRow.binding.changePhotoButton.getText().toString());
            assertTrue("the delete button is on", imageRow.binding.deleteButton.isEnabled());

            // Saving stores the photo with the stock; the sync uploads it.
            saveAndAwaitClose(edit);
            assertTrue("the editor closes after saving", edit.isFinishing());
            List<Stock> saved = Stock.findMultiByTitle(edit, "Hex bolt M6");
            assertEquals(1, saved.size());
            String commonId = saved.get(0).getCommonId();
            SyncScheduler.requestSync(context, SyncMode.INCREMENTAL);
            waitFor(() -> server.inventoryPhoto(EMAIL, commonId) != null);
            byte[] uploaded = server.inventoryPhoto(EMAIL, commonId);
            // Once the syncs (the save's own and this one) have settled, the stock as stored on the
            // device still has its photo: the uploaded one, as downloaded from the server's item_image.
            settle();
            Stock synced = Stock.get(context, commonId);
            assertNotNull("the stock has its photo", synced.getPhotoFile(context));
            assertArrayEquals(java.nio.file.Files.readAllBytes(synced.getPhotoFile(context).toPath()), uploaded);
        } finally {
            server.shutdown();
        }
    }

    /**
     * The photo menu's album entry: the media picker's answer (a picked PNG) is imported as a new
     * attachment of the stock, shown in the image row's strip; saving uploads it to the stock's
     * attachments on the server.
     */
    @Test
    public void photoPickedFromTheAlbumReachesTheServer() throws Exception {
        StubServer server = startServer();
        Context context = RuntimeEnvironment.getApplication();
        try {
            HomeActivity home = logInAndFirstSync(context);

            InventoryEditActivity edit = InventoryEditTest.openNewStockEditor(home);
            InventoryEditViewModel model = (InventoryEditViewModel) edit.getViewModel();
            RecyclerView form = edit.binding.recyclerView;
            InventoryEditTest.layOut(form);
            AttachmentGalleryHolder imageRow = null;
            for (int i = 0; i < form.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder row = form.findViewHolderForAdapterPosition(i);
                if (row instanceof AttachmentGalleryHolder) imageRow = (AttachmentGalleryHolder) row;
                EditText input = row instanceof app.inventory.edit.EditFocusBinder ? ((app.inventory.edit.EditFocusBinder) row).binding.inputEdit
                        : row instanceof app.inventory.edit.EditDropdownBinder ? ((app.databinding.InventoryEditBinding6) ((app.inventory.edit.EditDropdownBinder) row).binding).nameInput : null;
                if (input != null) {
                    input.requestFocus();
                    input.setText(row instanceof app.inventory.edit.EditFocusBinder ? "Hinge 40" : "3");
                }
            }
            idle();
            // The editor's start load (InventoryEditLoadCoroutine) sets the attachments from the device, then again once
            // the server has answered, with the list it read before asking: a pick that lands before it ends is dropped.
            kotlinx.coroutines.Job load = kotlinx.coroutines.JobKt.getJob(androidx.lifecycle.ViewModelKt.getViewModelScope(model).getCoroutineContext());
            waitFor(() -> !load.getChildren().iterator().hasNext());
            pickFromPhotoMenu(edit, imageRow, R.string.good_album);

            // The media picker is started; it answers with the picked image.
            // (Robolectric hands the activities started for a result back newest first.)
            ShadowActivity.IntentForResult picker = Shadows.shadowOf(edit).getNextStartedActivityForResult();
            assertNotNull("the media picker is started", picker);
            java.io.File picked = new java.io.File(context.getCacheDir(), "hinge.png");
            byte[] png = png(40, 40);
            java.nio.file.Files.write(picked.toPath(), png);
            Shadows.shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
            idle();
            assertEquals("picked through " + picker.intent, 1, model.getAttachments().getValue().size());
            InventoryEditTest.layOut(form);
            // The strip: the main photo, the picked image, the add tile.
            assertEquals(3, imageRow.binding.container.getChildCount());

            saveAndAwaitClose(edit);
            assertTrue("the editor closes after saving; toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
                    + " valid=" + model.isValid().getValue() + " changed=" + model.isChanged().getValue()
                    + " dialogs=" + edit.getSupportFragmentManager().getFragments(), edit.isFinishing());
            List<Stock> saved = Stock.findMultiByTitle(edit, "Hinge 40");
            assertEquals(1, saved.size());
            String commonId = saved.get(0).getCommonId();
            SyncScheduler.requestSync(context, SyncMode.INCREMENTAL);
            waitFor(() -> !server.inventoryAttachmentIds(EMAIL, commonId).isEmpty());
            settle();
        } finally {
            server.shutdown();
        }
    }

    /** A started server with the user on a paid plan; a fresh WorkManager; a validated network. */
    private static StubServer startServer() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, "secret1");
        server.setPlanForTest(EMAIL, "standard");
        server.startAndPointApp();
        SyncTest.freshWorkManager();
        StartProgram.validatedNetwork();
        return server;
    }

    /** Logged in from the start; home's "sync required" dialog: its OK runs the first sync. */
    private static HomeActivity logInAndFirstSync(Context context) throws Exception {
        HomeActivity home = StartProgram.logInToHome(EMAIL, "secret1");
        androidx.fragment.app.DialogFragment confirm = (androidx.fragment.app.DialogFragment)
                home.getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment");
        assertNotNull("home asks for the first sync", confirm);
        ((androidx.appcompat.app.AlertDialog) confirm.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> AppPreferences.getPreferences(context).getBoolean("HAS_INITIAL_SYNC", false));
        settle();
        return home;
    }

    /** The image row's change-photo button opens the photo menu; its entry showing the text is tapped. */
    private static void pickFromPhotoMenu(InventoryEditActivity edit, AttachmentGalleryHolder imageRow, int entryText) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        imageRow.binding.changePhotoButton.performClick();
        idle();
        app.dialog.ContentsDialogFragment menu = (app.dialog.ContentsDialogFragment)
                edit.getSupportFragmentManager().findFragmentByTag("InventoryEditActivity");
        assertNotNull("the photo menu", menu);
        InventoryEditTest.layOut(menu.getDialog().getWindow().getDecorView());
        View entry = clickableWithText(menu.getDialog().getWindow().getDecorView(), edit.getString(entryText));
        assertNotNull(InventoryEditTest.describeTree(menu.getDialog().getWindow().getDecorView(), ""), entry);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        entry.performClick();
        idle();
    }

    /** The editor's save action, then a wait (up to ~10 s) for the editor to close. */
    static void saveAndAwaitClose(InventoryEditActivity edit) throws InterruptedException {
        InventoryEditTest.clickSave(edit);
        for (int i = 0; i < 200 && !edit.isFinishing(); i++) {
            idle();
            Thread.sleep(50);
        }
    }

    interface Check {
        boolean done() throws Exception;
    }

    /** Waits (up to 60 s) for what a background job gives. */
    private static void waitFor(Check check) throws Exception {
        for (int i = 0; i < 600 && !check.done(); i++) {
            idle();
            Thread.sleep(100);
        }
        assertTrue("timed out waiting", check.done());
    }

    /** Waits until no sync work is queued or running for a second, so none runs on into the next test. */
    private static void settle() throws Exception {
        androidx.work.WorkManager workManager = androidx.work.WorkManager.getInstance(RuntimeEnvironment.getApplication());
        int quiet = 0;
        for (int i = 0; i < 600 && quiet < 10; i++) {
            idle();
            List<?> active = (List<?>) SyncScheduler.getWorkInfos(workManager,
                    java.util.Arrays.asList(androidx.work.WorkInfo.State.ENQUEUED, androidx.work.WorkInfo.State.RUNNING),
                    SyncMode.getNames()).get();
            quiet = active == null || active.isEmpty() ? quiet + 1 : 0;
            Thread.sleep(100);
        }
    }

    /** A small real PNG of the given size. */
    private static byte[] png(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The view showing text, or its nearest ancestor that takes clicks. */
    private static View clickableWithText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View v = view;
            while (v != null && !v.hasOnClickListeners()) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            return v;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickableWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

package com.norvirix.twics.inventorymanager.ui.imagerecognition;

import static com.norvirix.twics.inventorymanager.StartProgram.openTileSheet;
import static com.norvirix.twics.inventorymanager.StartProgram.pickSheetRow;
import static com.norvirix.twics.inventorymanager.StartProgram.click;
import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static com.norvirix.twics.inventorymanager.StartProgram.logInToHome;
import static com.norvirix.twics.inventorymanager.StartProgram.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.databinding.ImageRecognitionBinding;
import stubserver.StubServer;

/**
 * Text recognition from a photo, from the program's start: home's "new" tile, its "ocr" entry opens
 * the stock editor, which opens the recognition screen at once; a photo is chosen from the gallery
 * and read (ML Kit's text recognition is a plain stand-in that finds no text, which the screen says);
 * the values are handed back, and the stock editor takes the photo as the new stock's photo.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = ImageRecognitionMlTest.ShadowExifInterface.class)
public class ImageRecognitionMlTest {

    /**
     * The host's part: android.media.ExifInterface(FileDescriptor) duplicates a seekable descriptor
     * with Os.dup, which gives null on Robolectric's JVM host; this one reads the photo's attributes
     * from the descriptor's stream with the framework's own InputStream reader.
     */
    @org.robolectric.annotation.Implements(android.media.ExifInterface.class)
    public static class ShadowExifInterface {
        @org.robolectric.annotation.RealObject
        android.media.ExifInterface real;
        android.media.ExifInterface read;

        @org.robolectric.annotation.Implementation
        protected void __constructor__(java.io.FileDescriptor descriptor) throws java.io.IOException {
            read = new android.media.ExifInterface(new java.io.FileInputStream(descriptor));
        }

        @org.robolectric.annotation.Implementation
        protected int getAttributeInt(String tag, int defaultValue) {
            if (read != null) {
                return read.getAttributeInt(tag, defaultValue);
            }
            return org.robolectric.shadow.api.Shadow.directlyOn(real, android.media.ExifInterface.class, "getAttributeInt",
                    org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, tag),
                    org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, defaultValue));
        }
    }

    static final String EMAIL = "user@example.com";

    @Test
    public void photoFromTheGalleryComesBackToTheStockEditor() throws Exception {
        // The host's part: reading the chosen photo goes through file descriptors, which Robolectric
        // duplicates and closes by reflection into java.io.FileDescriptor; the JVM must open java.io
        // to it (surefire's --add-opens java.base/java.io=ALL-UNNAMED in the pom).
        org.junit.Assume.assumeTrue("java.io is opened to the tests",
                Object.class.getModule().isOpen("java.io", ImageRecognitionMlTest.class.getModule()));
        StubServer server = new StubServer();
        server.addUser(EMAIL, "secret1", "Taro", "Acme");
        // Text recognition is a paid function: this test's own plan.
        server.setPlanForTest(EMAIL, "full_31_d");
        server.startAndPointApp();
        try {
            HomeActivity home = logInToHome(EMAIL, "secret1");
            openTileSheet(home, "new");
            pickSheetRow(home, "ocr");
            Intent editIntent = nextStarted(home);
            assertEquals(InventoryEditActivity.class.getName(), editIntent.getComponent().getClassName());
            InventoryEditActivity edit = Robolectric.buildActivity(InventoryEditActivity.class, editIntent).setup().get();
            Intent recognitionIntent = nextStarted(edit);
            assertNotNull("the editor opens the recognition at once", recognitionIntent);
            assertEquals(ImageRecognitionMlActivity.class.getName(), recognitionIntent.getComponent().getClassName());
            ImageRecognitionMlActivity screen = Robolectric.buildActivity(ImageRecognitionMlActivity.class, recognitionIntent).setup().get();
            // A moment passes: the screen is laid out (the photo is sized to its frame).
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));

            // The hint dialog: its OK chooses a photo from the gallery.
            DialogFragment hint = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("ImageRecognitionMlActivity");
            assertNotNull("the hint shows", hint);
            View hintView = hint.getDialog() != null ? hint.getDialog().getWindow().getDecorView() : hint.requireView();
            click(hintView, screen.getString(R.string.dialog_ok));
            Intent gallery = nextStarted(screen);
            assertNotNull("the gallery opens", gallery);
            assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());

            File photo = new File(screen.getCacheDir(), "label.png");
            Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Shadows.shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

            // The photo is read: the stand-in finds no text, and the screen says so.
            ImageRecognitionBinding binding = (ImageRecognitionBinding) screen.binding;
            String noText = screen.getString(R.string.image_recognition_ml_loading_layout);
            for (int i = 0; i < 100 && !noText.contentEquals(binding.loadingLayout.getText()); i++) {
                idle();
                Thread.sleep(50);
            }
            assertEquals(noText, binding.loadingLayout.getText().toString());

            // The values go back: the form's stock with the photo it was read from.
            binding.topLayout.performClick();
            idle();
            assertTrue("the screen closes with the values", screen.isFinishing());
            assertEquals(Activity.RESULT_OK, Shadows.shadowOf(screen).getResultCode());
            Intent result = Shadows.shadowOf(screen).getResultIntent();
            assertNotNull(result.getSerializableExtra("RECOGNIZED_STOCK"));

            // The editor takes them: the photo becomes the new stock's photo.
            InventoryEditViewModel form = (InventoryEditViewModel) edit.getViewModel();
            int before = form.getAttachments().getValue() == null ? 0 : form.getAttachments().getValue().size();
            Shadows.shadowOf(edit).receiveResult(recognitionIntent, Activity.RESULT_OK, result);
            idle();
            assertEquals(before + 1, form.getAttachments().getValue().size());
        } finally {
            server.shutdown();
        }
    }
}

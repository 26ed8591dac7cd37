package com.norvirix.twics.inventorymanager.ui.imagerecognition;

import static com.norvirix.twics.inventorymanager.StartProgram.logInToHome;
import static com.norvirix.twics.inventorymanager.StartProgram.nextStarted;
import static com.norvirix.twics.inventorymanager.StartProgram.openTileSheet;
import static com.norvirix.twics.inventorymanager.StartProgram.pickSheetRow;
import static com.norvirix.twics.inventorymanager.StartProgram.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.DialogFragment;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.StubServer;

/**
 * Text recognition's hint says "close this to take one with the camera": for a person who has already
 * allowed the camera, its Close opens the camera (it asked for the permission only, and did nothing once
 * it was granted).
 */
@RunWith(RobolectricTestRunner.class)
public class ImageRecognitionCameraS13r1Test {

    @Test
    public void closeOfTheHintOpensTheCameraWhenItIsAllowed() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1", "Taro", "Acme");
        server.setPlanForTest("user@example.com", "full_31_d");
        server.startAndPointApp();
        try {
            HomeActivity home = logInToHome("user@example.com", "secret1");
            Shadows.shadowOf(home.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
            openTileSheet(home, "new");
            pickSheetRow(home, "ocr");
            InventoryEditActivity edit = Robolectric.buildActivity(InventoryEditActivity.class, nextStarted(home)).setup().get();
            Intent recognition = nextStarted(edit);
            assertEquals(ImageRecognitionMlActivity.class.getName(), recognition.getComponent().getClassName());
            ImageRecognitionMlActivity screen = Robolectric.buildActivity(ImageRecognitionMlActivity.class, recognition).setup().get();
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));

            DialogFragment hint = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("ImageRecognitionMlActivity");
            tapText(hint.getDialog().getWindow().getDecorView(), screen.getString(R.string.close_dialog));
            Intent camera = nextStarted(screen);
            assertNotNull("the camera opens", camera);
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        } finally {
            server.shutdown();
        }
    }
}

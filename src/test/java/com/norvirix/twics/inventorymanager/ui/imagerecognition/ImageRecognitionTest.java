/*
 * Exercises the text recognition screen, reached from home's "new" tile and its "ocr" row through
 * the stock editor, which starts the recognition screen as soon as it is set up. server() must run
 * first, because the login goes to the stub server it starts with a full_31_d plan.
 * openRecognition logs in, may grant the camera permission, builds each started activity by hand,
 * and idles 200 ms so posted work can run. One test taps the hint dialog's Close and expects a
 * camera capture intent; the other dismisses the hint, taps the toolbar's back button and expects
 * the screen to finish.
 */
package com.norvirix.twics.inventorymanager.ui.imagerecognition;

import static com.norvirix.twics.inventorymanager.StartProgram.logInToHome;
import static com.norvirix.twics.inventorymanager.StartProgram.nextStarted;
import static com.norvirix.twics.inventorymanager.StartProgram.openTileSheet;
import static com.norvirix.twics.inventorymanager.StartProgram.pickSheetRow;
import static com.norvirix.twics.inventorymanager.StartProgram.idle;
import static com.norvirix.twics.inventorymanager.StartProgram.tapOnScreen;
import static com.norvirix.twics.inventorymanager.StartProgram.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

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
 * Text recognition from a photo. The hint says "close this to take one with the camera": for a person who has already
 * allowed the camera, its Close opens the camera. The toolbar's back arrow takes a finger's tap and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageRecognitionTest {

    /** Home's "new" tile, its "ocr" entry, the stock editor that opens the recognition at once. */
    static ImageRecognitionMlActivity openRecognition(boolean cameraAllowed) throws Exception {
        HomeActivity home = logInToHome("user@example.com", "secret1");
        if (cameraAllowed) {
            // Granted on the application before the tile is opened, so the permission already
            // holds for the whole flow.
            Shadows.shadowOf(home.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        }
        openTileSheet(home, "new");
        pickSheetRow(home, "ocr");
        // Robolectric only records started intents, so the editor and then the recognition screen
        // are built from them; setup takes each one through create, start and resume.
        InventoryEditActivity edit = Robolectric.buildActivity(InventoryEditActivity.class, nextStarted(home)).setup().get();
        Intent recognition = nextStarted(edit);
        assertEquals(ImageRecognitionMlActivity.class.getName(), recognition.getComponent().getClassName());
        ImageRecognitionMlActivity screen = Robolectric.buildActivity(ImageRecognitionMlActivity.class, recognition).setup().get();
        // Advances the main looper's clock by 200 ms so that posted and delayed work runs before
        // the caller looks for the hint.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        return screen;
    }

    static StubServer server() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1", "Taro", "Acme");
        // The plan is set before startAndPointApp, so it is already in place when the app logs in.
        server.setPlanForTest("user@example.com", "full_31_d");
        server.startAndPointApp();
        return server;
    }

    @Test
    public void closeOfTheHintOpensTheCameraWhenItIsAllowed() throws Exception {
        StubServer server = server();
        try {
            ImageRecognitionMlActivity screen = openRecognition(true);
            // The hint is found under a tag equal to the activity's simple class name.
            DialogFragment hint = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("ImageRecognitionMlActivity");
            // tapText finds the Close button in the dialog's window by its label.
            tapText(hint.getDialog().getWindow().getDecorView(), screen.getString(R.string.close_dialog));
            Intent camera = nextStarted(screen);
            assertNotNull("the camera opens", camera);
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void backArrowOfTheToolbarClosesTheScreen() throws Exception {
        StubServer server = server();
        try {
            ImageRecognitionMlActivity screen = openRecognition(false);
            DialogFragment hint = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("ImageRecognitionMlActivity");
            // idle completes the dismiss before the toolbar is tapped.
            hint.dismiss();
            idle();
            View back = navigationButton(screen.binding.toolbar);
            assertNotNull("the toolbar has its back arrow", back);
            tapOnScreen(back);
            assertTrue("the screen closes", screen.isFinishing());
        } finally {
            server.shutdown();
        }
    }

    /** The toolbar's navigation (back) button, or null when it has none. */
    public static View navigationButton(android.view.ViewGroup toolbar) {
        // Only direct children are checked, in order, and the first ImageButton found is returned.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        return null;
    }
}

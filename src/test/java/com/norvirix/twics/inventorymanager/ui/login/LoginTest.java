package com.norvirix.twics.inventorymanager.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.StubServer;

/** Log in with e-mail and password from the program's start: the replacement server signs in and home opens. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void logInReachesHome() throws Exception {
        StubServer server = new StubServer();
        server.addUser("user@example.com", "secret1");
        server.startAndPointApp();
        try {
            Activity activity = StartProgram.launch();
            View root = activity.getWindow().getDecorView();
            type(root, activity.getString(R.string.signup_label_email), "user@example.com");
            type(root, activity.getString(R.string.signup_label_password), "secret1");
            click(root, activity.getString(R.string.login_action));
            Intent next = null;
            for (int i = 0; i < 100 && next == null; i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                next = Shadows.shadowOf(activity).getNextStartedActivity();
                if (next == null) {
                    Thread.sleep(50);
                }
            }
            assertNotNull(next);
            assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            server.shutdown();
        }
    }

    private static void type(View view, String hint, String text) {
        if (view instanceof EditText && hint.contentEquals(((EditText) view).getHint())) {
            ((EditText) view).setText(text);
        }
        forChildren(view, child -> type(child, hint, text));
    }

    private static void click(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            view.performClick();
        }
        forChildren(view, child -> click(child, label));
    }

    private static void forChildren(View view, java.util.function.Consumer<View> action) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                action.accept(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

package com.norvirix.twics.inventorymanager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubserver.StubServer;

/**
 * The start command (README): Robolectric, the app's host, creates the Application from the
 * manifest, then the LAUNCHER activity through its launcher intent, and this prints what the
 * screen shows. Run with {@code mvn -q test -Dtest=StartProgram}. The replacement server
 * (stubs/server) runs in-process on a loopback port with one user, start.email / start.password
 * (system properties), and the app's base URL points at it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer();
        server.addUser(System.getProperty("start.email", "user@example.com"),
                System.getProperty("start.password", "password"));
        server.startAndPointApp();
        try {
            Activity activity = launch();
            System.out.println(describe(activity));
        } finally {
            server.shutdown();
        }
    }

    /** Creates, starts and resumes the activity that the manifest names as LAUNCHER. */
    public static Activity launch() throws Exception {
        // A new start of the program is a new process: the signed-in user (AppConfig) and the API
        // client are read again from what is saved, not kept from an earlier start or test.
        app.binding.AppConfig.INSTANCE.loaded = false;
        api.ApiClientCache.client = null;
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** One line per visible view that shows text or takes input: its kind and its text. */
    static String describe(Activity activity) {
        StringBuilder out = new StringBuilder("Screen: " + activity.getClass().getSimpleName() + "\n");
        describe(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String kind = view.getClass().getSimpleName();
            String shown = text.getText().toString();
            if (view instanceof EditText && shown.isEmpty() && text.getHint() != null) {
                shown = "(hint) " + text.getHint();
            }
            if (view instanceof Checkable) {
                shown = (((Checkable) view).isChecked() ? "[x] " : "[ ] ") + shown;
            }
            if (!shown.isEmpty() || view instanceof EditText) {
                out.append("  ").append(kind).append(": ").append(shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), out);
            }
        }
    }

    /** Types text into the EditText whose hint is the given one, anywhere under the view. */
    public static void type(View view, String hint, String text) {
        if (view instanceof EditText && hint.contentEquals(((EditText) view).getHint())) {
            ((EditText) view).setText(text);
        }
        forChildren(view, child -> type(child, hint, text));
    }

    /** Clicks the TextView (or button) that shows the given label, anywhere under the view. */
    public static void click(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            view.performClick();
        }
        forChildren(view, child -> click(child, label));
    }

    public static void forChildren(View view, java.util.function.Consumer<View> action) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                action.accept(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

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

import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;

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

    /**
     * Taps a view of a screen after its bindings ran, as a user can: the view must take taps (a scan
     * screen's bottom row and button do once something is scanned); clicks within 500 ms of the last
     * are dropped.
     */
    public static void tap(androidx.databinding.ViewDataBinding binding, View view) {
        idle();
        binding.executePendingBindings();
        org.junit.Assert.assertTrue("the view takes taps", view.isClickable());
        android.os.SystemClock.sleep(600);
        view.performClick();
        idle();
    }

    /**
     * A finger's tap (down, then up) at the middle of a shown view, sent to its window's root at the
     * view's place in that window, so the tap reaches whatever a person would hit there.
     */
    public static void tapOnScreen(View view) {
        org.junit.Assert.assertTrue("the view is shown", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
        view.getRootView().dispatchTouchEvent(down);
        view.getRootView().dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** A finger's tap on the shown text view (or button) with the text, anywhere under root, once it shows (up to 10 s). */
    public static void tapText(View root, String text) {
        View[] found = new View[1];
        findShownText(root, text, found);
        for (int i = 0; i < 200 && found[0] == null; i++) {
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            findShownText(root, text, found);
        }
        org.junit.Assert.assertNotNull("\"" + text + "\" is shown", found[0]);
        tapOnScreen(found[0]);
    }

    private static void findShownText(View view, String text, View[] found) {
        if (found[0] == null && view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            found[0] = view;
        }
        forChildren(view, child -> findShownText(child, text, found));
    }

    /** The texts of the visible text views under view, in order. */
    public static java.util.List<String> texts(View view) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(String.valueOf(((TextView) view).getText()));
        }
        forChildren(view, child -> texts.addAll(texts(child)));
        return texts;
    }

    /** The texts of the dialog shown last (title, message, buttons), while it shows. */
    public static java.util.List<String> dialogTexts() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : new java.util.ArrayList<>();
    }

    public static void forChildren(View view, java.util.function.Consumer<View> action) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                action.accept(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Waits (rounds of idle + 50 ms) until the list's adapter has at least count items; the
     * caller asserts the count it expects.
     */
    public static void waitForItems(androidx.recyclerview.widget.RecyclerView list, int count, int rounds)
            throws InterruptedException {
        for (int i = 0; i < rounds && list.getAdapter().getItemCount() < count; i++) {
            idle();
            Thread.sleep(50);
        }
    }

    /**
     * Waits as {@link #waitForItems} does, runs what is queued, then measures and lays the list out
     * at 1080x2000 so that its row views exist (the caller asserts the count it expects).
     */
    public static void waitAndLayOut(androidx.recyclerview.widget.RecyclerView list, int count, int rounds)
            throws InterruptedException {
        waitForItems(list, count, rounds);
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
    }

    /**
     * Leaves the screen with the back key and hands what it set as its result to the activity that
     * started it (with the intent it was started by), as the system does.
     */
    public static void backWithResult(androidx.activity.ComponentActivity screen, Activity caller, Intent started) {
        screen.onBackPressed();
        idle();
        org.junit.Assert.assertTrue(screen.isFinishing());
        Shadows.shadowOf(caller).receiveResult(started, Shadows.shadowOf(screen).getResultCode(), Shadows.shadowOf(screen).getResultIntent());
        idle();
    }

    /** Runs what the main looper has queued now. */
    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits (up to 10 s) for the next screen the activity starts (Robolectric records them app-wide);
     * the permission requests that screens make on their own are skipped.
     */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            idle();
            next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next != null && android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                next = null;
                continue;
            }
            if (next == null) {
                Thread.sleep(50);
            }
        }
        return next;
    }

    /** The BHT handheld's scan: the code's keys, then Enter, into its panel's input field (edit1), which is returned. */
    public static EditText bhtRead(Activity activity, String code) {
        EditText field = activity.findViewById(R.id.edit1);
        org.junit.Assert.assertNotNull("the BHT panel's field", field);
        field.setText(code);
        field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        return field;
    }

    /** From the program's start: logs in on the login form and returns the intent login starts (home). */
    public static Intent logIn(String email, String password) throws Exception {
        Activity login = launch();
        // An earlier test's background request (on a device, another process) can reload that test's
        // signed-in user between launch's reset and the login screen's start; this test's own data
        // holds no user then, so the start is made again (the screen it opened is dropped).
        for (int i = 0; i < 3 && login.isFinishing() && android.text.TextUtils.isEmpty(account.UserInfoStore.getUserId(login)); i++) {
            while (Shadows.shadowOf(login).getNextStartedActivity() != null) {
                // drop it
            }
            login = launch();
        }
        View root = login.getWindow().getDecorView();
        type(root, login.getString(R.string.signup_label_email), email);
        type(root, login.getString(R.string.signup_label_password), password);
        click(root, login.getString(R.string.login_action));
        Intent next = nextStarted(login);
        org.junit.Assert.assertNotNull("a screen is started", next);
        org.junit.Assert.assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Logs in from the program's start and opens home from the intent login starts. */
    public static HomeActivity logInToHome(String email, String password) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, logIn(email, password)).setup().get();
        idle();
        return home;
    }

    /**
     * The host's part: a device online has a validated internet network. Robolectric's default
     * network lacks it, so the app counts as offline and WorkManager's CONNECTED constraint waits for ever.
     */
    public static void validatedNetwork() {
        android.net.ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        org.robolectric.shadows.ShadowNetworkCapabilities shadow = Shadows.shadowOf(caps);
        shadow.addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        shadow.addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadow.addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadow.addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
        shadow.addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING);
        android.net.Network network = cm.getActiveNetwork();
        Shadows.shadowOf(cm).setNetworkCapabilities(network, caps);
        for (android.net.ConnectivityManager.NetworkCallback callback : Shadows.shadowOf(cm).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(network, caps);
        }
    }

    /** The first ListView under the view, or null. */
    public static android.widget.ListView findListView(View view) {
        if (view instanceof android.widget.ListView) {
            return (android.widget.ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.ListView found = findListView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps home's menu tile of the action ("stocktake", "in", ...) as bound by its adapter; returns what it starts. */
    public static Intent tapTile(HomeActivity home, String action) throws InterruptedException {
        openTileSheet(home, action);
        return nextStarted(home);
    }

    /** Taps home's menu tile of an action that opens an action sheet ("new", "batch", ...) instead of a screen. */
    public static void openTileSheet(HomeActivity home, String action) {
        while (Shadows.shadowOf(home).getNextStartedActivity() != null) {
            // drop what home started on its own
        }
        int position = home.findItemPosition(action);
        org.junit.Assert.assertTrue(action, position >= 0);
        androidx.recyclerview.widget.RecyclerView list = home.binding.itemList;
        app.home.HomeHeaderViewHolder tile = (app.home.HomeHeaderViewHolder)
                home.adapter.createViewHolder(list, home.adapter.getItemViewType(position));
        home.adapter.bindViewHolder(tile, position);
        tile.itemBinding.executePendingBindings();
        // The tile ignores taps within 600 ms of the clock's start.
        android.os.SystemClock.sleep(1000);
        tile.itemBinding.getRoot().performClick();
        idle();
    }

    /** The action sheet that the activity shows (the last one added), or null when none is open. */
    public static com.norvirix.twics.inventorymanager.dialog.ActionSheet openSheet(androidx.fragment.app.FragmentActivity activity) {
        com.norvirix.twics.inventorymanager.dialog.ActionSheet sheet = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.norvirix.twics.inventorymanager.dialog.ActionSheet) {
                sheet = (com.norvirix.twics.inventorymanager.dialog.ActionSheet) f;
            }
        }
        return sheet;
    }

    /** Taps the row of the tag in the action sheet that the activity shows. */
    public static void pickSheetRow(androidx.fragment.app.FragmentActivity activity, String tag) {
        com.norvirix.twics.inventorymanager.dialog.ActionSheet sheet = openSheet(activity);
        org.junit.Assert.assertNotNull("an action sheet is open", sheet);
        int row = -1;
        for (int i = 0; i < sheet.getMenus().size(); i++) {
            if (tag.equals(sheet.getMenus().get(i).tag)) {
                row = i;
            }
        }
        org.junit.Assert.assertTrue("the sheet has " + tag, row >= 0);
        findListView(sheet.requireView()).performItemClick(null, row, row);
        idle();
    }
    /** Taps home's Menu image (its click sets isRefreshing): home's menu opens as an action sheet. */
    public static void openHomeMenu(HomeActivity home) {
        home.binding.iconImage.performClick();
        idle();
    }
}

package com.norvirix.twics.inventorymanager.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.TestWorkerBuilder;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.StartProgram;
import com.norvirix.twics.inventorymanager.ui.home.HomeActivity;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubserver.StubServer;

/**
 * The daily worker that the program's start schedules ("ZaicoDailyWorker", every 24 hours): run as
 * WorkManager runs it, it checks the session, fetches the subscriptions and, for a trial with 3 or
 * 7 days left, posts the trial-ending notification. The plan is the server's: free unless the
 * test sets a trial.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyWorkerTest {

    static final String EMAIL = "daily@example.com";
    static final String PASSWORD = "secret1";

    @Test
    public void trialWithSevenDaysLeftIsNotified() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, PASSWORD);
        server.setTrialForTest(EMAIL, "lite_trial", 7);
        server.startAndPointApp();
        try {
            logIn();
            Context context = RuntimeEnvironment.getApplication();
            // The start scheduled the daily work once, every 24 hours.
            List<WorkInfo> daily = WorkManager.getInstance(context).getWorkInfosForUniqueWork("ZaicoDailyWorker").get();
            assertEquals(1, daily.size());
            assertEquals(WorkInfo.State.ENQUEUED, daily.get(0).getState());
            assertEquals(TimeUnit.HOURS.toMillis(24), daily.get(0).getPeriodicityInfo().getRepeatIntervalMillis());

            assertEquals(ListenableWorker.Result.success(), runDailyWork(daily.get(0)));
            List<Notification> posted = Shadows.shadowOf(
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
            assertEquals(1, posted.size());
            Notification n = posted.get(0);
            assertEquals(context.getString(R.string.notify_free_trial_ending_title),
                    n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            String text = n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
            assertTrue(text, text.startsWith("7 "));

            // Another trial with 3 days left: the next run posts the notice again (same id, replaced).
            server.setTrialForTest(EMAIL, "minimum_trial", 3);
            assertEquals(ListenableWorker.Result.success(), runDailyWork(daily.get(0)));
            posted = Shadows.shadowOf(
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
            assertEquals(1, posted.size());
            String again = posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
            assertTrue(again, again.startsWith("3 ") && again.contains(context.getString(
                    com.norvirix.twics.inventorymanager.model.SubscriptionPlan.MINIMUM_TRIAL.getPlanNameResId())));
        } finally {
            server.shutdown();
        }
    }

    /** No notice on other days of a trial, nor on the free plan that the server answers by default. */
    @Test
    public void noNoticeOnOtherDaysNorTheFreePlan() throws Exception {
        StubServer server = new StubServer();
        server.addUser(EMAIL, PASSWORD);
        server.setTrialForTest(EMAIL, "lite_trial", 5);
        server.startAndPointApp();
        try {
            logIn();
            Context context = RuntimeEnvironment.getApplication();
            List<WorkInfo> daily = WorkManager.getInstance(context).getWorkInfosForUniqueWork("ZaicoDailyWorker").get();
            assertEquals(ListenableWorker.Result.success(), runDailyWork(daily.get(0)));
            assertEquals(5, server.remainingDays(EMAIL));
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            assertEquals(0, Shadows.shadowOf(manager).getAllNotifications().size());
            // Back on the free plan (no term): the next day's run notifies nothing either.
            server.setPlanForTest(EMAIL, "free");
            assertEquals(ListenableWorker.Result.success(), runDailyWork(daily.get(0)));
            assertEquals(0, Shadows.shadowOf(manager).getAllNotifications().size());
        } finally {
            server.shutdown();
        }
    }

    /** Runs the scheduled work's worker the way WorkManager's default factory creates and runs it. */
    static ListenableWorker.Result runDailyWork(WorkInfo info) {
        assertTrue(info.getTags().contains(DailyWorker.class.getName()));
        DailyWorker worker = TestWorkerBuilder.from(RuntimeEnvironment.getApplication(), DailyWorker.class,
                Executors.newSingleThreadExecutor()).setId(info.getId()).build();
        return worker.doWork();
    }

    static void logIn() throws Exception {
        Activity login = StartProgram.launch();
        View root = login.getWindow().getDecorView();
        type(root, login.getString(R.string.signup_label_email), EMAIL);
        type(root, login.getString(R.string.signup_label_password), PASSWORD);
        click(root, login.getString(R.string.login_action));
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            next = Shadows.shadowOf(login).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(50);
            }
        }
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    static void type(View view, String hint, String text) {
        if (view instanceof EditText && hint.contentEquals(((EditText) view).getHint())) {
            ((EditText) view).setText(text);
        }
        forChildren(view, child -> type(child, hint, text));
    }

    static void click(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            view.performClick();
        }
        forChildren(view, child -> click(child, label));
    }

    static void forChildren(View view, java.util.function.Consumer<View> action) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                action.accept(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

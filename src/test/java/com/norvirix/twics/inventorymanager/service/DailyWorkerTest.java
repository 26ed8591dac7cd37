package com.norvirix.twics.inventorymanager.service;

import static com.norvirix.twics.inventorymanager.StartProgram.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.TestWorkerBuilder;

import com.norvirix.twics.inventorymanager.R;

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
            logIn(EMAIL, PASSWORD);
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
            logIn(EMAIL, PASSWORD);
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
}

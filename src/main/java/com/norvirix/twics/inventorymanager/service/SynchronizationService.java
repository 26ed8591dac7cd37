/*
 * Foreground service that runs data synchronisation through a SyncManager created in onCreate.
 * Each start command forwards any SyncMode request from its intent to the manager and keeps a
 * silent "sync" notification up. Clients bind through SyncBinder, and onUnbind stops the service
 * once it is not marked bound and the manager has no current job. rescheduleSyncWork cancels every
 * enqueued sync work under the SyncMode names and, if sync work is already running, posts a
 * StartupTask one second later.
 */
package com.norvirix.twics.inventorymanager.service;

import app.dispatch5.TaggedHandler;

import app.sync.SyncStatusFragment;

import app.sync2.StartupTask;
import app.sync2.SyncBinder;
import app.sync2.SyncManager;
import app.sync2.SyncMode;
import app.sync2.SyncServiceHolder;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.utils.SyncScheduler;



import androidx.core.app.NotificationCompat;



import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norvirix.twics.inventorymanager.ui.login.LoginActivity;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import com.norvirix.twics.inventorymanager.R;

/**
 * 同期作業
 */
public class SynchronizationService extends Service {
    /**
     * Built in onCreate together with the callback handler and listener below.
     */
    public SyncManager syncManager;
    public final SyncBinder binder = new SyncBinder(this);
    public SyncStatusFragment syncListener;
    /**
     * Read by onUnbind; while true, unbinding does not stop the service.
     */
    public boolean bound;
    public final SyncServiceHolder listener = new SyncServiceHolder(this);
    public final TaggedHandler callback = new TaggedHandler(this, 12);
    /**
     * Start id of the last intent that carried a sync request.
     */
    public Integer lastStartId;

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning true makes the system call onRebind for later binds.
        if (!this.bound && this.syncManager.currentJob == null) {
            stopForeground(true);
            stopSelf();
        }
        return true;
    }

    @Override
    public void onCreate() {
        this.syncManager = new SyncManager(this, this.callback, this.listener);
    }

    public static void rescheduleSyncWork(Context context) {
        WorkManager workManager = WorkManager.getInstance(context);

        // The handler binds to the calling thread's looper, so the caller must run on a thread
        // that has one.
        final Handler handler = new Handler();

        try {
            // get blocks until the query returns; each enqueued sync work is cancelled by id.
            List<WorkInfo> infos = (List<WorkInfo>) SyncScheduler.getWorkInfos(workManager, Collections.singletonList(WorkInfo.State.ENQUEUED), SyncMode.getNames()).get();
            if (infos != null) {
                for (WorkInfo workSpec : infos) {
                    UUID uuid = workSpec.getId();
                    workManager.cancelWorkById(uuid);
                }
            }
            List<WorkInfo> infos2 = (List<WorkInfo>) SyncScheduler.getWorkInfos(workManager, Collections.singletonList(WorkInfo.State.RUNNING), SyncMode.getNames()).get();
            // If any sync work is running, a StartupTask is posted after 1000 ms.
            if (infos2 != null && infos2.size() > 0) {
                handler.postDelayed(new StartupTask(context, 0), 1000L);
            }
        } catch (Exception e) {
            // Any failure, such as an interrupted get, is recorded and skips the remaining steps.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // Intents without this extra still refresh the notification below.
            SyncMode request = (SyncMode) intent.getSerializableExtra("SYNC_REQUEST");
            if (request != null) {
                syncManager.requestSync(request);
                // Set only when a request was handed on.
                this.lastStartId = startId;
            }
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "sync");
        builder.setSmallIcon(R.drawable.ic_synchronization_service_icon);
        builder.setContentTitle(getString(R.string.synchronization_service_content_title));

        NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
        // The channel is created once and has no sound.
        if (notificationManager.getNotificationChannel("sync") == null) {
            NotificationChannel channel = new NotificationChannel("sync", getString(2131886865), 2);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }

        Intent intent2 = new Intent(this, LoginActivity.class);
        intent2.setFlags(603979776);
        // Tapping the notification opens LoginActivity.
        builder.setContentIntent(PendingIntent.getActivity(this, 0, intent2, PendingIntent.FLAG_IMMUTABLE));

        // Notification id 1, apart from id 2 used by Sp1Service.
        startForeground(1, builder.build());
        // The system does not recreate the service after killing it until it is started again.
        return START_NOT_STICKY;
    }

}

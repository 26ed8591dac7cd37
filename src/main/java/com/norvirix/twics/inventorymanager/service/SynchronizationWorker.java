package com.norvirix.twics.inventorymanager.service;

import app.sync2.SyncJob;
import app.sync2.SyncMode;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;

/**
 * Runs one sync of the mode named in the input data under "SYNC_REQUEST". A network failure is
 * retried by WorkManager; any other failure ends the work as failed.
 */
public class SynchronizationWorker extends Worker {

    public SynchronizationWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        String request = getInputData().getString("SYNC_REQUEST");
        SyncMode mode;
        try {
            mode = request == null ? SyncMode.NONE : SyncMode.valueOf(request);
        } catch (IllegalArgumentException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return Result.failure();
        }
        if (mode == SyncMode.NONE) {
            return Result.success();
        }
        // A foreground request run as work has no screen waiting, so it runs as incremental.
        if (mode == SyncMode.FOREGROUND) {
            mode = SyncMode.INCREMENTAL;
        }
        Exception failure = new SyncJob(getApplicationContext(), mode, null, null, false).performSync();
        if (failure == null) {
            return Result.success();
        }
        if (failure instanceof IOException) {
            return Result.retry();
        }
        return Result.failure();
    }
}

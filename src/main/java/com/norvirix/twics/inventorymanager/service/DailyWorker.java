package com.norvirix.twics.inventorymanager.service;

import app.binding.AppConfig;
import app.dispatch5.MultiRoleHandler;
import app.dispatch5.TaggedHandler;

import api.ApiClient;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norvirix.twics.inventorymanager.model.Subscription;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * Runs once a day: checks the session against the server, then reads the subscriptions and
 * notifies when a free trial is about to end.
 */
public class DailyWorker extends Worker {
    public final Context context;
    public final FirebaseCrashlytics crashlytics;

    public DailyWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        this.crashlytics = FirebaseCrashlytics.getInstance();
    }

    /**
     * Reads the subscriptions; the handler shows the trial notification when one applies.
     */
    public static void fetchDailyData(DailyWorker worker) {
        MultiRoleHandler handler = new MultiRoleHandler(worker, 0);
        List<Subscription> subscriptions;
        try {
            subscriptions = ApiClient.create("").listSubscriptions().blockingGet();
        } catch (Throwable e) {
            handler.onError(e);
            return;
        }
        handler.onSuccess(subscriptions);
    }

    @NonNull
    @Override
    public Result doWork() {
        AppConfig.ensureLoaded(context);
        // Nothing to check before a user has logged in.
        if (AppConfig.INSTANCE.userId == null) {
            return Result.success();
        }
        TaggedHandler handler = new TaggedHandler(this, 0);
        ResponseBody response;
        try {
            response = ApiClient.create("").getUsingSubscriptions().blockingGet();
        } catch (Throwable e) {
            handler.onError(e);
            return Result.success();
        }
        handler.onResponse(response);
        response.close();
        return Result.success();
    }
}

/*
 * Application subclass that sets up app-wide services and exposes them through static fields.
 * attachBaseContext loads time-zone data first. onCreate then builds the Hilt component through
 * initOnce, publishes the instance, appends the version to a stored history set, registers a
 * process lifecycle observer and schedules two jobs: a one-shot news check and a daily job near
 * 10:00 local time. The daily start is shifted by a minute offset taken from the numeric user id,
 * or from a random number when there is none. Analytics events pass through overloaded logEvent
 * methods into one lazily created FirebaseAnalytics.
 */
package com.norvirix.twics.inventorymanager;

import app.binding.AppLifecycleObserver;
import app.binding.BaseBinding;
import app.binding.BoundServiceConnection;
import app.binding.AppConfig;


import app.dispatch5.TaggedHandler;

import app.sync2.SyncBinder;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;


import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.Logger;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.norvirix.twics.inventorymanager.service.DailyWorker;
import com.norvirix.twics.inventorymanager.task.NewsChecker;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import com.jakewharton.threetenabp.AndroidThreeTen;


import action.BindingAction;

public class InventoryManagerApplication extends Application implements GeneratedComponentManager {
    /**
     * instance and analytics point at the running application once onCreate sets them. Before that
     * they are null, and every static accessor that dereferences instance throws
     * NullPointerException.
     */
    public static InventoryManagerApplication instance;
    /** The app as the event logger (the Java screen handlers log through InventoryManagerApplication.analytics.logEvent). */
    public static InventoryManagerApplication analytics;
    public static Context appContext;
    public boolean initialized = false;
    /**
     * The Hilt manager builds the component on its first generatedComponent() call, which initOnce
     * makes.
     */
    public final ApplicationComponentManager dependencyProvider = new ApplicationComponentManager(new BindingAction(this, 2));
    public final CompositeDisposable eventLogger = new CompositeDisposable();
    public FirebaseAnalytics firebaseAnalytics;
    public boolean isStartupDone = false;
    public boolean isDisplayReady = false;
    public final BoundServiceConnection lifecycleCallbacks = new BoundServiceConnection(this, 0);
    public TaggedHandler lazyComponent;
    public SyncBinder serviceHolder;

    @Override
    public final void onCreate() {
        // initOnce must run first so the component exists and super.onCreate has run before any
        // static field is published or work is scheduled.
        initOnce();
        instance = this;
        analytics = this;
        appContext = getApplicationContext();

        // バージョン履歴を取得して現在のバージョンを追加
        SharedPreferences sp = getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_APPLICATION_INFO", MODE_PRIVATE);
        Set<String> history = sp.getStringSet("SP_KEY_APPLICATION_VERSION_HISTORY", new HashSet<>());
        // The set returned by getStringSet must not be modified, so it is copied before adding.
        // Adding a version already present leaves the set unchanged, and the empty default covers
        // the first launch.
        HashSet<String> newHistory = new HashSet<>(history);
        String currentVersion = String.valueOf(475);
        newHistory.add(currentVersion);

        // 保存
        SharedPreferences.Editor editor = sp.edit();
        editor.putStringSet("SP_KEY_APPLICATION_VERSION_HISTORY", newHistory);
        editor.apply();

        // アプリのライフサイクルを監視するリスナーを登録
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleObserver(this));

        // NewsChecker ワーカーを開始
        HashMap<String, Object> inputInputDataMap = new HashMap<>();
        // The news checker receives SLEEP_DURATION as a long of 10000. The request has no unique
        // name, so each onCreate enqueues another one.
        inputInputDataMap.put("SLEEP_DURATION", 10000L);
        Data inputData = new Data(inputInputDataMap);
        Data.toByteArrayInternal(inputData);
        WorkManager workManager = WorkManager.getInstance(this);
        OneTimeWorkRequest.Builder newsCheckerRequestBuilder = new OneTimeWorkRequest.Builder(NewsChecker.class);
        newsCheckerRequestBuilder.setInputData(inputData);
        workManager.enqueue(newsCheckerRequestBuilder.build());

        // DailyWorker を午前10時(AM10:00)に開始するように設定
        java.util.Calendar currentTime = java.util.Calendar.getInstance();
        java.util.Calendar targetTime = java.util.Calendar.getInstance();
        // Only hour, minute and second are set, so the target is today at 10:00:00 and the
        // milliseconds keep their current value.
        targetTime.set(java.util.Calendar.HOUR_OF_DAY, 10);
        targetTime.set(java.util.Calendar.MINUTE, 0);
        targetTime.set(java.util.Calendar.SECOND, 0);

        // ユーザーIDから決定論的な値を生成
        Integer uid = null;
        // Any exception here, such as NumberFormatException from a non-numeric id, leaves uid
        // null. A logged-out user or a null id also leaves uid null, and all three cases fall
        // through to the random value.
        try {
            AppConfig.ensureLoaded(this);
            AppConfig us = AppConfig.INSTANCE;
            if (us.isLoggedIn()) {
                AppConfig.ensureLoaded(this);
                String uidStr = us.userId;
                if (uidStr != null) {
                    uid = Integer.parseInt(uidStr);
                }
            }
        } catch (Exception ignored) {
            // ignore: fallback below
        }

        // The random fallback lies in 1..120 inclusive. Later, uid mod 120 is added as minutes: id
        // 250 gives 10 (10:10), a random 120 gives 0 (10:00), and an id of -5 gives -5 (9:55).
        if (uid == null) {
            // フォールバック: 1..120 のランダムな値
            IntRange range = new IntRange(1, 120);
            Random random = Random.Default;
            int randomValue;
            try {
                randomValue = RandomKt.nextInt(random, range);
            } catch (IllegalArgumentException e) {
                String message = e.getMessage();
                throw new NoSuchElementException(message);
            }
            uid = randomValue;
        }

        // オフセットを分単位で加算して時間を調整
        targetTime.add(Calendar.MINUTE, uid.intValue() % 120);

        // 現在時刻を過ぎていたら翌日に設定
        if (targetTime.before(currentTime)) {
            // A target already past moves one day ahead. For example, at 14:00 a target of 10:10
            // becomes 10:10 tomorrow, so the initial delay is 20 h 10 min, or 72,600,000 ms.
            targetTime.add(Calendar.HOUR_OF_DAY, 24);
        }

        // 初回実行までの遅延時間を計算
        long initialDelay = targetTime.getTimeInMillis() - currentTime.getTimeInMillis();

        // 繰り返し間隔を24時間に設定
        long repeatIntervalInHours = 24;
        // 24 hours is 86,400,000 ms, above the 900,000 ms floor, so the coercions below leave the
        // interval unchanged. The flex is clamped between 300,000 ms and the interval, which here
        // makes it the full 24 hours.
        TimeUnit repeatIntervalTimeUnit = TimeUnit.HOURS;

        // WorkRequestの作成
        PeriodicWorkRequest.Builder dailyWorkRequestBuilder = new PeriodicWorkRequest.Builder(DailyWorker.class, repeatIntervalInHours, repeatIntervalTimeUnit);
        // The builder's WorkSpec is edited in place, so the interval and flex written below are
        // the ones build() uses.
        WorkSpec dailyWorkSpec = dailyWorkRequestBuilder.getWorkSpec$work_runtime_release();
        long repeatIntervalMillis = repeatIntervalTimeUnit.toMillis(repeatIntervalInHours);
        // 間隔は15分以上、フレックスは5分以上かつ間隔以下に収める
        if (repeatIntervalMillis < 900000L) {
            Logger.get();
        }
        long intervalMillis = RangesKt.coerceAtLeast(repeatIntervalMillis, 900000L);
        long flexMillis = RangesKt.coerceAtLeast(repeatIntervalMillis, 900000L);
        if (intervalMillis < 900000L) {
            Logger.get();
        }
        dailyWorkSpec.intervalDuration = RangesKt.coerceAtLeast(intervalMillis, 900000L);
        if (flexMillis < 300000L) {
            Logger.get();
        }
        if (flexMillis > dailyWorkSpec.intervalDuration) {
            Logger.get();
        }
        dailyWorkSpec.flexDuration = RangesKt.coerceIn(flexMillis, 300000L, dailyWorkSpec.intervalDuration);
        TimeUnit delayTimeUnit = TimeUnit.MILLISECONDS;
        dailyWorkRequestBuilder.setInitialDelay(initialDelay, delayTimeUnit);
        // setInitialDelay stores the delay on the same WorkSpec, which this check then reads so
        // that now plus the delay cannot pass Long.MAX_VALUE.
        if (Long.MAX_VALUE - System.currentTimeMillis() <= dailyWorkSpec.initialDelay) {
            String message = "The given initial delay is too large and will cause an overflow!".toString();
            throw new IllegalArgumentException(message);
        }
        PeriodicWorkRequest dailyWorkRequest = dailyWorkRequestBuilder.build();

        // WorkManagerに登録（uniqueName 指定で重複登録防止）
        WorkManagerImpl workManagerImpl = WorkManagerImpl.getInstance(this);
        // The job is enqueued as unique work with KEEP. If work under this name is already pending
        // or running, the new request is dropped, so later launches neither duplicate the daily
        // job nor reset its schedule.
        new WorkContinuationImpl(workManagerImpl, "ZaicoDailyWorker", ExistingWorkPolicy.KEEP, Collections.singletonList(dailyWorkRequest)).enqueue();
    }

    /**
     * The TaggedHandler is created on the first call and the same object is returned afterwards.
     * appConfig, getRemoteConfig, appSettings and the Companion getters all reach this one object.
     */
    public final TaggedHandler getLazyComponent() {
        if (this.lazyComponent == null) {
            this.lazyComponent = new TaggedHandler(8);
        }
        return this.lazyComponent;
    }

    /** The remote settings (URLs of help pages, limits), under the name the add-user screen uses. */
    public final TaggedHandler appConfig() {
        return getRemoteConfig();
    }

    public final TaggedHandler getRemoteConfig() {
        return getLazyComponent();
    }

    public static TaggedHandler appSettings() {
        return instance.getLazyComponent();
    }

    public final void initOnce() {
        if (!this.initialized) {
            // Only the component build is guarded by the flag; super.onCreate below runs on every
            // call. generatedComponent() makes the manager build the component, and getClass()
            // only dereferences the result.
            this.initialized = true;
            // 依存コンポーネントを初期化
            ((BaseBinding) this.dependencyProvider.generatedComponent()).getClass();
        }
        super.onCreate();
    }

    /**
     * The Bundle holds only the non-null parts. action and label are stored under their own names,
     * and each optional value goes under optionalValue plus its index, so {"a","b"} becomes
     * optionalValue0=a and optionalValue1=b.
     */
    public final void logEvent(String eventName, String action, String label, String[] optionalValues) {
        Bundle bundle = new Bundle();
        if (action != null) {
            bundle.putString("action", action);
        }
        if (label != null) {
            bundle.putString("label", label);
        }
        if (optionalValues != null) {
            for (int i = 0; i < optionalValues.length; i++) {
                bundle.putString("optionalValue" + i, optionalValues[i]);
            }
        }
        getFirebaseAnalytics().logEvent(eventName, bundle);
    }

    /** An event with an action and optional values but no label. */
    public final void logEvent(String eventName, String action, String[] optionalValues) {
        logEvent(eventName, action, null, optionalValues);
    }

    @Override
    public final Object generatedComponent() {
        return this.dependencyProvider.generatedComponent();
    }

    /** Records that a screen was shown (a general event with the screen's label). */
    public static void createUITrackingLog(String action, String label) {
        instance.logGeneralEvent(action, label);
    }

    /**
     * The static accessors that the data-binding classes call on the application (in the shape of
     * the Kotlin companion they were compiled against): remote config and general events of the
     * running instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public static TaggedHandler getRemoteConfig() {
            return instance.getRemoteConfig();
        }

        public static TaggedHandler getConfig() {
            return instance.getRemoteConfig();
        }

        public static void sendEvent(String action, String label) {
            instance.logGeneralEvent(action, label);
        }
    }

    /** A general analytics event (= logGeneralEvent). */
    public final void logEvent(String action, String label) {
        logGeneralEvent(action, label);
    }

    /**
     * logEvent(action, label), createUITrackingLog and Companion.sendEvent all end here, logging
     * general_event with no optional values.
     */
    public final void logGeneralEvent(String action, String label) {
        logEvent("general_event", action, label, null);
    }

    public final void logGeneralEventWithOptions(String action, String label, String[] optionalValues) {
        logEvent("general_event", action, label, optionalValues);
    }

    /**
     * Warnings use their own event name with the keys trigger_event and message, and do not use
     * the action and label layout.
     */
    public final void logWarning(String triggerEvent, String message) {
        Bundle bundle = new Bundle();
        bundle.putString("trigger_event", triggerEvent);
        bundle.putString("message", message);
        getFirebaseAnalytics().logEvent("warning", bundle);
    }

    /**
     * Synchronized so that concurrent first callers share one FirebaseAnalytics instead of each
     * setting the field.
     */
    public final synchronized FirebaseAnalytics getFirebaseAnalytics() {
        if (this.firebaseAnalytics == null) {
            this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }
        return this.firebaseAnalytics;
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // タイムゾーンデータの初期化は一度だけ行う
        AndroidThreeTen.init(this);
    }
}

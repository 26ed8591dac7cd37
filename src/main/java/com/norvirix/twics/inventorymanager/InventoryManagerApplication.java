package com.norvirix.twics.inventorymanager;

import app.binding.AppLifecycleObserver;
import binding.BaseBinding;
import app.binding.BoundServiceConnection;
import app.binding.UserSession;

import Ha.j;

import app.dispatch5.TaggedHandler;

import app.sync2.SyncBinder;

import Sa.f_2;

import Ua.b_2;

import Zb.d_2;

import text.FragmentTransactions;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.U_2;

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

import queue.DispatchQueue;

import org.threeten.bp.zone.ZoneRulesInitializer;

import app.worker.C_2;
import app.worker.g_2;
import app.worker.s_2;
import app.worker.y_2;

import q3.l_2;

import action.BindingAction;

import app.dispatch6.n_2;

public class InventoryManagerApplication extends Application implements b_2 {
    public static InventoryManagerApplication instance;
    public static Context appContext;
    public boolean initialized = false;
    public final f_2 dependencyProvider = new f_2(new BindingAction(this, 2));
    public final DispatchQueue eventLogger = new DispatchQueue(0);
    public FirebaseAnalytics firebaseAnalytics;
    public boolean isStartupDone = false;
    public boolean isDisplayReady = false;
    public final BoundServiceConnection lifecycleCallbacks = new BoundServiceConnection(this, 0);
    public TaggedHandler lazyComponent;
    public SyncBinder serviceHolder;

    @Override
    public final void onCreate() {
        initOnce();
        instance = this;
        appContext = getApplicationContext();

        // バージョン履歴を取得して現在のバージョンを追加
        SharedPreferences sp = getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_APPLICATION_INFO", MODE_PRIVATE);
        Set<String> history = sp.getStringSet("SP_KEY_APPLICATION_VERSION_HISTORY", new HashSet<>());
        HashSet<String> newHistory = new HashSet<>(history);
        String currentVersion = String.valueOf(475);
        newHistory.add(currentVersion);

        // 保存
        SharedPreferences.Editor editor = sp.edit();
        editor.putStringSet("SP_KEY_APPLICATION_VERSION_HISTORY", newHistory);
        editor.apply();

        // アプリのライフサイクルを監視するリスナーを登録
        U_2.e0.b0.Y0(new AppLifecycleObserver(this));

        // NewsChecker ワーカーを開始
        HashMap<String, Object> inputInputDataMap = new HashMap<>();
        inputInputDataMap.put("SLEEP_DURATION", 10000L);
        g_2 inputData = new g_2(inputInputDataMap);
        g_2.b(inputData);
        C_2 workManager = q3.q_2.e0(this);
        Ac.c_2 newsCheckerRequestBuilder = new s_2(0, NewsChecker.class);
        ((n_2) newsCheckerRequestBuilder.Y).e = inputData;
        workManager.v(newsCheckerRequestBuilder.c());

        // DailyWorker を午前10時(AM10:00)に開始するように設定
        java.util.Calendar currentTime = java.util.Calendar.getInstance();
        java.util.Calendar targetTime = java.util.Calendar.getInstance();
        targetTime.set(java.util.Calendar.HOUR_OF_DAY, 10);
        targetTime.set(java.util.Calendar.MINUTE, 0);
        targetTime.set(java.util.Calendar.SECOND, 0);

        // ユーザーIDから決定論的な値を生成
        Integer uid = null;
        try {
            UserSession.ensureLoaded(this);
            UserSession us = UserSession.INSTANCE;
            if (us.isLoggedIn()) {
                UserSession.ensureLoaded(this);
                String uidStr = us.userId;
                if (uidStr != null) {
                    uid = Integer.parseInt(uidStr);
                }
            }
        } catch (Exception ignored) {
            // ignore: fallback below
        }

        if (uid == null) {
            // フォールバック: 1..120 のランダムな値
            d_2 range = new d_2(1, 120, 1);
            Xb.c_2 random = Xb.d_2.W;
            int randomValue;
            try {
                randomValue = Y0.c_2.U(random, range);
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
            targetTime.add(Calendar.HOUR_OF_DAY, 24);
        }

        // 初回実行までの遅延時間を計算
        long initialDelay = targetTime.getTimeInMillis() - currentTime.getTimeInMillis();

        // 繰り返し間隔を24時間に設定
        long repeatIntervalInHours = 24;
        TimeUnit repeatIntervalTimeUnit = TimeUnit.HOURS;

        // WorkRequestの作成
        Ac.c_2 dailyWorkRequestBuilder = new s_2(1, DailyWorker.class);
        n_2 dailyWorkSpec = (n_2) dailyWorkRequestBuilder.Y;
        long repeatIntervalMillis = repeatIntervalTimeUnit.toMillis(repeatIntervalInHours);
        // 間隔は15分以上、フレックスは5分以上かつ間隔以下に収める
        if (repeatIntervalMillis < 900000L) {
            p3.r_2.a();
        }
        // The interval is at least 900000 ms (15 minutes), and the flex is kept between 300000 ms
        // (5 minutes) and the interval. With 24 h both equal 86400000 ms.
        long intervalMillis = l5.d_2.k(repeatIntervalMillis, 900000L);
        long flexMillis = l5.d_2.k(repeatIntervalMillis, 900000L);
        if (intervalMillis < 900000L) {
            p3.r_2.a();
        }
        dailyWorkSpec.h = l5.d_2.k(intervalMillis, 900000L);
        if (flexMillis < 300000L) {
            p3.r_2.a();
        }
        if (flexMillis > dailyWorkSpec.h) {
            p3.r_2.a();
        }
        dailyWorkSpec.i = l5.d_2.p(flexMillis, 300000L, dailyWorkSpec.h);
        TimeUnit delayTimeUnit = TimeUnit.MILLISECONDS;
        ((n_2) dailyWorkRequestBuilder.Y).g = delayTimeUnit.toMillis(initialDelay);
        // Rejects a delay that would overflow when added to the current time.
        if (Long.MAX_VALUE - System.currentTimeMillis() <= ((n_2) dailyWorkRequestBuilder.Y).g) {
            String message = "The given initial delay is too large and will cause an overflow!".toString();
            throw new IllegalArgumentException(message);
        }
        y_2 dailyWorkRequest = (y_2) dailyWorkRequestBuilder.c();

        // WorkManagerに登録（uniqueName 指定で重複登録防止）
        q3.q_2 workManagerImpl = q3.q_2.e0(this);
        // The unique name keeps repeated app starts from stacking up duplicate daily jobs.
        new l_2(workManagerImpl, "ZaicoDailyWorker", 1, Collections.singletonList(dailyWorkRequest)).D0();
    }

    /**
     * Created lazily on first use; this is not synchronized.
     */
    public final TaggedHandler getLazyComponent() {
        if (this.lazyComponent == null) {
            this.lazyComponent = new TaggedHandler(8);
        }
        return this.lazyComponent;
    }

    public final void initOnce() {
        // Guards against running the dependency setup a second time.
        if (!this.initialized) {
            this.initialized = true;
            // 依存コンポーネントを初期化
            ((BaseBinding) this.dependencyProvider.e()).getClass();
        }
        super.onCreate();
    }

    /**
     * Null action or label values are left out of the bundle. Each optional value is stored under
     * a key built from its index.
     */
    public final void logEvent(String eventName, String action, String label, String[] optionalValues) {
        F.b_2 logger = j.a;
        Bundle bundle = new Bundle();
        if (action != null) {
            bundle.putString("action", action);
        }
        if (label != null) {
            bundle.putString("label", label);
        }
        if (optionalValues != null) {
            for (int i = 0; i < optionalValues.length; i++) {
                bundle.putString(FragmentTransactions.withIndex(i, "optionalValue"), optionalValues[i]);
            }
        }
        getFirebaseAnalytics().a.zza(eventName, bundle);
    }

    @Override
    public final Object e() {
        return this.dependencyProvider.e();
    }

    public final void logGeneralEvent(String action, String label) {
        logEvent("general_event", action, label, null);
    }

    public final void logGeneralEventWithOptions(String action, String label, String[] optionalValues) {
        logEvent("general_event", action, label, optionalValues);
    }

    public final void logWarning(String triggerEvent, String message) {
        Bundle bundle = new Bundle();
        bundle.putString("trigger_event", triggerEvent);
        bundle.putString("message", message);
        F.b_2 logger = j.a;
        getFirebaseAnalytics().a.zza("warning", bundle);
    }

    /**
     * Synchronized, so concurrent callers get the same instance.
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
        if (!q8.a_2.a.getAndSet(true)) {
            ZoneRulesInitializer.setInitializer(new q8.b_2(this));
        }
        F.b_2 logger = j.a;
    }
}

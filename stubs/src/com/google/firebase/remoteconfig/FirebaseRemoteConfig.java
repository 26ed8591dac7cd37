/*
 * Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig of Firebase Remote Config
 * (firebase-config), which Maven Central does not serve. Nothing is fetched from Firebase: the activated
 * configs stay empty unless a test puts values into activatedConfigsCache, so reads answer from the in-app
 * defaults, as the real client does before its first fetch. Members the library keeps private are public
 * here because app/dispatch5/TaggedHandler (the app's inlined copy of getInstance/setDefaultsAsync/get*) reads them.
 */
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import java.util.concurrent.Executor;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0.0;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static FirebaseRemoteConfig instance;

    public final Context context;
    /** Runs the settings updates; the stand-in runs them on the calling thread. */
    public final Executor executor = Runnable::run;
    public final ConfigCacheClient activatedConfigsCache = new ConfigCacheClient();
    public final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();
    public final ConfigGetParameterHandler getHandler = new ConfigGetParameterHandler(activatedConfigsCache, defaultConfigsCache);
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /** The client of the default Firebase app, bound to the running application. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig(ActivityThread.currentApplication());
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.call(executor, () -> {
            this.settings = settings;
            return null;
        });
    }

    /**
     * Fetches and activates the server's values; with no Remote Config backend here nothing is
     * fetched, so the task answers false (no new values activated) and the defaults stay in force.
     */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }

    public String getString(String key) {
        return getHandler.getString(key);
    }

    public boolean getBoolean(String key) {
        return getHandler.getBoolean(key);
    }

    public double getDouble(String key) {
        return getHandler.getDouble(key);
    }

    public long getLong(String key) {
        return getHandler.getLong(key);
    }
}

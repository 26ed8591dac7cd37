/*
 * Stand-in for com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler of Firebase Remote Config
 * (firebase-config), which Maven Central does not serve: reads a parameter from the activated configs first and
 * from the in-app defaults second, with the library's value rules (boolean patterns, "" / 0 when missing).
 * Members the library keeps private are public here because app/dispatch5/TaggedHandler reads them.
 */
package com.google.firebase.remoteconfig.internal;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.regex.Pattern;

import org.json.JSONException;

public class ConfigGetParameterHandler {
    public static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_REGEX = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final ConfigCacheClient activatedConfigsCache;
    public final ConfigCacheClient defaultConfigsCache;
    private final List<BiConsumer<String, ConfigContainer>> listeners = new ArrayList<>();

    public ConfigGetParameterHandler(ConfigCacheClient activatedConfigsCache, ConfigCacheClient defaultConfigsCache) {
        this.activatedConfigsCache = activatedConfigsCache;
        this.defaultConfigsCache = defaultConfigsCache;
    }

    /** Registers a listener told of every parameter read from the activated configs. */
    public void addListener(BiConsumer<String, ConfigContainer> listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    /** Tells the listeners that key was read from container (the activated configs). */
    public void callListeners(String key, ConfigContainer container) {
        if (container == null) {
            return;
        }
        List<BiConsumer<String, ConfigContainer>> copy;
        synchronized (listeners) {
            copy = new ArrayList<>(listeners);
        }
        // Listeners run synchronously on the reading thread here, whereas the library hands each
        // call to its executor.
        for (BiConsumer<String, ConfigContainer> listener : copy) {
            listener.accept(key, container);
        }
    }

    public static String getStringFromCache(ConfigCacheClient cacheClient, String key) {
        ConfigContainer container = cacheClient.getBlocking();
        if (container == null) {
            return null;
        }
        try {
            return container.getConfigs().getString(key);
        } catch (JSONException e) {
            return null;
        }
    }

    public static Double getDoubleFromCache(ConfigCacheClient cacheClient, String key) {
        ConfigContainer container = cacheClient.getBlocking();
        if (container == null) {
            return null;
        }
        try {
            return container.getConfigs().getDouble(key);
        } catch (JSONException e) {
            return null;
        }
    }

    public String getString(String key) {
        String activated = getStringFromCache(activatedConfigsCache, key);
        if (activated != null) {
            callListeners(key, activatedConfigsCache.getBlocking());
            return activated;
        }
        String defaultValue = getStringFromCache(defaultConfigsCache, key);
        return defaultValue != null ? defaultValue : FirebaseRemoteConfig.DEFAULT_VALUE_FOR_STRING;
    }

    public boolean getBoolean(String key) {
        String activated = getStringFromCache(activatedConfigsCache, key);
        if (activated != null) {
            if (TRUE_REGEX.matcher(activated).matches()) {
                callListeners(key, activatedConfigsCache.getBlocking());
                return true;
            }
            if (FALSE_REGEX.matcher(activated).matches()) {
                callListeners(key, activatedConfigsCache.getBlocking());
                return false;
            }
        }
        String defaultValue = getStringFromCache(defaultConfigsCache, key);
        return defaultValue != null && TRUE_REGEX.matcher(defaultValue).matches();
    }

    public double getDouble(String key) {
        Double activated = getDoubleFromCache(activatedConfigsCache, key);
        if (activated != null) {
            callListeners(key, activatedConfigsCache.getBlocking());
            return activated;
        }
        Double defaultValue = getDoubleFromCache(defaultConfigsCache, key);
        return defaultValue != null ? defaultValue : FirebaseRemoteConfig.DEFAULT_VALUE_FOR_DOUBLE;
    }

    public long getLong(String key) {
        return (long) getDouble(key);
    }
}

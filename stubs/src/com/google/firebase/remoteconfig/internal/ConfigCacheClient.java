/*
 * Stand-in for com.google.firebase.remoteconfig.internal.ConfigCacheClient of Firebase Remote Config
 * (firebase-config), which Maven Central does not serve: one config container (activated or default values),
 * kept in memory instead of a file.
 */
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigCacheClient {
    private ConfigContainer cachedContainer;

    /** The stored container, or null when nothing was put yet. */
    public synchronized ConfigContainer getBlocking() {
        return cachedContainer;
    }

    public synchronized Task<ConfigContainer> put(ConfigContainer configContainer) {
        this.cachedContainer = configContainer;
        return Tasks.forResult(configContainer);
    }

    public synchronized void clear() {
        this.cachedContainer = null;
    }
}

/*
 * Keeps one RegistryEntry per key string, built from the shared factory on the first request for
 * that key. Because getOrCreate is synchronized, concurrent callers asking for the same key
 * receive the same entry.
 */
package app.registry;

import providers.PagingStateHolder;

import android.content.Context;

import java.util.HashMap;

import entries.RegistryEntry;

public final class InstanceRegistry {

    public final HashMap instances = new HashMap();
    public final PagingStateHolder factory;

    public InstanceRegistry(Context context, PagingStateHolder factory) {
        this.factory = factory;
    }

    public final synchronized RegistryEntry getOrCreate(String key) {
        if (!instances.containsKey(key)) {
            instances.put(key, new RegistryEntry(factory, key));
        }

        return (RegistryEntry) instances.get(key);
    }
}

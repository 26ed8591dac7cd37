/*
 * Lazily creates one value per key through the subclass's create method and returns that same
 * value on later lookups.
 */
package app.inventory.beacon;

import java.util.HashMap;
import java.util.Map;

public abstract class KeyedCache<K, V> {
  private final Map<K, V> cache = new HashMap<>();

  public abstract V create(K k);

  public V get(K k) {
    // Checking and creating under one lock on the map ensures concurrent callers for a key share a
    // single created value; a null from create is cached too, since containsKey then finds the
    // key.
    synchronized (cache) {
      // Attempt to find existing element
      if (!cache.containsKey(k)) {
        V element = create(k);
        cache.put(k, element);
        return element;
      } else {
        return cache.get(k);
      }
    }
  }
}

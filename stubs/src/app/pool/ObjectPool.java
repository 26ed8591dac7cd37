// Bridge to androidx.core.util.Pools.Pool (wraps the real pool; acquire/release forward to it): name kept because the first-commit importer app/dispatch5/MultiRoleHandler (the job pool's create()) names it.
package app.pool;

import androidx.core.util.Pools;

/** The real pool of load jobs. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class ObjectPool implements Pools.Pool<Object> {
    public final Pools.Pool pool;

    public ObjectPool(Pools.Pool pool) {
        this.pool = pool;
    }

    @Override
    public Object acquire() {
        return pool.acquire();
    }

    @Override
    public boolean release(Object instance) {
        return pool.release(instance);
    }
}

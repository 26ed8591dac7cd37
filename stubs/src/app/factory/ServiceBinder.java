// Bridge to com.bumptech.glide.util.pool.FactoryPools.Factory (extends the real interface): name kept because the first-commit importer app/dispatch5/MultiRoleHandler implements it (create(), the job pool's factory).
package app.factory;

import com.bumptech.glide.util.pool.FactoryPools;

/** Makes a new pooled object: the real FactoryPools.Factory. */
public interface ServiceBinder extends FactoryPools.Factory<Object> {
    @Override
    Object create();
}

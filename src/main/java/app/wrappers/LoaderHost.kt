package app.wrappers

import com.bumptech.glide.load.model.ModelLoaderFactory

/**
 * Glide's ModelLoaderFactory under the name the merged handlers (app/dispatch5/MultiRoleHandler,
 * app/core/ReceiverBase, app/dispatch4/Dispatcher) implement it by: build(MultiModelLoaderFactory)
 * gives the model loader, teardown() releases it.
 */
interface LoaderHost<Model, Data> : ModelLoaderFactory<Model, Data>

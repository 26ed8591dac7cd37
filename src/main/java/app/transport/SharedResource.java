package app.transport;

import io.grpc.internal.SharedResourceHolder;

/**
 * A gRPC shared resource (SharedResourceHolder.Resource of the real grpc-core) under the names the
 * merged app/inventory/beacon/DeleteAction gives its two steps: createResource makes the instance,
 * closeResource releases it once the holder's last user has returned it.
 */
public interface SharedResource extends SharedResourceHolder.Resource<Object> {
    Object createResource();

    void closeResource(Object instance);

    @Override
    default Object create() {
        return createResource();
    }

    @Override
    default void close(Object instance) {
        closeResource(instance);
    }
}

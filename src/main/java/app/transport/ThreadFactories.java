package app.transport;

import io.grpc.internal.GrpcUtil;

import java.util.concurrent.ThreadFactory;

/**
 * gRPC's thread factory (GrpcUtil.getThreadFactory of the real grpc-core) as the OkHttp transport's
 * executor resource of app/inventory/beacon/DeleteAction asks for it: daemon threads named from the
 * format (e.g. grpc-okhttp-%d, numbered from 0).
 */
public final class ThreadFactories {
    private ThreadFactories() {
    }

    public static ThreadFactory threadFactory(String nameFormat) {
        return GrpcUtil.getThreadFactory(nameFormat, true);
    }
}

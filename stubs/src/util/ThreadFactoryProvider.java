// stand-in for the Google library thread factory (play-services or datatransport internals, both in the build; which of their classes this is can't be told) that app/concurrent/ExecutorAdapter's kind 0 pool uses; only used members
package util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Makes numbered daemon threads for a small background pool. */
public final class ThreadFactoryProvider implements ThreadFactory {
    private final int kind;
    private final AtomicInteger count = new AtomicInteger();

    public ThreadFactoryProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "pool-" + kind + "-thread-" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}

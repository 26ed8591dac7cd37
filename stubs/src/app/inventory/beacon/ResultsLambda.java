// Stand-in for ML Kit's MlKitThreadPool (ML Kit common, served, but its detectors run native code built for Android devices, which the JVM cannot load (see the README)) under the name the merged
// app/inventory/beacon/DeleteAction's component factory asks its container a provider of (for ServiceHolder, ML Kit's
// ExecutorSelector): ML Kit's shared pool of background threads, one per processor.
package app.inventory.beacon;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The shared background pool ML Kit tasks run on. */
public class ResultsLambda extends ThreadPoolExecutor {
    public ResultsLambda() {
        super(Runtime.getRuntime().availableProcessors(), Runtime.getRuntime().availableProcessors(), 60L,
                TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        allowCoreThreadTimeOut(true);
    }
}

// stand-in for an unidentified library internal an R8-merged branch calls (androidx/lifecycle/h_2); only called members
package mainthread;

import java.util.concurrent.Executor;

/** An executor that runs its tasks on the main looper. */
public class MainExecutor implements Executor {
    private final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            command.run();
        } else {
            handler.post(command);
        }
    }
}

// stand-in for an unidentified library internal an R8-merged branch calls (androidx/lifecycle/h_2); only called members
package futures;

import mainthread.MainExecutor;

/** The shared main-thread executor. */
public final class MainExecutors {
    private static MainExecutor main;

    private MainExecutors() {
    }

    public static synchronized MainExecutor getMain() {
        if (main == null) {
            main = new MainExecutor();
        }
        return main;
    }
}

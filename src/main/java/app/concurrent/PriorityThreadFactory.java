/*
 * ThreadFactory whose kind chooses the thread setup. Kind 0 makes a named thread at priority 10,
 * the top Java priority, and kind 1 makes an unnamed one at the same priority. Any other kind
 * makes a named thread that lowers itself to Android's background priority.
 */
package app.concurrent;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    public final int kind;

    public PriorityThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable r) {
        switch (this.kind) {

            case 0:
                        Thread highPriorityThread = new Thread(r);
                        highPriorityThread.setPriority(10);
                        highPriorityThread.setName("CameraX-camerax_high_priority");
                        return highPriorityThread;

            case 1:
					Thread thread = new Thread(r);
                        thread.setPriority(10);
                        return thread;
           default:
                        // Process.setThreadPriority acts on the calling thread, so it has to run
                        // inside the new thread's body rather than here.
                        return new Thread(() -> { Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND); r.run(); }, "glide-active-resources");

        }
    }
}

// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/ConnectionState uses (onResult's success delivery; the library of that callback is unidentified).
package runnables;

/** Hands a payload to a handler on the thread it is posted to. */
public class ResultRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ResultRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
    }
}

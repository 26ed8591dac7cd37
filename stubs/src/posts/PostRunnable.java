// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/ConnectionState uses (onResult's failure delivery; the library of that callback is unidentified).
package posts;

/** Hands a failure code to a handler on the thread it is posted to. */
public class PostRunnable implements Runnable {
    public final int code;
    public final Object target;
    public final int kind;

    public PostRunnable(int code, Object target, int kind) {
        this.code = code;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}

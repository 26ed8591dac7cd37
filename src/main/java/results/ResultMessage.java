package results;

/**
 * The result of one reader command: code 0 means success and carries the payload; any other code
 * names the failure. Handed to app.billing2.Callback.onResult (app/dispatch6/ConnectionState).
 */
public final class ResultMessage {
    public final int code;
    public final Object payload;

    public ResultMessage(int code, Object payload) {
        this.code = code;
        this.payload = payload;
    }

    public static ResultMessage success(Object payload) {
        return new ResultMessage(0, payload);
    }

    public static ResultMessage failure(int code) {
        return new ResultMessage(code, null);
    }
}

package app.billing2;

import results.ResultMessage;

/**
 * Receives the result of a reader command: code 0 carries the payload, any other code names the
 * failure (app/dispatch6/ConnectionState posts either to the reader's handler thread).
 */
public interface Callback {
    void onResult(ResultMessage message);
}

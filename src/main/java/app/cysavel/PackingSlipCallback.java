/*
 * Success and failure hooks that CallbackLambda invokes; the failure hook receives the error.
 */
package app.cysavel;

public interface PackingSlipCallback {
    void onSuccess();
    void onFailure(Throwable error);
}

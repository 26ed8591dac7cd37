/*
 * Receives an action id together with a piece of text as one result callback.
 */
package app.view.callbacks;

public interface TextResultListener {

    void onResult(int actionId, CharSequence v);

}

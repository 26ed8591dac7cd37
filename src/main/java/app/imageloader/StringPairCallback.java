/*
 * Callback that delivers a result as two strings.
 */
package app.imageloader;

public interface StringPairCallback {
    void onResult(String string1, String string2);
}

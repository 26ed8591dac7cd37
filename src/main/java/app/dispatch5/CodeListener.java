/*
 * Single-method callback that receives a code string through onCode.
 */
package app.dispatch5;

public interface CodeListener {
    void onCode(String code);
}

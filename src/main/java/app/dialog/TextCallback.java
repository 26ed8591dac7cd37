/*
 * Callback that receives one string value from its caller.
 */
package app.dialog;

public interface TextCallback {
  void onText(String str);
}

/*
 * A one-method callback that handles a string and returns nothing.
 */
package app.barcode;

public interface StringHandler {
  void handle(String value);
}

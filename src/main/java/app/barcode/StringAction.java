/*
 * A one-method callback that receives a string and returns nothing.
 */
package app.barcode;

public interface StringAction {
  void accept(String value);
}

/*
 * Callback that receives the text of one completed barcode read.
 */
package app.summary;

public interface BarcodeScanListener {

    void onBarcodeRead(String barcode);
}

/*
 * Receives a list of Envelope objects once the list is ready.
 */
package app.dispatch5;

import java.util.List;

import com.mellerix.scannersdk.RFID.Envelope;

public interface ListCallback {
    void onListReady(List<Envelope> productList);
}

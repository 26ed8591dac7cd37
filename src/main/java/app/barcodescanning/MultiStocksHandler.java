package app.barcodescanning;

/**
 * Marks a scan screen that picks among several stocks matching one scanned code itself.
 */
public interface MultiStocksHandler {
}

package app.service;

/**
 * Tests a data header (app/inventory/beacon/DeleteAction: its first byte is 2).
 */
public interface ServiceBinder {
    boolean matches(byte[] data);
}

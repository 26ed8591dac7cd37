package common;

/**
 * Helper of the SP1 reader service (Sp1Service, Sp1Binder) for its link state: 1 opening,
 * 2 stopped, 3 idle, 4 listening, 5 connected, 6 scanning over the connection.
 */
public final class BillingStrings {

    private BillingStrings() {
    }

    /** True while the link to the reader is up: connected (5) or scanning (6). */
    public static boolean isConnected(int state) {
        return state == 5 || state == 6;
    }

    /** The same as isConnected: the link to the reader is up (the Bluetooth-off receiver then disconnects). */
    public static boolean isActive(int state) {
        return isConnected(state);
    }
}

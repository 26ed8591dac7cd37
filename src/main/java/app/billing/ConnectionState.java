/*
 * Shared connection-status events: connecting is posted when a connection attempt starts, and
 * userCancelled when a purchase update returns code 1.
 */
package app.billing;

public final class ConnectionState extends BillingEvent {
    public static final ConnectionState userCancelled = new ConnectionState();

    public static final ConnectionState idle = new ConnectionState();

    public static final ConnectionState connecting = new ConnectionState();

}

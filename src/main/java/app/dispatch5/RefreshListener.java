/*
 * Callback with a single no-argument onRefresh notification.
 */
package app.dispatch5;

public interface RefreshListener {
    void onRefresh();
}

/*
 * Callback with one no-argument method, run when an action happens.
 */
package app.device;

public interface ActionListener {
    void onAction();
}

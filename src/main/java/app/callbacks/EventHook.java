package app.callbacks;

/**
 * Told of an event and of the end of a run (app/inventory/beacon/DeleteAction ignores both).
 */
public interface EventHook {
    void onEvent();

    void onComplete();
}

/*
 * Read-only scan screen state: busy and result flags, scan mode, custom-action flag and two helper
 * objects.
 */
package inventory.scan.model;

public interface ScanViewState {
    boolean isBusy();
    boolean hasResult();
    ScanMode getScanMode();
    boolean isCustomAction();
    ScreenHolder getScanFilter();
    ImageBinder getDisplayOptions();
}

// stand-in for a CameraX camera2 quirk internal (CameraX is served, but no camera device is here: see the README) that the R8-merged app/state/CallbackAdapter (kind 1) reads; only used members
package devicequirks;

import java.util.Collections;

import quirks.QuirkSet;

/** The quirks of the running device; a stand-in device has none. */
public final class DeviceQuirkRegistry {
    public static final QuirkSet QUIRKS = new QuirkSet(Collections.emptyList());

    private DeviceQuirkRegistry() {
    }
}

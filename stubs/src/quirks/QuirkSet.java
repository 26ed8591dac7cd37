// stand-in for a CameraX camera2 quirk internal (CameraX is served, but no camera device is here: see the README) that the R8-merged app/state/CallbackAdapter (kind 1) reads; only used members
package quirks;

import java.util.ArrayList;
import java.util.List;

/** The device quirks that apply on this device. */
public final class QuirkSet {
    private final List<Object> quirks = new ArrayList<>();

    public QuirkSet(List<?> quirks) {
        this.quirks.addAll(quirks);
    }

    /** The quirk of this class, or null when it does not apply. */
    public <T> T get(Class<T> quirkClass) {
        for (Object quirk : quirks) {
            if (quirkClass.isInstance(quirk)) {
                return quirkClass.cast(quirk);
            }
        }
        return null;
    }

    public boolean contains(Class<?> quirkClass) {
        return get(quirkClass) != null;
    }
}

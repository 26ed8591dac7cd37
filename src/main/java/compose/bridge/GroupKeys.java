package compose.bridge;

import androidx.compose.runtime.Composer;

/* Java-callable bridge (helper "compose"): a name the compiled Compose Java of app/inventory/labels uses, mapped to the real Compose API. */
public final class GroupKeys {
    private GroupKeys() {
    }

    /** The compositeKeyHash step of an inlined layout node (the hash is passed twice by the compiled code). */
    public static void applyCompositeKeyHash(int hash, Composer composer, int sameHash, NodeSetter setter) {
        stocktake.ui.ComposeBridge.setCompositeKeyHash(composer, hash, setter);
    }
}

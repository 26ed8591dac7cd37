/*
 * Extends l0_2 with one insertion-ordered map X, empty when constructed.
 */
package androidx.lifecycle;

import java.util.LinkedHashMap;

public final class i0_2 extends l0_2 {
    public final LinkedHashMap X = new LinkedHashMap<>();
}

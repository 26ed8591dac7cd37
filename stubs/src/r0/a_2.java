// stand-in for an unidentified library internal that the R8-merged branch 19 of app/misc/DispatchingThunk calls; only the called members
package r0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** Holds the on/off state (g0) the branch flips. */
public class a_2 {
    public final MutableState<Object> g0 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
}

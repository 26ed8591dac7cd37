// stand-in for an unidentified library internal that the R8-merged branch 2 of app/misc/DispatchingThunk calls; only the called members
package a0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** Holds the state (a) that receives the loaded marker. */
public class o_2 {
    public final MutableState<Object> a = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
}

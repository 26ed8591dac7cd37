package compose.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.IntSizeKt;
import androidx.lifecycle.LiveData;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;

/* Java-callable bridge (helper "compose"): a name the compiled Compose Java of app/inventory/labels uses, mapped to the real Compose API. */
public final class ComposeExt {
    private ComposeExt() {
    }

    /** modifier.clickable(onClick = onClick) (the packed mask and enabled flag of the compiled call are defaults). */
    public static Modifier clickable(int defaults, Modifier modifier, Function0 onClick, boolean unused) {
        return stocktake.ui.ComposeBridge.clickable(modifier, onClick);
    }

    /**
     * The state of an observable source: collectAsState(initial) of a Flow, observeAsState() of a LiveData (its
     * value is [initial] until the LiveData has one).
     */
    public static State collectAsState(Object source, Object initial, Composer composer, int changed) {
        if (source instanceof LiveData) {
            State state = stocktake.ui.ComposeBridge.observeAsState((LiveData) source, composer, 0);
            return state.getValue() != null ? state : SnapshotStateKt.mutableStateOf(initial,
                    SnapshotStateKt.structuralEqualityPolicy());
        }
        return SnapshotStateKt.collectAsState((Flow) source, initial, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
    }

    /** IntSize(width, height) packed. */
    public static long intSize(int width, int height) {
        return IntSizeKt.IntSize(width, height);
    }

    /** painterResource(id). */
    public static Painter painterResource(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }
}

// stand-in for an unidentified library internal (Compose effect owners) whose registration app/handlers/Disposer (an R8-merged DisposableEffectResult) undoes in kinds 1, 2 and 4; only the members it uses
package app.recycle;

import java.util.ArrayList;
import java.util.List;

/** Items handed back for reuse when an effect leaves the composition. */
public class RecyclePool {
    public final List<Object> items = new ArrayList<>();
}

/*
 * Scrolls the inventory edit list to the title row (mode 0) or the code row (any other mode) and
 * records that row's position in a shared Ref.IntRef. The position is looked up by key in the
 * adapter's fieldKeys, so it follows the current field order. The ref lets the code that posted
 * the runnable read the found index after it runs.
 */
package app.inventory.edit;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirix.twics.inventorymanager.databinding.ActivityInventoryEditBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditActivity;

public final class ScrollToFieldRunnable implements Runnable {
    public final int mode;
    public final Ref.IntRef positionRef;
    public final InventoryEditActivity activity;

    public ScrollToFieldRunnable(Ref.IntRef ref, InventoryEditActivity activity, int mode) {
        this.mode = mode;
        this.positionRef = ref;
        this.activity = activity;
    }

    @Override
    public final void run() {
        InventoryEditActivity act = this.activity;
        Ref.IntRef ref = this.positionRef;
        switch (mode) {
            case 0: {
                int flag = InventoryEditActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(ref, "$titleFieldPosition");
                Intrinsics.checkNotNullParameter(act, "this$0");
                // Both the adapter and the binding must be initialized. A missing adapter throws
                // before the ref is written; a missing binding throws after it.
                InventoryEditAdapter adapter = act.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // A negative index here means no title key was found; it is still written to the
                // ref, so readers can tell the row is absent.
                int index = adapter.fieldKeys.indexOf("title");
                ref.element = index;
                // Only a non-negative index scrolls; otherwise the list stays where it is.
                if (index >= 0) {
                    ActivityInventoryEditBinding binding = act.binding;
                    if (binding != null) {
                        binding.recyclerView.scrollToPosition(index);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            }
            default: {
                int flag = InventoryEditActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(ref, "$codeFieldPosition");
                Intrinsics.checkNotNullParameter(act, "this$0");
                InventoryEditAdapter adapter = act.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // These are the same steps as mode 0, keyed on code, so a missing code field
                // writes a negative value to the ref and does not scroll.
                int index = adapter.fieldKeys.indexOf("code");
                ref.element = index;
                if (index >= 0) {
                    ActivityInventoryEditBinding binding = act.binding;
                    if (binding != null) {
                        binding.recyclerView.scrollToPosition(index);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            }
        }
    }
}

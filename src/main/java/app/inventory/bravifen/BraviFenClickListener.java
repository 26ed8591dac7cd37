/*
 * Handles two clicks on the list screen, chosen by kind. Kind 0 acts as the back button. Any other
 * kind confirms the loaded stock list: it drops focus, then either shows a dialog when no stock is
 * loaded, or opens BraviFenConfirmActivity with the loading flag, the list and the has-set flag.
 * The activity's scanLauncher starts that screen, so its result goes to that launcher.
 */
package app.inventory.bravifen;

import android.content.Intent;
import android.view.View;

import com.norvirix.twics.inventorymanager.ui.bravifen.BraviFenListActivity;
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmActivity;

import app.converter.BigDecimalConverter;
import dialog.ConfirmDialogBuilder;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class BraviFenClickListener implements View.OnClickListener {
    public final int kind;
    public final BraviFenListActivity activity;

    public BraviFenClickListener(BraviFenListActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final BraviFenListActivity context = this.activity;
        switch (this.kind) {
            case 0:
                int i3 = 0;
                Intrinsics.checkNotNullParameter(context, "this$0");
                context.onBackPressed();
                return;
            default:
                int i4 = 0;
                Intrinsics.checkNotNullParameter(context, "this$0");
                // Clearing focus first ends editing in any focused field before the list is read.
                View currentFocus = context.getCurrentFocus();
                if (currentFocus != null) {
                    currentFocus.clearFocus();
                }
                ArrayList arrayList = context.loadingStocks;
                // A null list and an empty list both lead to the dialog, and nothing is launched.
                if (arrayList == null || arrayList.isEmpty()) {
                    ConfirmDialogBuilder.show(new ConfirmDialogBuilder(1), context.s0(), "BraviFenListActivity", null, context.getString(2131887019), null, new BigDecimalConverter(9), context.getString(2131886869), null, 0, null, false, null, null, null, false, 65428);
                    return;
                }
                Intent intent = new Intent(context, BraviFenConfirmActivity.class);
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP. If the confirm screen is already in
                // the task, the activities above it are closed instead of a second copy being
                // stacked on top.
                intent.addFlags(67108864);
                // The extra keys must match what BraviFenConfirmActivity reads. The list is
                // sent as a Serializable, so every element must be serializable.
                intent.putExtra("ARG_IS_LOADING", context.isLoading);
                ArrayList arrayList2 = context.loadingStocks;
                Intrinsics.checkNotNull(arrayList2);
                intent.putExtra("ARG_LOADING_STOCK_LIST", arrayList2);
                intent.putExtra("ARG_HAS_SET", context.hasSet);
                context.scanLauncher.launch(intent);
                return;
        }
    }
}

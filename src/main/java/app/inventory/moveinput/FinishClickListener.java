/*
 * Click listener that closes the MoveVariantInputActivity it was built with. Kind 0 and every
 * other kind both call finish, so the kind does not change the outcome.
 */
package app.inventory.moveinput;

import android.app.Activity;
import android.view.View;

import com.norvirix.twics.inventorymanager.ui.inventories.variant.move.input.MoveVariantInputActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FinishClickListener implements View.OnClickListener {
    public final int kind;
    public final MoveVariantInputActivity activity;

    public FinishClickListener(MoveVariantInputActivity moveVariantInputActivity, int i) {
        this.kind = i;
        this.activity = moveVariantInputActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        switch (this.kind) {
            case 0:
                int i = MoveVariantInputActivity.NO_FLAG;
                // This throws if the listener was built with a null activity, before finish is
                // reached.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            default:
                int i2 = MoveVariantInputActivity.NO_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
        }
    }
}

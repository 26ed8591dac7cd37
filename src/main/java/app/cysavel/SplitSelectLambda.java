/*
 * Completion handler for a split registration in a CysaVelAndReceiveSplitSelectViewModel, reached
 * through holder.target. Kind 0 logs a completion event, shows the dialog through isDialogShown
 * and clears busy. Any other kind clears busy and passes the argument, cast to Throwable, to
 * handleError.
 */
package app.cysavel;

import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split.CysaVelAndReceiveSplitSelectViewModel;

import app.dispatch4.Dispatcher;

public final class SplitSelectLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * 0 selects success; every other value selects the error branch.
     */
    public final int kind;
    public final Dispatcher holder;

    public SplitSelectLambda(final Dispatcher holder, int kind) {
        super(1);
        this.kind = kind;
        this.holder = holder;
    }

    /**
     * holder.target must be a CysaVelAndReceiveSplitSelectViewModel.
     */
    @Override
    public final Object invoke(Object p0) {
        CysaVelAndReceiveSplitSelectViewModel model;
        switch (this.kind) {
            case 0:
                model = (CysaVelAndReceiveSplitSelectViewModel) holder.target;
                // Only an isLoading of exactly TRUE picks the 入庫 label; false or null picks the 出庫
                // label.
                InventoryManagerApplication.instance.logGeneralEvent(kotlin.jvm.internal.Intrinsics.areEqual(model.isLoading.getValue(), Boolean.TRUE) ? "入庫データの分割登録が完了" : "出庫データの分割登録が完了", null);
                model.isDialogShown.setValue(
                        true);
                model.busy.setValue(
                        (Boolean.FALSE));
                return kotlin.Unit.INSTANCE;
            default:
                model = (CysaVelAndReceiveSplitSelectViewModel) holder.target;
                model.busy.setValue(
                        (Boolean.FALSE));
                model.handleError((Throwable) p0);
                return kotlin.Unit.INSTANCE;
        }
    }
}

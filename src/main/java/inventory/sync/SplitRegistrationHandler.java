/*
 * Kotlin callback for the result of a split registration, acting on the
 * CysaVelAndReceiveSplitSelectViewModel kept in the ActivityHolder's target. With classId 0 it
 * logs a completion event, shows the dialog and clears busy. Any other classId clears busy and
 * passes the error to the view model's shared error handling.
 */
package inventory.sync;

import app.billing2.ActivityHolder;
import app.ui.BaseViewModel;
import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split.CysaVelAndReceiveSplitSelectViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.ResponseBody;

public final class SplitRegistrationHandler extends Lambda<Object> implements Function1<Object, Object> {
    public final int classId;
    public final ActivityHolder owner;

    @Override
    public final Object invoke(Object p1) {
        switch (this.classId) {
            case 0:
                ResponseBody resp = (ResponseBody) p1;
                final CysaVelAndReceiveSplitSelectViewModel viewModel = (CysaVelAndReceiveSplitSelectViewModel) this.owner.target;
                InventoryManagerApplication application = InventoryManagerApplication.instance;
                // The first message is chosen only when isLoading is exactly TRUE; false or null
                // picks the second.
                String str = Intrinsics.areEqual(viewModel.isLoading.getValue(), Boolean.TRUE) ? "入庫データの分割登録が完了" : "出庫データの分割登録が完了";
                application.logGeneralEvent(str, null);
                // The dialog is shown before busy is cleared.
                viewModel.isDialogShown.setValue(Boolean.TRUE);
                viewModel.busy.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                Throwable error = (Throwable) p1;
                // A null error fails here, before busy is cleared.
                Intrinsics.checkNotNull(error);
                ActivityHolder activityHolder = this.owner;
                // getClass only fails fast on a null holder.
                activityHolder.getClass();
                BaseViewModel baseViewModel = (CysaVelAndReceiveSplitSelectViewModel) activityHolder.target;
                baseViewModel.busy.setValue(Boolean.FALSE);
                baseViewModel.handleError(error);
                return Unit.INSTANCE;
        }
    }

    /**
     * The response body in the success role is received but not read.
     */
    public SplitRegistrationHandler(ActivityHolder holder, int i) {
        super(1);
        this.classId = i;
        this.owner = holder;
    }
}

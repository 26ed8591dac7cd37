package inventory.sync;

import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split.CysaVelAndReceiveSplitSelectViewModel;

import app.billing2.ActivityHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Result handlers of the split request the split-select screen sends (PackingSlipSplitSelectHandler).
 * The holder carries the screen's view model (ActivityHolder kind 17). Kind 0 takes the server's
 * answer: the busy flag drops and isDialogShown turns true, which finishes the screen with
 * RESULT_OK. Any other kind takes the failure: the busy flag drops and the error is shown through
 * the view model's error handling.
 */
public final class ActivityLambda extends Lambda<Object> implements Function1<Object, Object> {
    public final ActivityHolder holder;
    public final int kind;

    public ActivityLambda(ActivityHolder holder, int kind) {
        super(1);
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        CysaVelAndReceiveSplitSelectViewModel viewModel = (CysaVelAndReceiveSplitSelectViewModel) this.holder.target;
        viewModel.busy.setValue(Boolean.FALSE);
        if (this.kind == 0) {
            viewModel.isDialogShown.setValue(Boolean.TRUE);
        } else {
            viewModel.handleError((Throwable) value);
        }
        return Unit.INSTANCE;
    }
}

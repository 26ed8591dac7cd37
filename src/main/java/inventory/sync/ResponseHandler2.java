/*
 * Function object that applies a request's result to the view model held in the MultiRoleHandler's
 * target field. Kind 0 ignores the body, clears busy and sets isUpdating to true. Any other kind
 * clears busy and hands the Throwable to handleError.
 */
package inventory.sync;

import okhttp3.ResponseBody;

import app.dispatch5.MultiRoleHandler;
import app.galvidor.edit.GalviDorEditViewModel;
import app.ui.BaseViewModel;

public final class ResponseHandler2 extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int kind;
    public final MultiRoleHandler owner;

    public ResponseHandler2(MultiRoleHandler multiRoleHandler, int kind) {
        super(1);
        this.kind = kind;
        this.owner = multiRoleHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                {
                    ResponseBody body = (ResponseBody) obj;
                    GalviDorEditViewModel galviDorEditViewModel = (GalviDorEditViewModel) this.owner.target;
                    // LiveData.setValue must run on the main thread, so this handler needs results
                    // delivered on the main scheduler.
                    galviDorEditViewModel.busy.setValue(false);
                    galviDorEditViewModel.isUpdating.setValue(Boolean.TRUE);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    Throwable error = (Throwable) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(error);
                    // The cast fails with ClassCastException if target holds any other type.
                    BaseViewModel viewModel = (GalviDorEditViewModel) this.owner.target;
                    viewModel.busy.setValue(false);
                    viewModel.handleError(error);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}

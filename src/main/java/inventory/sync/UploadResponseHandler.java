/*
 * Function object that applies a request's result to the view model held in the TaggedHandler's
 * target field. Kind 0 ignores the body, clears busy and sets isEditable to true. Any other kind
 * clears busy and passes the Throwable to handleError.
 */
package inventory.sync;

import okhttp3.ResponseBody;

import app.dispatch5.TaggedHandler;
import app.galvidor.edit.GalviDorEditViewModel;
import app.ui.BaseViewModel;

public final class UploadResponseHandler extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int kind;
    public final TaggedHandler target;


    public UploadResponseHandler(TaggedHandler taggedHandler, int kind) {
        super(1);
        this.kind = kind;
        this.target = taggedHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                {
                    ResponseBody body = (ResponseBody) obj;
                    GalviDorEditViewModel galviDorEditViewModel = (GalviDorEditViewModel) this.target.target;
                    // busy is cleared in both branches, so it is reset on success and failure
                    // alike; setValue needs the main thread.
                    galviDorEditViewModel.busy.setValue(false);
                    galviDorEditViewModel.isEditable.setValue(Boolean.TRUE);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    Throwable error = (Throwable) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(error);
                    // The cast fails with ClassCastException if target holds any other type.
                    BaseViewModel viewModel = (GalviDorEditViewModel) this.target.target;
                    viewModel.busy.setValue(false);
                    viewModel.handleError(error);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}

/*
 * Completion handler for a CysaVelDetailsViewModel request, reached through holder.target. Kind 0
 * is the success path: it turns off busy, re-enables saving and raises saveSuccess, ignoring its
 * argument. Any other kind is the error path, which turns off busy and passes the argument, cast
 * to Throwable, to handleError.
 */
package app.cysavel;

import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsViewModel;

import app.dispatch4.Dispatcher;

public final class DetailsLoadLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Dispatcher holder;

    public DetailsLoadLambda(final Dispatcher holder, int kind) {
        super(1);
        this.kind = kind;
        this.holder = holder;
    }

    /**
     * holder.target must be a CysaVelDetailsViewModel; busy is cleared on both paths so the
     * UI never stays locked.
     */
    @Override
    public final Object invoke(Object p0) {
        CysaVelDetailsViewModel model;
        switch (this.kind) {
            case 0:
                model = (CysaVelDetailsViewModel) holder.target;
                model.busy.setValue(
                        (Boolean.FALSE));
                model.isSaveEnabled.setValue(
                        true);
                model.saveSuccess.setValue(
                        true);
                return kotlin.Unit.INSTANCE;
            // Every kind other than 0 lands here, so p0 must be a Throwable; otherwise the cast
            // throws after busy is cleared but before handleError runs.
            default:
                model = (CysaVelDetailsViewModel) holder.target;
                model.busy.setValue(
                        (Boolean.FALSE));
                model.handleError((Throwable) p0);
                return kotlin.Unit.INSTANCE;
        }
    }
}

package app.cysavel;

import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsViewModel;

import app.dispatch4.Dispatcher;

/**
 * Completion handler for details saving: kind 0 is success, and any other kind handles errors.
 */
public final class DetailsLoadLambda extends Ub.m_2 implements Tb.k_2 {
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
                // Clear busy first, so that observers of saveSuccess see an idle screen.
                model.busy.k(
                        (Boolean.FALSE));
                model.isSaveEnabled.k(
                        true);
                model.saveSuccess.k(
                        true);
                return Gb.q_2.a;
            default:
                model = (CysaVelDetailsViewModel) holder.target;
                model.busy.k(
                        (Boolean.FALSE));
                // p0 must be a Throwable here.
                model.handleError((Throwable) p0);
                return Gb.q_2.a;
        }
    }
}

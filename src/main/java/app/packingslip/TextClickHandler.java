/*
 * Two click callbacks for the packing-slip details adapter that only signal the
 * CysaVelDetailsViewModel. Mode 0 sets isDeliveredChanged to TRUE, and any other mode posts the
 * CustomerList action to errorMessage9, leaving observers of those values to react.
 */
package app.packingslip;

import android.widget.TextView;

import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TextClickHandler extends Lambda implements Function1 {

    public final int mode;
    public final DetailsAdapter holder;

    /**
     * The argument order is adapter first, then mode, unlike the other handlers in this package.
     */
    public TextClickHandler(DetailsAdapter baseAdapter2, int mode) {
        super(1);
        this.mode = mode;
        this.holder = baseAdapter2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                DetailsAdapter fragment = holder;
                CysaVelDetailsViewModel viewModel = (CysaVelDetailsViewModel) fragment.viewModel;

                viewModel.isDeliveredChanged.setValue(Boolean.TRUE);
                break;

            default:
                CysaVelDetailsViewModel viewModel2 = (CysaVelDetailsViewModel) holder.viewModel;
                viewModel2.errorMessage9.setValue(CysaVelDetailsAction.CustomerList);
                break;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Abstract binding for a progress layout with a ProgressBar, a ConstraintLayout container and a
 * title TextView, plus the RfidTagViewModel in mViewModel. It reserves two observed local fields,
 * which LoadingProgressBinding fills with the tag code and signal level LiveData.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.billing.RfidTagViewModel;

public abstract class ProgressBindingBase extends androidx.databinding.ViewDataBinding {
    public RfidTagViewModel mViewModel;
    public final ProgressBar progressBar;
    public final ConstraintLayout container;
    public final TextView titleText;

    public ProgressBindingBase(Object _bindingComponent, View _root, ProgressBar progressBar, ConstraintLayout container, TextView titleText
        ) {
        super(_bindingComponent, _root, 2
        );
        this.progressBar = progressBar;
        this.container = container;
        this.titleText = titleText;
    }

    /** Binds the tag's view model (its tag code and signal level). */
    public abstract void setViewModel(RfidTagViewModel viewModel);
}

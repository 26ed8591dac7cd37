/*
 * Each click calls k with Boolean.TRUE on the view model's secondButtonClicked.
 */
package app.databinding;

import app.zenberel.ZenbeRelViewModel;

public final class SetTrueClickListenerC implements android.view.View.OnClickListener{

    /**
     * Null until assigned, so an earlier click throws NullPointerException.
     */
    public ZenbeRelViewModel model;

    @Override
    public void onClick(android.view.View arg0) {
        this.model.secondButtonClicked.k(Boolean.TRUE);
    }
}

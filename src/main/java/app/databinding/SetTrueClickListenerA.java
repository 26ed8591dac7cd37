/*
 * Each click calls k with Boolean.TRUE on the view model's firstButtonClicked.
 */
package app.databinding;

import app.zenberel.ZenbeRelViewModel;

public final class SetTrueClickListenerA implements android.view.View.OnClickListener{

    /**
     * Null until assigned, so an earlier click throws NullPointerException.
     */
    public ZenbeRelViewModel model;

    @Override
    public void onClick(android.view.View arg0) {
        this.model.firstButtonClicked.k(Boolean.TRUE);
    }
}

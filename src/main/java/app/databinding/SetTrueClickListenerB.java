/*
 * Each click calls k with Boolean.TRUE on the scan view model's buttonClicked.
 */
package app.databinding;

import app.galrevia.GalreViaScanViewModel;

public final class SetTrueClickListenerB implements android.view.View.OnClickListener{

    /**
     * Null until assigned, so an earlier click throws NullPointerException.
     */
    public GalreViaScanViewModel model;

    @Override
    public void onClick(android.view.View arg0) {
        this.model.buttonClicked.k(Boolean.TRUE);
    }
}

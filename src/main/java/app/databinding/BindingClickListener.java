/*
 * Forwards each click to listener's onClick, so listener must be set before the first click.
 */
package app.databinding;

import android.view.View;

import app.billing.StockDetailViewModel;

public final class BindingClickListener implements View.OnClickListener {
    public StockDetailViewModel listener;

    @Override
    public void onClick(View view) {
        this.listener.onClick(view);
    }
}

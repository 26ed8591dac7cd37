/*
 * Click handler that passes each click, with its view, straight on to the ScanTargetItem stored in
 * listener.
 */
package app.databinding;

import android.view.View;

import app.billing.ScanTargetItem;

public final class DelegatingClickListener2 implements View.OnClickListener {
    public ScanTargetItem listener;

    @Override
    public void onClick(View view) {
        this.listener.onClick(view);
    }
}

/*
 * Click listener parameterised by a kind code that onClick switches on: kind 0 has its own branch,
 * and every other kind reads StockViewHolder.VIEW_TYPE_STOCK.
 */
package app.ui.listeners2;

import android.view.View;

import app.bulkoperation.StockViewHolder;

public final class  ClickListener implements View.OnClickListener {
    public final int kind;

    public ClickListener(int i) {
        this.kind = i;
    }

    private final void ignoreClick(View view) {
    }

    @Override
    public final void onClick(View view) {

        int i = this.kind;

        switch (i) {
            case 0:
                break;
            default:
                int holderState = StockViewHolder.VIEW_TYPE_STOCK;
                break;
        }
    }
}

/*
 * Copies an edited field of the stocktake variant-add screen into its view model after each
 * change, with kind choosing the field: quantity, unit price, total or item name. Only
 * afterTextChanged does any work. Each call overwrites the field with the whole current text,
 * parsed where needed, so the view model holds the value of the latest edit.
 */
package stocktake.variant;

import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.text.TextWatcher;

import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.add.StocktakeWorkVariantAddActivity;
import com.norvirix.twics.inventorymanager.ui.stocktake.v2.work.variant.add.StocktakeWorkVariantAddViewModel;

import app.device.AppUtils;

import java.math.BigDecimal;

public final class VariantAddTextWatcher implements TextWatcher {
    public final int kind;
    public final StocktakeWorkVariantAddActivity activity;

    public VariantAddTextWatcher(StocktakeWorkVariantAddActivity stocktakeWorkVariantAddActivity, int kind) {
        this.kind = kind;
        this.activity = stocktakeWorkVariantAddActivity;
    }

    private final void ignoreEdit1(int start, int count, int after, CharSequence text) {
    }

    private final void ignoreEdit2(int start, int count, int after, CharSequence text) {
    }

    private final void ignoreEdit3(int start, int count, int after, CharSequence text) {
    }

    private final void ignoreEdit4(int start, int count, int after, CharSequence text) {
    }

    private final void ignoreEdit5(int start, int count, int after, CharSequence text) {
    }

    private final void ignoreEdit6(int start, int count, int after, CharSequence text) {
    }

    private final void ignoreEdit7(int start, int count, int after, CharSequence text) {
    }

    private final void ignoreEdit8(int start, int count, int after, CharSequence text) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        StocktakeWorkVariantAddActivity stocktakeWorkVariantAddActivity = this.activity;
        // Any kind other than 0, 1 or 2 falls through to the item-name branch.
        switch (this.kind) {
            case 0: {
                // String.valueOf on a null Editable gives the text "null", which is what reaches
                // the parser; the parse result is stored as returned.
                int defaultCode = StocktakeWorkVariantAddActivity.DEFAULT_CODE;
                ((StocktakeWorkVariantAddViewModel) stocktakeWorkVariantAddActivity.getViewModel()).quantity = AppUtils.parseNumber(String.valueOf(editable));
                return;
            }
            case 1: {
                // Unit price is parsed the same way as quantity.
                int defaultCode = StocktakeWorkVariantAddActivity.DEFAULT_CODE;
                ((StocktakeWorkVariantAddViewModel) stocktakeWorkVariantAddActivity.getViewModel()).unitPrice = AppUtils.parseNumber(String.valueOf(editable));
                return;
            }
            case 2: {
                int defaultCode = StocktakeWorkVariantAddActivity.DEFAULT_CODE;
                StocktakeWorkVariantAddViewModel stocktakeWorkVariantAddViewModel = (StocktakeWorkVariantAddViewModel) stocktakeWorkVariantAddActivity.getViewModel();
                // total uses parseQuantity instead and has to come back non-null; a null result
                // fails the check and throws, leaving total unchanged.
                BigDecimal parsedQuantity = AppUtils.parseQuantity(String.valueOf(editable));
                Intrinsics.checkNotNullExpressionValue(parsedQuantity, "parseQuantity(...)");
                stocktakeWorkVariantAddViewModel.total = parsedQuantity;
                return;
            }
            default: {
                // The item name is stored as raw text, without parsing.
                int defaultCode = StocktakeWorkVariantAddActivity.DEFAULT_CODE;
                ((StocktakeWorkVariantAddViewModel) stocktakeWorkVariantAddActivity.getViewModel()).itemName = String.valueOf(editable);
                return;
            }
        }
    }

    /**
     * Nothing is done before or during the change; all handling waits for afterTextChanged.
     */
    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        int currentKind = this.kind;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        int currentKind = this.kind;
    }
}

/*
 * Forwards each edit of one header field to the details view model as the user types: `kind` 0
 * calls `setNum2`, 1 calls `setCustomer` with a null second argument, and any other value calls
 * `setMemo2`. Only `afterTextChanged` acts, because the before and during callbacks are empty.
 * These setters are the same ones `FieldFocusListener` calls on focus loss for the same `kind`
 * value.
 */
package app.packingslip;

import android.text.Editable;
import android.text.TextWatcher;

import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsViewModel;

public final class FieldTextWatcher implements TextWatcher {
    // 0: slip number, 1: customer name, otherwise: memo
    public final int kind;

    /**
     * Source of `viewModel`, which is cast to `CysaVelDetailsViewModel` on every edit and throws
     * `ClassCastException` if it holds another type.
     */
    public final DetailsAdapter fragment;

    public FieldTextWatcher(DetailsAdapter adapter, int i) {
        this.kind = i;
        this.fragment = adapter;
    }

    private final void skipChangeOne(int i, int i1, int i2, CharSequence charSequence) {
    }

    private final void skipChangeTwo(int i, int i1, int i2, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String value;
        int i = this.kind;
        // Defaults to "", so a null `Editable` saves an empty string instead of passing null.
        String str = "";
        DetailsAdapter adapter = this.fragment;
        switch (i) {
            // Each edit sends the whole current text, not the changed range, so the setter always
            // receives the complete field value.
            case 0:
                CysaVelDetailsViewModel cysaVelDetailsViewModel = (CysaVelDetailsViewModel) adapter.viewModel;
                if (!(editable == null || (value = editable.toString()) == null)) {
                    str = value;
                }
                cysaVelDetailsViewModel.setNum2(str);
                return;
            case 1:
                CysaVelDetailsViewModel cysaVelDetailsViewModel2 = (CysaVelDetailsViewModel) adapter.viewModel;
                if (!(editable == null || (value = editable.toString()) == null)) {
                    str = value;
                }
                cysaVelDetailsViewModel2.setCustomer(str, null);
                return;
            // Any `kind` other than 0 or 1 falls through to the memo setter.
            default:
                CysaVelDetailsViewModel cysaVelDetailsViewModel3 = (CysaVelDetailsViewModel) adapter.viewModel;
                if (!(editable == null || (value = editable.toString()) == null)) {
                    str = value;
                }
                cysaVelDetailsViewModel3.setMemo2(str);
                return;
        }
    }

    private final void skipChangeThree(int i, int i1, int i2, CharSequence charSequence) {
    }

    private final void skipChangeFour(int i, int i1, int i2, CharSequence charSequence) {
    }

    private final void skipChangeFive(int i, int i1, int i2, CharSequence charSequence) {
    }

    /**
     * Left empty because `TextWatcher` requires it; all work happens once the edit is applied.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    private final void skipChangeSix(int i, int i1, int i2, CharSequence charSequence) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }
}

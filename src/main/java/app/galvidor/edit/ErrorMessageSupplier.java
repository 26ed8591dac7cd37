/*
 * Supplies one validation message for either of two view models, chosen by the constructor that
 * built it. For the history edit view model it passes the memo and a limit of 255 to the
 * max-length check. For the form view model it returns an empty string when both the primary and
 * secondary values are non-empty, and a fixed error text otherwise.
 */
package app.galvidor.edit;

import android.content.Context;
import android.text.TextUtils;

import app.ui.BaseViewModel;

import forms.FormViewModel;

import helpers.PlanUpgradeDialog;

import kotlin.jvm.internal.Intrinsics;
import app.validation.Source;
import com.norvirix.twics.inventorymanager.R;

public final class ErrorMessageSupplier implements Source {
    public final int type;
    public final Context context;
    public final BaseViewModel viewModel;

    public ErrorMessageSupplier(FormViewModel formViewModel, Context context) {
        this.type = 1;
        this.viewModel = formViewModel;
        this.context = context;
    }

    public ErrorMessageSupplier(GalviDorEditViewModel galviDorEditViewModel, Context context) {
        this.type = 0;
        this.context = context;
        this.viewModel = galviDorEditViewModel;
    }

    @Override
    public final String get() {
        // Type 1 falls to the default branch, which casts to FormViewModel, so the type and the
        // view model class must stay paired as the constructors set them.
        switch (type) {
            case 0:
                String str = (String) ((GalviDorEditViewModel) viewModel).memo.getValue();
                return PlanUpgradeDialog.maxLengthError(context, str, 255);
            default:
                FormViewModel formViewModel = (FormViewModel) viewModel;
                String string = (!TextUtils.isEmpty((CharSequence) formViewModel.primaryValue.getValue()) && !TextUtils.isEmpty((CharSequence) formViewModel.secondaryValue.getValue())) ? "" : context.getString(R.string.error_message_supplier_text);
                Intrinsics.checkNotNull(string);
                return string;
        }
    }
}

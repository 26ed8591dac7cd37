/*
 * Flips one Boolean flag of the confirm view model on each click. Kind 0 toggles isConfirmed and
 * any other kind toggles isAllowed. Each flag must already hold a value, since a null value throws
 * before the toggle.
 */
package app.bravifen;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final BraviFenConfirmViewModel model;

    public ToggleClickListener(BraviFenConfirmViewModel braviFenConfirmViewModel, int i) {
        this.kind = i;
        this.model = braviFenConfirmViewModel;
    }

    @Override
    public final void onClick(View view) {
        // A new value in isConfirmed or isAllowed also triggers the rules in ButtonStateUpdater
        // that read it.
        switch (this.kind) {
            case 0:
                BraviFenConfirmViewModel this_$receiver = this.model;
                Intrinsics.checkNotNullParameter(this_$receiver, "this$0");
                MutableLiveData isConfirmed = this_$receiver.isConfirmed;
                Object value = isConfirmed.getValue();
                // Throws if the flag was never set; the view model must give it a start value.
                Intrinsics.checkNotNull(value);
                // Each click reverses the flag once: true becomes false, false becomes true.
                isConfirmed.setValue(Boolean.valueOf(!((Boolean) value).booleanValue()));
                return;
            default:
                BraviFenConfirmViewModel this_$receiver2 = this.model;
                Intrinsics.checkNotNullParameter(this_$receiver2, "this$0");
                MutableLiveData isAllowed = this_$receiver2.isAllowed;
                Object value2 = isAllowed.getValue();
                Intrinsics.checkNotNull(value2);
                isAllowed.setValue(Boolean.valueOf(!((Boolean) value2).booleanValue()));
                return;
        }
    }
}

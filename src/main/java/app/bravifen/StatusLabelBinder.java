/*
 * Styles the submit button to match the chosen status text. The view model's isPurchase flag
 * selects whether the text is read as a PurchaseStatus or a PackingSlipStatus display string. The
 * button then takes that status's label colours: text colour for the text and the icon, background
 * colour for the tint. A null status leaves the button unchanged.
 */
package app.bravifen;

import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

import app.databinding.BraviFenConfirmBinding;

import com.norvirix.twics.inventorymanager.model.PackingSlipStatus;
import com.norvirix.twics.inventorymanager.model.PurchaseStatus;
import com.norvirix.twics.inventorymanager.model.TransactionStatus;
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StatusLabelBinder extends Lambda<Unit> implements Function1<String, Unit> {

    public final BraviFenConfirmActivity activity;

    public StatusLabelBinder(BraviFenConfirmActivity braviFenConfirmActivity) {
        super(1);
        this.activity = braviFenConfirmActivity;
    }

    @Override
    public final Unit invoke(String str) {
        String status = str;
        if (status != null) {
            BraviFenConfirmActivity activity = this.activity;
            // The string is matched against the localized display names for the current mode.
            TransactionStatus transactionStatus = ((com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmViewModel) activity.getViewModel()).isPurchase ? PurchaseStatus.Companion.getFromDisplayString(activity, status)
                    : PackingSlipStatus.Companion.getFromDisplayString(activity, status);

            BraviFenConfirmBinding binding = activity.binding;
            // The activity's binding must be set before the first status arrives, or this throws.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Resource ids become colour ints against the activity's theme before use.
            int color = ContextCompat.getColor(activity, transactionStatus.getLabelTextColor());
            binding.submitButton.setTextColor(color);

            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            color = ContextCompat.getColor(activity, transactionStatus.getLabelTextBackgroundColor());
            // The background is a tint over the button's own shape, not a replacement drawable.
            ColorStateList backgroundTint = ColorStateList.valueOf(color);
            binding.submitButton.setBackgroundTintList(backgroundTint);

            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The icon uses the same colour as the text, so both read alike on the tinted
            // background.
            color = ContextCompat.getColor(activity, transactionStatus.getLabelTextColor());
            ColorStateList iconTint = ColorStateList.valueOf(color);
            binding.submitButton.setIconTint(iconTint);
        }

        return Unit.INSTANCE;
    }
}

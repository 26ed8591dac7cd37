/*
 * Handles focus changes for three header text fields of the packing-slip details view, chosen by
 * `kind`: 0 drives `taxInputLayout` and the slip number, 1 drives `nameLayout` and the customer
 * name, and any other value drives `noteLayout` and the memo. On gaining focus it shows the
 * layout's end icon and an end drawable. When the slip's stored value is null or blank, it also
 * clears the field and sets its text color. On losing focus it hides the icon, passes the field's
 * text to the matching view-model setter and removes the drawables. The binding comes from the
 * view holder, while the context and view model come from the adapter.
 */
package app.packingslip;

import app.databinding.CysaVelDetailsBinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.model.PackingSlip;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsViewModel;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class FieldFocusListener implements View.OnFocusChangeListener {
    // 0: slip number, 1: customer name, otherwise: memo
    public final int kind;

    /**
     * Supplies the `context` for drawables and colors, and the `viewModel` that each branch casts
     * to `CysaVelDetailsViewModel` before saving.
     */
    public final DetailsAdapter fragment;
    /**
     * Only the stored value is read from the slip, to decide whether gaining focus wipes the
     * field.
     */
    public final PackingSlip slip;
    public final PackingSlipHeaderViewHolder viewHolder;

    public FieldFocusListener(PackingSlipHeaderViewHolder packingSlipHeaderViewHolder, DetailsAdapter adapter, PackingSlip packingSlip, int i) {
        this.kind = i;
        this.viewHolder = packingSlipHeaderViewHolder;
        this.fragment = adapter;
        this.slip = packingSlip;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        Editable text;
        String value;
        int i = this.kind;
        // Starts as an empty string, so a missing edit text or text reaches the setter as ""
        // rather than null.
        String str = "";
        PackingSlipHeaderViewHolder packingSlipHeaderViewHolder = this.viewHolder;
        DetailsAdapter adapter = this.fragment;
        PackingSlip packingSlip = this.slip;
        switch (i) {
            case 0:
                // Each branch throws `NullPointerException` here if any captured object is null,
                // before touching the binding.
                Intrinsics.checkNotNullParameter(packingSlipHeaderViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                Intrinsics.checkNotNullParameter(packingSlip, "$packingSlip");
                CysaVelDetailsBinding cysaVelDetailsBinding = packingSlipHeaderViewHolder.binding;
                // The end icon follows the focus state: shown while focused, hidden once focus
                // leaves.
                cysaVelDetailsBinding.taxInputLayout.setEndIconVisible(z);
                TextInputLayout textInputLayout = cysaVelDetailsBinding.taxInputLayout;
                if (z) {
                    TextView editText2 = textInputLayout.getEditText();
                    Context context = adapter.context;
                    if (editText2 != null) {
                        // The drawable goes in the end slot only; the three null arguments leave
                        // the start, top and bottom slots empty.
                        editText2.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, ContextCompat.getDrawable(context, 2131231266), (Drawable) null);
                    }
                    String num = packingSlip.getNum();
                    // With a null or whitespace-only number such as "  ", the field is cleared and
                    // recolored. With a number such as "A12", the current text stays. Either way,
                    // gaining focus never writes to the view model.
                    if (num == null || StringsKt.isBlank(num)) {
                        EditText editText3 = textInputLayout.getEditText();
                        if (!(editText3 == null || (text = editText3.getText()) == null)) {
                            text.clear();
                        }
                        TextView editText4 = textInputLayout.getEditText();
                        if (editText4 != null) {
                            editText4.setTextColor(ContextCompat.getColor(context, 2131099695));
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Losing focus reads the field's current text, falling back to the "" default when
                // the edit text or its text is null.
                EditText editText5 = textInputLayout.getEditText();
                if (!(editText5 == null || (text = editText5.getText()) == null || (value = text.toString()) == null)) {
                    str = value;
                }
                ((CysaVelDetailsViewModel) adapter.viewModel).setNum2(str);
                // Drawables are cleared only after the value has been saved, and setting all four
                // slots to null also removes any start or top drawable.
                TextView editText6 = textInputLayout.getEditText();
                if (editText6 != null) {
                    editText6.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(packingSlipHeaderViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                Intrinsics.checkNotNullParameter(packingSlip, "$packingSlip");
                CysaVelDetailsBinding cysaVelDetailsBinding2 = packingSlipHeaderViewHolder.binding;
                // Same flow as the slip-number branch, but for `nameLayout` and the slip's
                // customer name.
                cysaVelDetailsBinding2.nameLayout.setEndIconVisible(z);
                TextInputLayout textInputLayout2 = cysaVelDetailsBinding2.nameLayout;
                if (z) {
                    TextView editText7 = textInputLayout2.getEditText();
                    Context context2 = adapter.context;
                    if (editText7 != null) {
                        editText7.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, ContextCompat.getDrawable(context2, 2131231266), (Drawable) null);
                    }
                    String customerName = packingSlip.getCustomerName();
                    // A blank or null customer name makes focus clear the field. An existing name
                    // is kept for editing.
                    if (customerName == null || StringsKt.isBlank(customerName)) {
                        EditText editText8 = textInputLayout2.getEditText();
                        if (!(editText8 == null || (text = editText8.getText()) == null)) {
                            text.clear();
                        }
                        TextView editText9 = textInputLayout2.getEditText();
                        if (editText9 != null) {
                            editText9.setTextColor(ContextCompat.getColor(context2, 2131099695));
                            return;
                        }
                        return;
                    }
                    return;
                }
                // The typed name is passed to `setCustomer` with a null second argument, so only
                // the name text is supplied.
                EditText editText10 = textInputLayout2.getEditText();
                if (!(editText10 == null || (text = editText10.getText()) == null || (value = text.toString()) == null)) {
                    str = value;
                }
                ((CysaVelDetailsViewModel) adapter.viewModel).setCustomer(str, null);
                TextView editText11 = textInputLayout2.getEditText();
                if (editText11 != null) {
                    editText11.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
                    return;
                }
                return;
            default:
                // Any `kind` other than 0 or 1 lands here, so an unexpected value edits the memo
                // field rather than failing.
                Intrinsics.checkNotNullParameter(packingSlipHeaderViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(adapter, "this$1");
                Intrinsics.checkNotNullParameter(packingSlip, "$packingSlip");
                CysaVelDetailsBinding cysaVelDetailsBinding3 = packingSlipHeaderViewHolder.binding;
                cysaVelDetailsBinding3.noteLayout.setEndIconVisible(z);
                TextInputLayout textInputLayout3 = cysaVelDetailsBinding3.noteLayout;
                if (z) {
                    TextView editText12 = textInputLayout3.getEditText();
                    Context context3 = adapter.context;
                    if (editText12 != null) {
                        editText12.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, ContextCompat.getDrawable(context3, 2131231266), (Drawable) null);
                    }
                    String memo = packingSlip.getMemo();
                    // A null or blank memo makes focus clear the note field and set its text
                    // color.
                    if (memo == null || StringsKt.isBlank(memo)) {
                        EditText editText13 = textInputLayout3.getEditText();
                        if (!(editText13 == null || (text = editText13.getText()) == null)) {
                            text.clear();
                        }
                        TextView editText14 = textInputLayout3.getEditText();
                        if (editText14 != null) {
                            editText14.setTextColor(ContextCompat.getColor(context3, 2131099695));
                            return;
                        }
                        return;
                    }
                    return;
                }
                // On losing focus the note text, or "" when absent, goes to `setMemo2`, then the
                // end drawable is removed.
                EditText editText15 = textInputLayout3.getEditText();
                if (!(editText15 == null || (text = editText15.getText()) == null || (value = text.toString()) == null)) {
                    str = value;
                }
                ((CysaVelDetailsViewModel) adapter.viewModel).setMemo2(str);
                TextView editText16 = textInputLayout3.getEditText();
                if (editText16 != null) {
                    editText16.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
                    return;
                }
                return;
        }
    }
}

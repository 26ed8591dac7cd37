/*
 * Dispatches TextWatcher callbacks by kind. Most kinds act in afterTextChanged. Kind 5 and every
 * kind outside 0–11 act in onTextChanged, and beforeTextChanged does nothing for any kind. The two
 * Object fields carry the collaborators for the chosen kind and are cast on each call, so a
 * watcher built with the wrong pair fails with ClassCastException only when the text first
 * changes. The branches store a parsed quantity, update loading and discrepancy data, push edited
 * items to view models, and switch required-field styling between empty and filled.
 */
package app.dialog;

import kotlin.collections.CollectionsKt;
import androidx.lifecycle.LiveData;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.billing.LoadingAmountViewModel;
import app.databinding.AddCysaVelAndReceiveInputBinding;
import app.device.AppUtils;
import app.inventory.edit.AttributeFieldHolder;
import app.inventory.edit.InventoryEditAdapter;
import app.inventory.edit.RequiredFieldBinder;
import app.inventory.edit.TextFieldBinder;
import app.inventory.edit.AttributeFieldBinder;
import app.inventory.edit.RequiredFieldBinder2;
import app.bravifen.ConfirmListAdapter;
import app.bravifen.ItemViewHolder;
import app.packingslip.DetailsAdapter;
import app.settings2.UnitEditDialogFragment;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.model.InventoryTransactionOptionalAttributes;
import com.norvirix.twics.inventorymanager.model.LoadingStock;
import com.norvirix.twics.inventorymanager.model.PackingSlipItem;
import com.norvirix.twics.inventorymanager.model.PurchaseItem;
import com.norvirix.twics.inventorymanager.model.VariantAttribute;
import com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive.InventoryAddCysaVelAndReceiveInputActivity;
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmViewModel;
import com.norvirix.twics.inventorymanager.ui.cysavel.packingslipsdetails.CysaVelDetailsViewModel;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsViewModel;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.norvirix.twics.inventorymanager.R;

// Text watcher shared by several screens; kind selects which behaviour runs.
public final class MultiTextWatcher implements TextWatcher {
    /**
     * Values 0–11 have explicit branches; any other value reaches the data-binding default in
     * onTextChanged and does nothing in afterTextChanged.
     */
    public final int kind;
    /**
     * Its type depends on kind: Ref.BooleanRef for 0, LoadingStock for 1, ConfirmListAdapter for
     * 2, DetailsAdapter for 3 and 4, the binding for 6, a field holder or binder for 7 and 10, and
     * InventoryEditAdapter for 8, 9 and 11.
     */
    public final Object first;
    /**
     * Its type depends on kind; for 7 and 10 it is the InventoryEditAdapter, while for 8, 9 and 11
     * it is the field binder, the reverse of first.
     */
    public final Object second;

    public MultiTextWatcher(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    // Unused no-op stubs.
    private final void noOpAfterTextChanged0(Editable editable) {
        return;
    }

    private final void noOpAfterTextChanged1(Editable editable) {
        return;
    }

    private final void noOpTextChanged0(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void noOpTextChanged1(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void noOpTextChanged2(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void noOpTextChanged3(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void noOpTextChanged4(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void noOpTextChanged5(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void noOpTextChanged6(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void noOpTextChanged7(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void noOpTextChanged8(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void noOpTextChanged9(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void noOpTextChanged10(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void noOpTextChanged11(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void noOpTextChanged12(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void noOpTextChanged13(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void noOpTextChanged14(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void noOpTextChanged15(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void noOpTextChanged16(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void noOpTextChanged17(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void noOpTextChanged18(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void noOpTextChanged19(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void noOpTextChanged20(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void noOpTextChanged21(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void noOpTextChanged22(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void noOpTextChanged23(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                // Kind 0 stores the value only while the shared flag is set, so edits made while
                // it is false leave currentQuantity unchanged.
                if (((Ref.BooleanRef) this.first).element) {
                    BigDecimal bigDecimalSignedNumber = AppUtils.parseSignedNumber(String.valueOf(editable));
                    // Whenever parseSignedNumber returns null, the stored quantity becomes zero
                    // rather than null.
                    if (bigDecimalSignedNumber == null) {
                        bigDecimalSignedNumber = BigDecimal.ZERO;
                        Intrinsics.checkNotNullExpressionValue(bigDecimalSignedNumber, "ZERO");
                    }
                    QuantityDifferenceDialog quantityDifferenceDialog = (QuantityDifferenceDialog) this.second;
                    // getClass() acts as a null check: a null second throws NullPointerException
                    // here before the field is written.
                    quantityDifferenceDialog.getClass();
                    quantityDifferenceDialog.currentQuantity = bigDecimalSignedNumber;
                    break;
                }
                break;
            case 1:
                LoadingStock loadingStock = (LoadingStock) this.first;
                List<VariantAttribute> list = loadingStock.mVariantAttributes;
                // A null attribute list skips the loop. An empty list also skips it, and then the
                // amount is never sent to the view model.
                if (list != null) {
                    // The amount is pushed to the view model once per attribute. Each attribute's
                    // total quantity is then set to the absolute value of the summary amount read
                    // after that push, so a summary of -5 gives 5.
                    Iterator<VariantAttribute> it = list.iterator();
                    while (it.hasNext()) {
                        VariantAttribute variantAttribute = (VariantAttribute) it.next();
                        if (editable != null) {
                            String amount = editable.toString();
                            if (amount != null) {
                                ((LoadingAmountViewModel) this.second).updateAmount(amount);
                                BigDecimal bigDecimalAbs = loadingStock.getIfNeededAmountBySummary().abs();
                                variantAttribute.setTotalQuantity(bigDecimalAbs);
                            }
                        }
                    }
                }
                List<VariantAttribute> list2 = loadingStock.mVariantAttributes;
                // Only a stock with exactly one attribute also gets that attribute's quantity set;
                // with two or more, only the totals change.
                if (list2 != null && list2.size() == 1) {
                    List<VariantAttribute> list3 = loadingStock.mVariantAttributes;
                    VariantAttribute variantAttribute2 = list3 != null ? CollectionsKt.firstOrNull(list3) : null;
                    if (variantAttribute2 != null) {
                        BigDecimal bigDecimalAbs2 = loadingStock.getIfNeededAmountBySummary().abs();
                        variantAttribute2.setQuantity(bigDecimalAbs2);
                    }
                    break;
                }
                break;
            case 2:
                ConfirmListAdapter confirmListAdapter = (ConfirmListAdapter) this.first;
                // The branch runs only while the adapter has a selection. The selection is read a
                // second time below to supply the discrepancy text.
                BraviFenConfirmViewModel confirmViewModel = (BraviFenConfirmViewModel) confirmListAdapter.getSelection();
                if (confirmViewModel != null) {
                    ItemViewHolder itemViewHolder = (ItemViewHolder) this.second;
                    // The row is found by the holder's current adapter position. A holder not
                    // bound to a row reports NO_POSITION (-1), and get throws.
                    String name = ((InventoryTransactionOptionalAttributes) ((List) confirmListAdapter.getCurrentList()).get(itemViewHolder.getAdapterPosition())).getName();
                    BraviFenConfirmViewModel confirmViewModel2 = (BraviFenConfirmViewModel) confirmListAdapter.getSelection();
                    LiveData liveData;
                    String str = (confirmViewModel2 == null || (liveData = confirmViewModel2.hasDiscrepancy) == null) ? null : (String) liveData.getValue();
                    // The write happens only when both the row name and the discrepancy value
                    // exist. The scannedItems entry at the same position is replaced by a one-pair
                    // list such as [(name, value)], so scannedItems must already have an entry at
                    // that index.
                    if (name != null && str != null) {
                        List list4 = confirmViewModel.scannedItems;
                        int adapterPosition = itemViewHolder.getAdapterPosition();
                        List editInfoList = CollectionsKt.listOf(new Pair(name, str));
                        list4.set(adapterPosition, editInfoList);
                        break;
                    }
                }
                break;
            // Kinds 3 and 4 ignore the text and pass the bound item to the adapter's view model,
            // cast to the packing-slip or the receiving type; a viewModel of the other type throws
            // ClassCastException.
            case 3:
                ((CysaVelDetailsViewModel) ((DetailsAdapter) this.first).viewModel).updateItem((PackingSlipItem) this.second);
                break;
            case 4:
                ((ReceivingDetailsViewModel) ((DetailsAdapter) this.first).viewModel).updatePurchaseItem((PurchaseItem) this.second);
                break;
            case 6:
                // Kind 6 reads the quantity field from the binding, not the Editable passed in. It
                // uses one background while the field is null or empty and the other once it holds
                // any character.
                AddCysaVelAndReceiveInputBinding addCysaVelAndReceiveInputBinding = (AddCysaVelAndReceiveInputBinding) this.first;
                TextInputEditText textInputEditText = addCysaVelAndReceiveInputBinding.quantityInput;
                Editable text = textInputEditText.getText();
                InventoryAddCysaVelAndReceiveInputActivity inventoryAddCysaVelAndReceiveInputActivity = (InventoryAddCysaVelAndReceiveInputActivity) this.second;
                CharSequence charSequence;
                textInputEditText.setBackground((text == null || (charSequence = text.toString()) == null || charSequence.length() <= 0) ? ContextCompat.getDrawable(inventoryAddCysaVelAndReceiveInputActivity, 2131230906) : ContextCompat.getDrawable(inventoryAddCysaVelAndReceiveInputActivity, 2131230908));
                break;
            case 7:
                // Kinds 7 and 10 show the required-alert view (VISIBLE is 0, GONE is 8) while the
                // text is empty. They also switch the container background between an empty
                // drawable and a filled one.
                AttributeFieldHolder attributeFieldHolder = (AttributeFieldHolder) this.first;
                View view = attributeFieldHolder.binding.titleView;
                Intrinsics.checkNotNullExpressionValue(view, "alertRequired");
                // String.valueOf turns a null Editable into "null", whose length is 4, so a null
                // Editable counts as filled here.
                view.setVisibility(String.valueOf(editable).length() == 0 ? 0 : 8);
                if (String.valueOf(editable).length() == 0) {
                    attributeFieldHolder.binding.container.setBackground(ContextCompat.getDrawable(((InventoryEditAdapter) this.second).context, R.drawable.ic_multi_text_watcher_text));
                    return;
                } else {
                    attributeFieldHolder.binding.container.setBackground(ContextCompat.getDrawable(((InventoryEditAdapter) this.second).context, R.drawable.ic_multi_text_watcher_text_2));
                    return;
                }
            case 8:
                // Kinds 8, 9 and 11 differ only in binder type. Empty text shows the required
                // error on the input layout and label, any text hides it, and both cases use the
                // adapter's context.
                if (String.valueOf(editable).length() == 0) {
                    RequiredFieldBinder requiredFieldBinder = (RequiredFieldBinder) this.second;
                    InventoryEditAdapter inventoryEditAdapter = (InventoryEditAdapter) this.first;
                    TextInputLayout textInputLayout = requiredFieldBinder.binding.inputLayout;
                    Intrinsics.checkNotNullExpressionValue(textInputLayout, "inputLayout");
                    TextView textView = requiredFieldBinder.binding.label;
                    Intrinsics.checkNotNullExpressionValue(textView, "alertRequired");
                    InventoryEditAdapter.showRequiredError(textInputLayout, textView, inventoryEditAdapter.context);
                } else {
                    RequiredFieldBinder requiredFieldBinder2 = (RequiredFieldBinder) this.second;
                    InventoryEditAdapter inventoryEditAdapter2 = (InventoryEditAdapter) this.first;
                    TextInputLayout textInputLayout2 = requiredFieldBinder2.binding.inputLayout;
                    Intrinsics.checkNotNullExpressionValue(textInputLayout2, "inputLayout");
                    TextView textView2 = requiredFieldBinder2.binding.label;
                    Intrinsics.checkNotNullExpressionValue(textView2, "alertRequired");
                    InventoryEditAdapter.hideRequiredError(textInputLayout2, textView2, inventoryEditAdapter2.context);
                    break;
                }
                break;
            case 9:
                if (String.valueOf(editable).length() == 0) {
                    TextFieldBinder inputFieldHolder = (TextFieldBinder) this.second;
                    InventoryEditAdapter inventoryEditAdapter3 = (InventoryEditAdapter) this.first;
                    TextInputLayout textInputLayout3 = inputFieldHolder.binding.inputLayout;
                    Intrinsics.checkNotNullExpressionValue(textInputLayout3, "inputLayout");
                    TextView textView3 = inputFieldHolder.binding.label;
                    Intrinsics.checkNotNullExpressionValue(textView3, "alertRequired");
                    InventoryEditAdapter.showRequiredError(textInputLayout3, textView3, inventoryEditAdapter3.context);
                } else {
                    TextFieldBinder inputFieldHolder2 = (TextFieldBinder) this.second;
                    InventoryEditAdapter inventoryEditAdapter4 = (InventoryEditAdapter) this.first;
                    TextInputLayout textInputLayout4 = inputFieldHolder2.binding.inputLayout;
                    Intrinsics.checkNotNullExpressionValue(textInputLayout4, "inputLayout");
                    TextView textView4 = inputFieldHolder2.binding.label;
                    Intrinsics.checkNotNullExpressionValue(textView4, "alertRequired");
                    InventoryEditAdapter.hideRequiredError(textInputLayout4, textView4, inventoryEditAdapter4.context);
                    break;
                }
                break;
            case 10:
                View view2 = ((AttributeFieldBinder) this.first).binding.titleView;
                Intrinsics.checkNotNullExpressionValue(view2, "alertRequired");
                view2.setVisibility(String.valueOf(editable).length() == 0 ? 0 : 8);
                if (String.valueOf(editable).length() == 0) {
                    ((AttributeFieldBinder) this.first).binding.container.setBackground(ContextCompat.getDrawable(((InventoryEditAdapter) this.second).context, R.drawable.ic_multi_text_watcher_text));
                    return;
                } else {
                    ((AttributeFieldBinder) this.first).binding.container.setBackground(ContextCompat.getDrawable(((InventoryEditAdapter) this.second).context, R.drawable.ic_multi_text_watcher_text_2));
                    return;
                }
            case 11:
                if (String.valueOf(editable).length() == 0) {
                    RequiredFieldBinder2 textFieldHolder = (RequiredFieldBinder2) this.second;
                    InventoryEditAdapter inventoryEditAdapter5 = (InventoryEditAdapter) this.first;
                    TextInputLayout textInputLayout5 = textFieldHolder.binding.inputLayout;
                    Intrinsics.checkNotNullExpressionValue(textInputLayout5, "inputLayout");
                    TextView textView5 = textFieldHolder.binding.label;
                    Intrinsics.checkNotNullExpressionValue(textView5, "alertRequired");
                    InventoryEditAdapter.showRequiredError(textInputLayout5, textView5, inventoryEditAdapter5.context);
                } else {
                    RequiredFieldBinder2 textFieldHolder2 = (RequiredFieldBinder2) this.second;
                    InventoryEditAdapter inventoryEditAdapter6 = (InventoryEditAdapter) this.first;
                    TextInputLayout textInputLayout6 = textFieldHolder2.binding.inputLayout;
                    Intrinsics.checkNotNullExpressionValue(textInputLayout6, "inputLayout");
                    TextView textView6 = textFieldHolder2.binding.label;
                    Intrinsics.checkNotNullExpressionValue(textView6, "alertRequired");
                    InventoryEditAdapter.hideRequiredError(textInputLayout6, textView6, inventoryEditAdapter6.context);
                    break;
                }
                break;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // No kind reacts before a change, so this switch has no cases.
        switch (this.kind) {
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Kinds 0–4 and 6–11 do their work in afterTextChanged, so they fall through here without
        // action.
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            // Kind 5 re-evaluates the unit dialog's save state on every keystroke, passing the
            // view held in second.
            case 5:
                String str = UnitEditDialogFragment.DIALOG_TAG;
                ((UnitEditDialogFragment) this.first).updateSaveState((View) this.second);
                break;
            case 6:
                break;
            case 7:
                break;
            case 8:
                break;
            case 9:
                break;
            case 10:
                break;
            case 11:
                break;
            // Any kind outside 0–11 acts as a data-binding text adapter. It first forwards the raw
            // change to the optional OnTextChanged, then calls the optional InverseBindingListener
            // so the bound value is read back. Either one may be null and is then skipped.
            default:
                TextViewBindingAdapter.OnTextChanged textChangedListener = (TextViewBindingAdapter.OnTextChanged) this.first;
                if (textChangedListener != null) {
                    textChangedListener.onTextChanged(charSequence, i, i2, i3);
                }
                InverseBindingListener changeListener = (InverseBindingListener) this.second;
                if (changeListener != null) {
                    changeListener.onChange();
                    break;
                }
                break;
        }
    }
}

/*
 * Handles focus changes for one of four text fields in a receiving-details row, with kind choosing
 * the field. Each case differs only in the layout, purchase value and view-model method it uses.
 * On gaining focus it shows the layout's end icon and puts the delete drawable on the right of the
 * edit text. When the purchase's matching value is blank, it also empties the field and sets its
 * color to textColor. On losing focus it hides the end icon, hands the field's text to the view
 * model and removes the drawable. The holder supplies the binding, and the adapter supplies the
 * context and view model.
 */
package app.receive;

import app.packingslip.DetailsAdapter;
import app.databinding.ReceivingDetailsBindingBase;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.Purchase;
import com.norvirix.twics.inventorymanager.ui.receive.receivingdetails.ReceivingDetailsViewModel;

import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;

public final class PurchaseFocusListener implements View.OnFocusChangeListener {
    // 0: number, 1: customer, 2: memo, any other value: etc.
    public final int kind;
    /**
     * Gives access to the row's binding, from which each case picks its TextInputLayout.
     */
    public final ReceivingDetailsHolder holder;
    /**
     * Supplies the Context for the drawable and color lookups, and the view model, which is cast
     * to ReceivingDetailsViewModel before each update.
     */
    public final DetailsAdapter fragment;
    /**
     * Read only when the field gains focus, to decide whether the field should be emptied.
     */
    public final Purchase purchase;

    public PurchaseFocusListener(ReceivingDetailsHolder holder, DetailsAdapter fragment, Purchase purchase, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.fragment = fragment;
        this.purchase = purchase;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // kind picks the field: 0 works on memoLayout and updateNum, 1 on quantityLayout and
        // updateCustomer, 2 on priceLayout and updateMemo, and any other value on dateLayout and
        // updateEtc.
        switch (this.kind) {
            case 0:
                ReceivingDetailsHolder receivingDetailsHolder = this.holder;
                DetailsAdapter detailsAdapter = this.fragment;
                Purchase purchase2 = this.purchase;
                ReceivingDetailsBindingBase receivingDetailsBindingBase = receivingDetailsHolder.binding;
                // Passing the focus flag straight through keeps the end icon visible exactly while
                // the field has focus.
                receivingDetailsBindingBase.memoLayout.setEndIconVisible(z);
                TextInputLayout textInputLayout = receivingDetailsBindingBase.memoLayout;
                Editable text;
                String obj;
                if (z) {
                    EditText editText = textInputLayout.getEditText();
                    Context context = detailsAdapter.context;
                    if (editText != null) {
                        // The third argument is the right-hand slot, and the left, top and bottom
                        // slots are cleared in the same call.
                        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context, R.drawable.ic_delete), null);
                    }
                    String num = purchase2.getNum();
                    // isBlank treats whitespace-only text as empty, so a number of "  " also
                    // clears the field; a non-blank number leaves the typed text and its color
                    // unchanged.
                    if (num == null || StringsKt.isBlank(num)) {
                        EditText editText2 = textInputLayout.getEditText();
                        // The text is cleared in place through the Editable; a missing edit text
                        // or editable skips the clear.
                        if (!(editText2 == null || (text = editText2.getText()) == null)) {
                            text.clear();
                        }
                        EditText editText3 = textInputLayout.getEditText();
                        if (editText3 != null) {
                            editText3.setTextColor(ContextCompat.getColor(context, R.color.textColor));
                        }
                    }
                } else {
                    EditText editText4 = textInputLayout.getEditText();
                    ((ReceivingDetailsViewModel) detailsAdapter.viewModel).updateNum((editText4 == null || (text = editText4.getText()) == null || (obj = text.toString()) == null) ? "" : obj);
                    EditText editText5 = textInputLayout.getEditText();
                    if (editText5 != null) {
                        // Clearing all four slots removes the delete drawable that was set when
                        // focus was gained.
                        editText5.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                }
                return;
            case 1:
                ReceivingDetailsHolder receivingDetailsHolder2 = this.holder;
                DetailsAdapter detailsAdapter2 = this.fragment;
                Purchase purchase3 = this.purchase;
                ReceivingDetailsBindingBase receivingDetailsBindingBase2 = receivingDetailsHolder2.binding;
                receivingDetailsBindingBase2.quantityLayout.setEndIconVisible(z);
                TextInputLayout textInputLayout2 = receivingDetailsBindingBase2.quantityLayout;
                Editable text2;
                String obj2;
                if (z) {
                    EditText editText6 = textInputLayout2.getEditText();
                    Context context2 = detailsAdapter2.context;
                    if (editText6 != null) {
                        editText6.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context2, R.drawable.ic_delete), null);
                    }
                    String customerName = purchase3.getCustomerName();
                    // Same null-or-blank test as in the first case, applied here to the customer
                    // name.
                    if (customerName == null || StringsKt.isBlank(customerName)) {
                        EditText editText7 = textInputLayout2.getEditText();
                        if (!(editText7 == null || (text2 = editText7.getText()) == null)) {
                            text2.clear();
                        }
                        EditText editText8 = textInputLayout2.getEditText();
                        if (editText8 != null) {
                            editText8.setTextColor(ContextCompat.getColor(context2, R.color.textColor));
                        }
                    }
                } else {
                    EditText editText9 = textInputLayout2.getEditText();
                    ((ReceivingDetailsViewModel) detailsAdapter2.viewModel).updateCustomer((editText9 == null || (text2 = editText9.getText()) == null || (obj2 = text2.toString()) == null) ? "" : obj2, null);
                    EditText editText10 = textInputLayout2.getEditText();
                    if (editText10 != null) {
                        editText10.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                }
                return;
            case 2:
                ReceivingDetailsHolder receivingDetailsHolder3 = this.holder;
                DetailsAdapter detailsAdapter3 = this.fragment;
                Purchase purchase4 = this.purchase;
                ReceivingDetailsBindingBase receivingDetailsBindingBase3 = receivingDetailsHolder3.binding;
                receivingDetailsBindingBase3.priceLayout.setEndIconVisible(z);
                TextInputLayout textInputLayout3 = receivingDetailsBindingBase3.priceLayout;
                Editable text3;
                String obj3;
                if (z) {
                    EditText editText11 = textInputLayout3.getEditText();
                    Context context3 = detailsAdapter3.context;
                    if (editText11 != null) {
                        editText11.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context3, R.drawable.ic_delete), null);
                    }
                    // A blank memo, such as "" or " ", empties the field and resets its color.
                    if (StringsKt.isBlank(purchase4.getMemo())) {
                        EditText editText12 = textInputLayout3.getEditText();
                        if (!(editText12 == null || (text3 = editText12.getText()) == null)) {
                            text3.clear();
                        }
                        EditText editText13 = textInputLayout3.getEditText();
                        if (editText13 != null) {
                            editText13.setTextColor(ContextCompat.getColor(context3, R.color.textColor));
                        }
                    }
                } else {
                    EditText editText14 = textInputLayout3.getEditText();
                    ((ReceivingDetailsViewModel) detailsAdapter3.viewModel).updateMemo((editText14 == null || (text3 = editText14.getText()) == null || (obj3 = text3.toString()) == null) ? "" : obj3);
                    EditText editText15 = textInputLayout3.getEditText();
                    if (editText15 != null) {
                        editText15.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                }
                return;
            default:
                ReceivingDetailsHolder receivingDetailsHolder4 = this.holder;
                DetailsAdapter detailsAdapter4 = this.fragment;
                Purchase purchase5 = this.purchase;
                ReceivingDetailsBindingBase receivingDetailsBindingBase4 = receivingDetailsHolder4.binding;
                // Reached for every kind other than 0, 1 and 2, for example 3 or -1, so this case
                // also takes any unexpected value.
                receivingDetailsBindingBase4.dateLayout.setEndIconVisible(z);
                TextInputLayout textInputLayout4 = receivingDetailsBindingBase4.dateLayout;
                Editable text4;
                String obj4;
                if (z) {
                    EditText editText16 = textInputLayout4.getEditText();
                    Context context4 = detailsAdapter4.context;
                    if (editText16 != null) {
                        editText16.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(context4, R.drawable.ic_delete), null);
                    }
                    if (StringsKt.isBlank(purchase5.getEtc())) {
                        EditText editText17 = textInputLayout4.getEditText();
                        if (!(editText17 == null || (text4 = editText17.getText()) == null)) {
                            text4.clear();
                        }
                        EditText editText18 = textInputLayout4.getEditText();
                        if (editText18 != null) {
                            editText18.setTextColor(ContextCompat.getColor(context4, R.color.textColor));
                        }
                    }
                } else {
                    EditText editText19 = textInputLayout4.getEditText();
                    ((ReceivingDetailsViewModel) detailsAdapter4.viewModel).updateEtc((editText19 == null || (text4 = editText19.getText()) == null || (obj4 = text4.toString()) == null) ? "" : obj4);
                    EditText editText20 = textInputLayout4.getEditText();
                    if (editText20 != null) {
                        editText20.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                }
                return;
        }
    }
}

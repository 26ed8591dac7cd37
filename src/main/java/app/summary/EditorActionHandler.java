/*
 * Routes editor actions from text fields to one of several screens, with the behaviour chosen by
 * the kind code given at construction. The target object is cast to the type that kind expects, so
 * a mismatched pair fails with a ClassCastException on the first event. Kinds 0, 1 and 3 consume
 * the event when they act. Kind 2 and the default branch only hide the keyboard and return false,
 * so the field's normal handling still runs.
 */
package app.summary;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.TextView;

import app.inventory.ui.SearchActivity;

import app.quantity.StockQuantityDialog;

import app.settings2.UnitEditDialogFragment;

import com.norvirix.twics.inventorymanager.ui.stocktake.list.StocktakeListActivity;
import com.norvirix.twics.inventorymanager.view.BarcodeReaderInputCatcherView;

import app.concurrent.BindingAdapters;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    /**
     * Selects the branch in onEditorAction. Kinds 0 to 3 each have a case, and any other value
     * falls to the SearchActivity branch.
     */
    public final int kind;
    public final Object target;

    public EditorActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled = true;
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                BarcodeReaderInputCatcherView catcherView = (BarcodeReaderInputCatcherView) obj;
                Intrinsics.checkNotNullParameter(catcherView, "this$0");
                // Enter key: pass the scanned text on when the key is released, then clear the field
                if (keyEvent != null && keyEvent.getKeyCode() == 66) {
                    // Key code 66 is KEYCODE_ENTER. Both the down and the up event return true,
                    // but only the up event (action 1) forwards the text, so one press reads the
                    // barcode once. The field is cleared even when no listener is set.
                    if (keyEvent.getAction() == 1) {
                        BarcodeScanListener listener = catcherView.barcodeScanListener;
                        if (listener != null) {
                            listener.onBarcodeRead(textView.getEditableText().toString());
                        }
                        textView.setText("");
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 1: {
                UnitEditDialogFragment fragment = (UnitEditDialogFragment) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Action id 2 is EditorInfo.IME_ACTION_GO. The dialog is dismissed only when
                // commitInput returns true. When it returns false the event is still consumed, so
                // the dialog stays open.
                if (actionId == 2) {
                    DialogInterface dialog = fragment.requireDialog();
                    if (fragment.commitInput()) {
                        dialog.dismiss();
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 2: {
                StocktakeListActivity activity = (StocktakeListActivity) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Hides the keyboard on the Enter key-down but returns false, so the field's
                // default action also runs.
                if (keyEvent != null && keyEvent.getAction() == 0 && keyEvent.getKeyCode() == 66) {
                    BindingAdapters.hideKeyboard(activity);
                }
                return false;
            }
            case 3: {
                StockQuantityDialog quantityDialog = (StockQuantityDialog) obj;
                Intrinsics.checkNotNullParameter(quantityDialog, "this$0");
                if (actionId == 2) {
                    if (quantityDialog.isStocktake()) {
                        // Which of the two views gets clicked depends on isStocktake. callOnClick
                        // runs that view's click listener as if it had been tapped.
                        quantityDialog.requireView().findViewById(2131296519).callOnClick();
                    } else {
                        quantityDialog.requireView().findViewById(2131296474).callOnClick();
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            default: {
                SearchActivity searchActivity = (SearchActivity) obj;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                if (keyEvent != null && keyEvent.getAction() == 0 && keyEvent.getKeyCode() == 66) {
                    BindingAdapters.hideKeyboard(searchActivity);
                }
                return false;
            }
        }
    }
}

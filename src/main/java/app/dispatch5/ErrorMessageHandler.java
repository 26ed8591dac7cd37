/*
 * Shows values observed from the product edit screen on the owning InventorySearchFragment. A kind
 * fixed at construction picks one branch of invoke. Eight of the nine branches take a String and
 * show it as the error of one TextInputLayout, either directly on the binding or inside its
 * itemActions sub-binding. Kind 1 takes a Boolean and, when it is true, opens one of two
 * confirmation dialogs. Every branch reads the fragment's binding or viewModel at call time, so a
 * null binding makes the error branches do nothing, and kind 1 stores the dialog it shows in the
 * fragment's helper field.
 */
package app.dispatch5;

import dialog.ConfirmDialogBuilder;
import app.databinding.InventoryInputFormBindingBase;
import app.databinding.ProductEditBinding;

import app.dialog.ContentsDialogFragment;

import app.viewmodel.EditScreenViewModel;

import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.norvirix.twics.inventorymanager.R;

/**
 * Lambda with arity 1 (super(1)) plus Function1, so an instance can be passed wherever a
 * one-argument Kotlin function returning Unit is expected.
 */
public final class ErrorMessageHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    /**
     * Selects the branch in invoke. Kinds 0, 6, 7 and any unlisted value target layouts inside
     * itemActions, kinds 2 to 5 target layouts on the binding itself, and kind 1 opens a dialog.
     */
    public final int kind;
    /**
     * Read on every call rather than captured, so each call sees the fragment's current binding
     * and viewModel, including null.
     */
    public final InventorySearchFragment owner;

    public ErrorMessageHandler(InventorySearchFragment owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final kotlin.Unit invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // The cast throws ClassCastException if this kind is wired to a non-String source;
                // a null value passes the cast and clears the error below.
                String str = (String) obj;
                ProductEditBinding productEditBinding = this.owner.binding;
                InventoryInputFormBindingBase inventoryInputFormBindingBase;
                TextInputLayout textInputLayout = null;
                // A null binding or a null itemActions sub-binding leaves textInputLayout null,
                // and the message is then dropped without error.
                if (!(productEditBinding == null || (inventoryInputFormBindingBase = productEditBinding.itemActions) == null)) {
                    textInputLayout = inventoryInputFormBindingBase.secondInputLayout;
                }
                if (textInputLayout != null) {
                    // Null and empty both become null, and setError(null) clears any error shown;
                    // for example "" hides the message, while "Required" shows it under the field.
                    if (str == null || str.length() == 0) {
                        str = null;
                    }
                    textInputLayout.setError(str);
                }
                break;
            }
            case 1: {
                Boolean bool = (Boolean) obj;
                // checkNotNull throws NullPointerException if the observed value is null; false
                // falls through and does nothing.
                kotlin.jvm.internal.Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    InventorySearchFragment inventorySearchFragment = this.owner;
                    EditScreenViewModel editScreenViewModel = inventorySearchFragment.viewModel;
                    LiveData liveData;
                    boolean confirmable;
                    // confirmable is true only when the view model exists and
                    // confirmationAvailable currently holds TRUE; a missing LiveData or a null
                    // value counts as false.
                    if (editScreenViewModel != null && (liveData = editScreenViewModel.confirmationAvailable) != null) {
                        confirmable = Boolean.TRUE.equals(liveData.getValue());
                    } else {
                        confirmable = false;
                    }
                    // With confirmation available, the view model's message is shown and
                    // TaggedHandler kind 0 is passed as the callback; otherwise a fixed string
                    // resource is shown and no callback is passed.
                    if (confirmable) {
                        ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder(1);
                        androidx.fragment.app.FragmentManager fragmentManager = inventorySearchFragment.getChildFragmentManager();
                        String simpleName = InventorySearchFragment.class.getSimpleName();
                        Integer icon = Integer.valueOf(2131231275);
                        EditScreenViewModel editScreenViewModel2 = inventorySearchFragment.viewModel;
                        LiveData messageData;
                        String message;
                        // Read again from the view model; checkNotNull below throws if the
                        // LiveData is missing or holds null while confirmation is available.
                        if (editScreenViewModel2 != null && (messageData = editScreenViewModel2.confirmationMessage) != null) {
                            message = (String) messageData.getValue();
                        } else {
                            message = null;
                        }
                        kotlin.jvm.internal.Intrinsics.checkNotNull(message);
                        // TaggedHandler(fragment, 0) gives the dialog its actions: onConfirm kind
                        // 0 runs AppUtils.check and starts SignUpTask, and onCancel kind 0
                        // dismisses the dialog held in helper.
                        ConfirmDialogBuilder.show(confirmDialogBuilder, fragmentManager, simpleName, icon, message, inventorySearchFragment.getString(R.string.error_message_message_2), new TaggedHandler(inventorySearchFragment, 0), inventorySearchFragment.getString(R.string.list_loading_actions), inventorySearchFragment.getString(R.string.error_message_message_4), 0, null, false, null, null, null, false, 65280);
                        // Kept so TaggedHandler.onCancel can dismiss it later; the cast assumes
                        // show left a ContentsDialogFragment in dialog, and any earlier reference
                        // is overwritten.
                        inventorySearchFragment.helper = (ContentsDialogFragment) confirmDialogBuilder.dialog;
                    } else {
                        ConfirmDialogBuilder confirmDialogBuilder2 = new ConfirmDialogBuilder(1);
                        androidx.fragment.app.FragmentManager fragmentManager2 = inventorySearchFragment.getChildFragmentManager();
                        String simpleName2 = InventorySearchFragment.class.getSimpleName();
                        Integer icon2 = Integer.valueOf(2131231276);
                        String message2 = inventorySearchFragment.getString(R.string.error_message_message2);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message2, "getString(...)");
                        ConfirmDialogBuilder.show(confirmDialogBuilder2, fragmentManager2, simpleName2, icon2, message2, inventorySearchFragment.getString(R.string.error_message_message_3), null, inventorySearchFragment.getString(R.string.error_message_message), null, 0, null, false, null, null, null, false, 65408);
                        inventorySearchFragment.helper = (ContentsDialogFragment) confirmDialogBuilder2.dialog;
                    }
                }
                break;
            }
            case 2: {
                String str = (String) obj;
                ProductEditBinding productEditBinding3 = this.owner.binding;
                TextInputLayout textInputLayout2 = null;
                // Kinds 2 to 5 read their layouts straight off the binding, so only a null binding
                // can suppress them.
                if (productEditBinding3 != null) {
                    textInputLayout2 = productEditBinding3.secondInputLayout;
                }
                if (textInputLayout2 != null) {
                    if (str == null || str.length() == 0) {
                        str = null;
                    }
                    textInputLayout2.setError(str);
                }
                break;
            }
            case 3: {
                String str = (String) obj;
                ProductEditBinding productEditBinding4 = this.owner.binding;
                TextInputLayout textInputLayout3 = null;
                if (productEditBinding4 != null) {
                    textInputLayout3 = productEditBinding4.firstInputLayout;
                }
                if (textInputLayout3 != null) {
                    if (str == null || str.length() == 0) {
                        str = null;
                    }
                    textInputLayout3.setError(str);
                }
                break;
            }
            case 4: {
                String str = (String) obj;
                ProductEditBinding productEditBinding5 = this.owner.binding;
                TextInputLayout textInputLayout4 = null;
                if (productEditBinding5 != null) {
                    textInputLayout4 = productEditBinding5.thirdInputLayout;
                }
                if (textInputLayout4 != null) {
                    if (str == null || str.length() == 0) {
                        str = null;
                    }
                    textInputLayout4.setError(str);
                }
                break;
            }
            case 5: {
                String str = (String) obj;
                ProductEditBinding productEditBinding6 = this.owner.binding;
                TextInputLayout textInputLayout5 = null;
                if (productEditBinding6 != null) {
                    textInputLayout5 = productEditBinding6.fourthInputLayout;
                }
                if (textInputLayout5 != null) {
                    if (str == null || str.length() == 0) {
                        str = null;
                    }
                    textInputLayout5.setError(str);
                }
                break;
            }
            case 6: {
                String str = (String) obj;
                ProductEditBinding productEditBinding7 = this.owner.binding;
                InventoryInputFormBindingBase inventoryInputFormBindingBase;
                TextInputLayout textInputLayout6 = null;
                if (!(productEditBinding7 == null || (inventoryInputFormBindingBase = productEditBinding7.itemActions) == null)) {
                    textInputLayout6 = inventoryInputFormBindingBase.firstInputLayout;
                }
                if (textInputLayout6 != null) {
                    if (str == null || str.length() == 0) {
                        str = null;
                    }
                    textInputLayout6.setError(str);
                }
                break;
            }
            case 7: {
                String str = (String) obj;
                ProductEditBinding productEditBinding8 = this.owner.binding;
                InventoryInputFormBindingBase inventoryInputFormBindingBase;
                TextInputLayout textInputLayout7 = null;
                if (!(productEditBinding8 == null || (inventoryInputFormBindingBase = productEditBinding8.itemActions) == null)) {
                    textInputLayout7 = inventoryInputFormBindingBase.fourthInputLayout;
                }
                if (textInputLayout7 != null) {
                    if (str == null || str.length() == 0) {
                        str = null;
                    }
                    textInputLayout7.setError(str);
                }
                break;
            }
            default: {
                String str = (String) obj;
                ProductEditBinding productEditBinding9 = this.owner.binding;
                InventoryInputFormBindingBase inventoryInputFormBindingBase;
                TextInputLayout textInputLayout8 = null;
                if (!(productEditBinding9 == null || (inventoryInputFormBindingBase = productEditBinding9.itemActions) == null)) {
                    textInputLayout8 = inventoryInputFormBindingBase.thirdInputLayout;
                }
                if (textInputLayout8 != null) {
                    if (str == null || str.length() == 0) {
                        str = null;
                    }
                    textInputLayout8.setError(str);
                }
                break;
            }
        }
        // Every branch works only by side effects on the fragment, so the result is always Unit.
        return kotlin.Unit.INSTANCE;
    }
}

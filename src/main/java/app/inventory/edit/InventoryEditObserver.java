/*
 * One Observer class holds two recalculations for InventoryEditViewModel, chosen by observerType.
 * Type 0 compares every edited value with the stored stock and publishes the result through
 * modified. Any other type checks that every field error text is empty and publishes that through
 * noErrors. Both branches read the view model's current values on each change and ignore the value
 * passed in, so one instance can observe any of the sources they depend on.
 */
package app.inventory.edit;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.device.AppUtils;

import com.norvirix.twics.inventorymanager.model.InventoryAttachment;
import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

import java.util.Collection;
import java.util.List;

public final class InventoryEditObserver implements Observer {
    public final InventoryEditViewModel viewModel;
    /**
     * 0 selects the modified check; any other value selects the error check.
     */
    public final int observerType;

    @Override
    public final void onChanged(Object value) {
        switch (observerType) {
            case 0:
                // Publishes whether any edited value differs from the stored stock
                InventoryEditViewModel vm = this.viewModel;
                Ub.k_2.g(vm, "this$0");
                // Numbers are turned into strings with AppUtils.formatNumber before comparison, so
                // a stored quantity is compared in the same text form the field holds, and the
                // chain stops at the first field that differs.
                boolean dirty = InventoryEditViewModel.isModified(vm.stock, vm.stock.getTitle(), (String) vm.title.d())
                        || InventoryEditViewModel.isModified(vm.stock, AppUtils.formatNumber(vm.stock.getQuantity()), (String) vm.quantity.d())
                        || InventoryEditViewModel.isModified(vm.stock, vm.stock.getPlace(), (String) vm.place.d())
                        || InventoryEditViewModel.isModified(vm.stock, vm.stock.getCategoryForDisplay(), (String) vm.category.d())
                        || InventoryEditViewModel.isModified(vm.stock, vm.stock.getState(), (String) vm.state.d())
                        || InventoryEditViewModel.isModified(vm.stock, AppUtils.formatNumber(vm.stock.getOrderPoint()), (String) vm.orderPoint.d())
                        || !Boolean.valueOf(vm.stock.mIsCheckedOrderPointWarningDisabled).equals(vm.orderPointWarningDisabled.d())
                        || InventoryEditViewModel.isModified(vm.stock, vm.stock.getEtc(), (String) vm.etc.d())
                        || InventoryEditViewModel.isModified(vm.stock, vm.stock.getUnit(), (String) vm.unit.d())
                        || InventoryEditViewModel.isModified(vm.stock, vm.stock.getCode(), (String) vm.code.d());
                // The deeper checks run only when the plain fields match, no new image is pending,
                // the image is not marked deleted and the receive flag still matches; otherwise
                // the item is dirty at once.
                if (!dirty && vm.newImage.d() == null && !Ub.k_2.b(vm.imageDeleted.d(), true)
                        && Ub.k_2.b(vm.stock.mIsReceiveZaicon, vm.receiveZaicon.d())) {
                    for (var entry : vm.optionalAttributes.entrySet()) {
                        String original = vm.stock.findOptionalAttribute((String) entry.getKey());
                        androidx.lifecycle.L_2 live = (androidx.lifecycle.L_2) entry.getValue();
                        // With no stored value, an empty input is not a change, so a null original
                        // with "" stays unmodified while "A" against "B" marks the item dirty.
                        if (original == null) {
                            if (TextUtils.isEmpty((CharSequence) live.d())) continue;
                        } else {
                            if (TextUtils.equals(original, (CharSequence) live.d())) continue;
                        }
                        dirty = true; break;
                    }
                    if (!dirty) {
                        List different = vm.originalAttachments;
                        Integer id = different != null ? different.size() : null;
                        androidx.lifecycle.I_2 lv = vm.attachments;
                        List entries = (List) lv.d();
                        // Different attachment counts mean a change. With equal counts, including
                        // both being null, any attachment marked deleted still makes the item
                        // dirty.
                        if (Ub.k_2.b(id, entries != null ? entries.size() : null)) {
                            entries = (List) lv.d();
                            if (entries != null) {
                                Iterable of = entries;
                                for (Object obj : of) {
                                    InventoryAttachment med = (InventoryAttachment) obj;
                                    if (Ub.k_2.b(med.isDeleted(), true)) { dirty = true; break; }
                                }
                            }
                        } else dirty = true;
                    }
                    if (!dirty) {
                        // The optimal inventory level is compared last, in the same formatted-text
                        // form as the other numbers.
                        dirty = InventoryEditViewModel.isModified(vm.stock, AppUtils.formatNumber(vm.stock.getOptimalInventoryLevel()), (String) vm.optimalInventoryLevel.d());
                    }
                } else {
                    dirty = true;
                }
                vm.modified.k(dirty);
                return;
            default:
                // Publishes whether every field error is empty
                InventoryEditViewModel vm2 = this.viewModel;
                Ub.k_2.g(vm2, "this$0");
                // TextUtils.isEmpty treats null as empty, so a field that has never been validated
                // does not block the result.
                boolean empty = TextUtils.isEmpty((CharSequence) vm2.titleError.d())
                        && TextUtils.isEmpty((CharSequence) vm2.quantityError.d())
                        && TextUtils.isEmpty((CharSequence) vm2.placeError.d())
                        && TextUtils.isEmpty((CharSequence) vm2.categoryError.d())
                        && TextUtils.isEmpty((CharSequence) vm2.stateError.d())
                        && TextUtils.isEmpty((CharSequence) vm2.orderPointError.d())
                        && TextUtils.isEmpty((CharSequence) vm2.etcError.d())
                        && TextUtils.isEmpty((CharSequence) vm2.codeError.d())
                        && TextUtils.isEmpty((CharSequence) vm2.optimalInventoryLevelError.d());
                if (empty) {
                    // Optional attribute errors are checked only when every fixed field is free of
                    // errors, and the first non-empty one ends the loop.
                    Collection values = vm2.optionalAttributeErrors.values();
                    Ub.k_2.f(values, "<get-values>(...)");
                    Iterable of2 = (Iterable) values;
                    for (Object obj2 : of2) { androidx.lifecycle.L_2 l = (androidx.lifecycle.L_2) obj2;
                        if (!TextUtils.isEmpty((CharSequence) l.d())) { empty = false; break; }
                    }
                } else empty = false;
                vm2.noErrors.k(empty);
        }
    }

    /**
     * The type is fixed at construction, so each source needs its own instance with the matching
     * type.
     */
    public InventoryEditObserver(InventoryEditViewModel viewModel, int type) {
        this.observerType = type;
        this.viewModel = viewModel;
    }
}

/*
 * Wires the four created/updated date fields of the variant filter form to a date picker and back.
 * Odd modes, plus the default, receive the tapped TextInputEditText. They open the activity's date
 * picker seeded with the filter's current value for that field, and pass a new instance whose mode
 * is one lower. When a date is picked, that even-mode instance stores the string on the shared
 * filter and writes it into the matching input of the activity's binding. The pairs are 1→0 for
 * created start, 3→2 for created end, 5→4 for updated start, and default→6 for updated end.
 */
package app.ui.callbacks;

import kotlin.Unit;

import app.databinding.InventoryDetailFormBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantFilter;
import com.norvirix.twics.inventorymanager.ui.inventories.variant.filter.InventoryVariantFilterActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterDateFieldCallback extends Lambda implements Function1 {
    public final InventoryMasterVariantFilter filter;
    public final InventoryVariantFilterActivity activity;
    // even: store a picked date, odd: open the picker for a date field
    public final int mode;

    public FilterDateFieldCallback(
            InventoryMasterVariantFilter filter,
            InventoryVariantFilterActivity activity,
            int mode
    ) {
        // super(1) gives the Kotlin Lambda base an arity of one, matching the single invoke
        // argument.
        super(1);
        this.mode = mode;
        this.filter = filter;
        this.activity = activity;
    }

    /**
     * Sets the same three fields as the other constructor with the first two arguments swapped;
     * both give identical instances.
     */
    public FilterDateFieldCallback(
            InventoryVariantFilterActivity activity,
            InventoryMasterVariantFilter filter,
            int mode
    ) {
        super(1);
        this.mode = mode;
        this.activity = activity;
        this.filter = filter;
    }

    @Override
    public final Object invoke(Object obj) {
        // Even modes expect a String and odd modes a TextInputEditText; a wrong argument type
        // fails on the cast at the top of the branch.
        switch (mode) {
            case 0: {
                // The picked string is stored exactly as the date picker's callback formatted it,
                // with no parsing.
                String newStartDate = (String) obj;

                // 日付をfieldに表示
                filter.setCreatedAtStartDate(newStartDate);

                // binding is read from the activity when the date arrives. If it is null,
                // throwUninitializedPropertyAccessException always throws, and the throw null
                // after it only satisfies Java flow analysis.
                InventoryDetailFormBinding binding = activity.binding;
                if (binding != null) {
                    binding.createdAtStartDateInput.setText(newStartDate);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                TextInputEditText it = (TextInputEditText) obj;
                // The field is only null-checked; the picker is seeded from the filter's stored
                // value, not from the field's text.
                Intrinsics.checkNotNullParameter(it, "it");
                InventoryMasterVariantFilter filter_1 = filter;
                InventoryVariantFilterActivity activity_1 = activity;
                // The stored start date, which may be null, seeds the picker. The mode-0 instance
                // shares this filter and activity, so the picked value lands on the same filter
                // and form.
                InventoryVariantFilterActivity.showDatePicker(activity_1, filter_1.getCreatedAtStartDate(), new FilterDateFieldCallback(filter_1, activity_1, 0));
                return Unit.INSTANCE;
            }
            case 2: {


                String newEndDate = (String) obj;

                // 日付をfieldに表示
                filter.setCreatedAtEndDate(newEndDate);

                InventoryDetailFormBinding binding = activity.binding;
                if (binding != null) {
                    binding.createdAtEndDateInput.setText(newEndDate);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return Unit.INSTANCE;
            }
            case 3: {
                TextInputEditText it = (TextInputEditText) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                InventoryMasterVariantFilter filter_1 = filter;
                InventoryVariantFilterActivity activity_1 = activity;
                // Opens the picker for the created-at end date; the result goes to a mode-2
                // instance.
                InventoryVariantFilterActivity.showDatePicker(activity_1, filter_1.getCreatedAtEndDate(), new FilterDateFieldCallback(filter_1, activity_1, 2));
                return Unit.INSTANCE;
            }
            case 4: {
                String newStartDate = (String) obj;

                // 日付をfieldに表示
                filter.setUpdatedAtStartDate(newStartDate);

                InventoryDetailFormBinding binding = activity.binding;
                if (binding != null) {
                    binding.updatedAtStartDateInput.setText(newStartDate);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return Unit.INSTANCE;
            }
            case 5: {
                TextInputEditText it = (TextInputEditText) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                InventoryMasterVariantFilter filter_1 = filter;
                InventoryVariantFilterActivity activity_1 = activity;
                // Opens the picker for the updated-at start date; the result goes to a mode-4
                // instance.
                InventoryVariantFilterActivity.showDatePicker(activity_1, filter_1.getUpdatedAtStartDate(), new FilterDateFieldCallback(filter_1, activity_1, 4));
                return Unit.INSTANCE;
            }
            case 6: {
                String newEndDate = (String) obj;

                // 日付をfieldに表示
                filter.setUpdatedAtEndDate(newEndDate);

                InventoryDetailFormBinding binding = activity.binding;
                if (binding != null) {
                    binding.updatedAtEndDateInput.setText(newEndDate);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return Unit.INSTANCE;
            }
            default: {
                TextInputEditText it = (TextInputEditText) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                InventoryMasterVariantFilter filter_1 = filter;
                InventoryVariantFilterActivity activity_1 = activity;
                // Mode 7 and any other unlisted value open the picker for the updated-at end date,
                // paired with mode 6.
                InventoryVariantFilterActivity.showDatePicker(activity_1, filter_1.getUpdatedAtEndDate(), new FilterDateFieldCallback(filter_1, activity_1, 6));
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Concrete binding for a filter-options layout that binds no variables. It keeps a view-id-to-slot
 * table and a dirty word that invalidateAll sets and executeBindings clears. The table registers
 * two groups of ids onto overlapping slots, so a view found under either id lands in the same
 * position of the bindings array. Observed-field callbacks never mark anything dirty, and the
 * constructor forwards the views to SearchConditionFormBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.view.MultiLineEditText;

public final class FilterOptionsBinding extends SearchConditionFormBinding {
    /**
     * Keys are view ids and values are slot indices. Because the keys differ, reusing an index is
     * allowed and gives one slot two ids, whereas putting an existing key again would replace its
     * index.
     */
    public static final SparseIntArray viewIndexById = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Slots 1 through 21 are assigned in the order of the filter layout's ids.
        viewIndexById.put(R.id.emptyView, 1);
        viewIndexById.put(R.id.filterBody, 2);
        viewIndexById.put(R.id.filterCheckBox, 3);
        viewIndexById.put(R.id.filterCheckBoxGroup, 4);
        viewIndexById.put(R.id.filterFalse, 5);
        viewIndexById.put(R.id.filterFalseSecondary, 6);
        viewIndexById.put(R.id.filterFooter, 7);
        viewIndexById.put(R.id.filterHeader, 8);
        viewIndexById.put(R.id.filterOptionLabel, 9);
        viewIndexById.put(R.id.filterOptions, 10);
        viewIndexById.put(R.id.filterRadioAll, 11);
        viewIndexById.put(R.id.filterRadioGroup, 12);
        viewIndexById.put(R.id.filterRadioNegative, 13);
        viewIndexById.put(R.id.filterRadioNegativeSecondary, 14);
        viewIndexById.put(R.id.filterRadioNon, 15);
        viewIndexById.put(R.id.filterRadioPositive, 16);
        viewIndexById.put(R.id.filterRadioPositiveSecondary, 17);
        viewIndexById.put(R.id.filterTrue, 18);
        viewIndexById.put(R.id.filterTrueSecondary, 19);
        viewIndexById.put(R.id.noteInputView, 20);
        viewIndexById.put(R.id.slideView, 21);
        // The editor's layout gives these views the ids that AttributeEditFragment compares
        // (onClick, the type's checked id): the same slots under those ids.
        viewIndexById.put(R.id.fab, 15);
        // The overlap works like this: R.id.delete and R.id.filterRadioPositive both resolve to
        // 17, and R.id.right_block and R.id.filterTrueSecondary both resolve to 19.
        viewIndexById.put(R.id.delete, 17);
        viewIndexById.put(R.id.right_block, 19);
        // The six radio_type ids take slots 4 through 9, in order, which are the same slots as
        // filterCheckBoxGroup through filterOptionLabel.
        viewIndexById.put(R.id.radio_type_date, 4);
        viewIndexById.put(R.id.radio_type_link, 5);
        viewIndexById.put(R.id.radio_type_multiline, 6);
        viewIndexById.put(R.id.radio_type_number, 7);
        viewIndexById.put(R.id.radio_type_select, 8);
        viewIndexById.put(R.id.radio_type_singleline, 9);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty, so hasPendingBindings returns true until the requested
            // rebind runs executeBindings.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i10, Object obj, int i11) {
        // Nothing is observed, so a change is never reported as handled.
        return false;
    }

    public FilterOptionsBinding(Object bindingComponent, View root, FloatingActionButton actionButton,
            RadioButton firstRadioButton, RadioButton secondRadioButton, RadioButton thirdRadioButton,
            RadioButton fourthRadioButton, RadioButton fifthRadioButton, RadioButton sixthRadioButton,
            ConstraintLayout constraintLayout, RadioGroup radioGroup, ImageView imageView, TextView firstTextView,
            RecyclerView recyclerView, TextView secondTextView, View view, LinearLayout firstLinearLayout,
            LinearLayout secondLinearLayout, MultiLineEditText firstEditText, SwitchMaterial switchMaterial,
            MultiLineEditText secondEditText) {
        // Views are forwarded by position, so their order must match the superclass constructor's
        // parameters; swapping two views of the same type would still compile.
        super(bindingComponent, root, actionButton, firstRadioButton, secondRadioButton, thirdRadioButton,
                fourthRadioButton, fifthRadioButton, sixthRadioButton, constraintLayout, radioGroup, imageView,
                firstTextView, recyclerView, secondTextView, view, firstLinearLayout, secondLinearLayout,
                firstEditText, switchMaterial, secondEditText);
    }
}

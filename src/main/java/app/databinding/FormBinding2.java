package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.ViewDataBinding;
import app.cysavel.split.CysaVelSplitViewModel;

/**
 * Base binding for a form layout with header, name, price, tag, extra, state and footer rows, a
 * name input, save and cancel buttons and a toolbar.
 */
public abstract class FormBinding2 extends ViewDataBinding {

    public final TextView headerTitle;
    public final AppCompatTextView headerValue;

    public final LinearLayoutCompat nameRow;

    public final LinearLayoutCompat priceRow;
    public final TextView priceText;
    public final AppCompatTextView priceValue;
    public final LinearLayoutCompat tagRow;

    public final LinearLayout extraRow;
    public final AppCompatTextView extraText;
    public final LinearLayoutCompat stateRow;
    public final AppCompatTextView stateText;
    public final LinearLayoutCompat footerRow;
    public final TextView footerText;
    public final TextInputEditText nameInput;
    public final LinearLayoutCompat headerLayout;
    public final MaterialButton saveButton;

    public final CardView cardView;
    public final MaterialButton cancelButton;
    public final MaterialToolbar toolbar;
    public CysaVelSplitViewModel viewModel;

    /**
     * Argument order differs from field declaration order; callers must pass views in this
     * parameter order.
     */
    public FormBinding2(Object obj, View view, LinearLayoutCompat headerLayout, TextView headerTitle, AppCompatTextView headerValue, LinearLayoutCompat nameRow, LinearLayoutCompat priceRow, TextView priceText,
                          AppCompatTextView priceValue, LinearLayoutCompat tagRow, LinearLayout extraRow, AppCompatTextView extraText, LinearLayoutCompat stateRow, AppCompatTextView stateText, LinearLayoutCompat footerRow, TextView footerText,
                           TextInputEditText nameInput, CardView cardView, MaterialButton saveButton, MaterialButton cancelButton, MaterialToolbar toolbar) {
        // 18 is the count of observable fields reserved for the subclass.
        super(obj, view, 18);
        this.headerLayout = headerLayout;
        this.headerTitle = headerTitle;
        this.headerValue = headerValue;
        this.nameRow = nameRow;
        this.priceRow = priceRow;
        this.priceText = priceText;
        this.priceValue = priceValue;
        this.tagRow = tagRow;
        this.extraRow = extraRow;
        this.extraText = extraText;
        this.stateRow = stateRow;
        this.stateText = stateText;
        this.footerRow = footerRow;
        this.footerText = footerText;
        this.nameInput = nameInput;
        this.cardView = cardView;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.toolbar = toolbar;
    }

}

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

    /** The status buttons and the date sections under the names the split-input callbacks read (see the getters below). */
    public final MaterialButton status1Text;
    public final MaterialButton status2Text;
    public final LinearLayoutCompat date1Container;
    public final LinearLayoutCompat date2Container;

    /**
     * Argument order differs from field declaration order; callers must pass views in this
     * parameter order.
     */
    // The split-input screen's names for the views above (matched by view type and layout order:
    // the four clickable date rows, the two status buttons, the two date sections, the second
    // quantity and the save card).

    /** Row of the first date (delivery / purchase date). */
    public LinearLayoutCompat getDate1Picker() { return stateRow; }

    /** Row of the first estimated date. */
    public LinearLayoutCompat getDate2Picker() { return nameRow; }

    /** Row of the second date. */
    public LinearLayoutCompat getMemoButton() { return footerRow; }

    /** Row of the second estimated date. */
    public LinearLayoutCompat getSerialButton() { return tagRow; }

    /** The save card. */
    public CardView getFlagButton() { return cardView; }

    /** Status of the first part (opens the status list). */
    public MaterialButton getStatus1Field() { return saveButton; }

    /** Status of the second part (opens the status list). */
    public MaterialButton getStatus2Field() { return cancelButton; }

    /** Quantity of the second part. */
    public TextInputEditText getQuantity2EditText() { return nameInput; }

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
        this.status1Text = saveButton;
        this.status2Text = cancelButton;
        this.date1Container = headerLayout;
        this.date2Container = priceRow;
    }

}

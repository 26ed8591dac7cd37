/*
 * Base of the history item's data binding: it holds nine text views that a subclass resolves from
 * the layout and six variables, namely a color, a click handler, the history record and three show
 * flags. The setters for those variables are abstract, so the subclass decides how each value
 * reaches the views.
 */
package app.databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import com.norvirix.twics.inventorymanager.model.GalviDor;

/**
 * Generated-binding base of GalviDorItemBinding: the views it binds and its variables.
 */
public abstract class HistoryItemBindingBase extends ViewDataBinding {

    public final AppCompatTextView diffLayout;
    public final AppCompatTextView memoLayout;
    public final AppCompatTextView memoText;
    public final AppCompatTextView noteLayout;
    public final AppCompatTextView operationNoteText;
    public final AppCompatTextView operationTypeText;
    public final AppCompatTextView quantityText;
    public final AppCompatTextView timeText;
    public final AppCompatTextView updateUserText;
    /**
     * The variables are boxed types, so each can be null in addition to its ordinary values, for
     * example showDiff being null rather than false.
     */
    public Integer color;
    public View.OnClickListener handler;
    public GalviDor history;
    public Boolean showDiff;
    public Boolean showMemo;
    public Boolean showNote;

    public HistoryItemBindingBase(Object bindingComponent, View root, AppCompatTextView diffLayout, AppCompatTextView memoLayout, AppCompatTextView memoText, AppCompatTextView noteLayout, AppCompatTextView operationNoteText, AppCompatTextView operationTypeText, AppCompatTextView quantityText, AppCompatTextView timeText, AppCompatTextView updateUserText) {
        // Zero observed local fields are declared here, so this base registers no LiveData or
        // observables.
        super(bindingComponent, root, 0);
        this.diffLayout = diffLayout;
        this.memoLayout = memoLayout;
        this.memoText = memoText;
        this.noteLayout = noteLayout;
        this.operationNoteText = operationNoteText;
        this.operationTypeText = operationTypeText;
        this.quantityText = quantityText;
        this.timeText = timeText;
        this.updateUserText = updateUserText;
    }

    /**
     * Assigning a public variable field directly does not call these setters, so whatever the
     * subclass does in a setter is skipped.
     */
    public abstract void setColor(Integer color);
    public abstract void setHistory(GalviDor history);
    public abstract void setHandler(View.OnClickListener handler);

    public abstract void setShowDiff(Boolean showDiff);

    public abstract void setShowNote(Boolean showNote);

    public abstract void setShowMemo(Boolean showMemo);
}

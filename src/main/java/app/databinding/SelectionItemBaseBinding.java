package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.inventory.search.SearchCondition;
import inventory.search.SearchConditionListViewModel;

/**
 * Base for a selection row holding the search condition and list view model.
 */
public abstract class SelectionItemBaseBinding extends r2.q_2 {
    public static final int DEFAULT_VALUE;
    public SearchCondition listenerHolder;
    public SearchConditionListViewModel item;
    public final AppCompatTextView nameText;
    public final AppCompatTextView valueText;

    static {
        DEFAULT_VALUE = 0;
    }

    public SelectionItemBaseBinding(Object obj, View view, AppCompatTextView nameText, AppCompatTextView valueText) {
        super(0, view, obj);
        this.nameText = nameText;
        this.valueText = valueText;
    }
}

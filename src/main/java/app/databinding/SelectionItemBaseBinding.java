/*
 * Abstract base binding for a row with name and value texts. It holds a SearchCondition and a
 * SearchConditionListViewModel as variables that subclass layouts can bind.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.inventory.search.SearchCondition;
import inventory.search.SearchConditionListViewModel;

public abstract class SelectionItemBaseBinding extends androidx.databinding.ViewDataBinding {
    /** The static R8 kept the inflate sites' class-initialisation read of (app/ui/listeners/MixedItemAdapter reads it before inflating). */
    public static final int INIT_FLAG = 0;
    public static final int DEFAULT_VALUE;
    public SearchCondition listenerHolder;
    public SearchConditionListViewModel item;
    /**
     * Final and set once in the constructor; a view the layout lacks arrives as null.
     */
    public final AppCompatTextView nameText;
    public final AppCompatTextView valueText;

    static {
        DEFAULT_VALUE = 0;
    }

    public SelectionItemBaseBinding(Object obj, View view, AppCompatTextView nameText, AppCompatTextView valueText) {
        // Passes 0 local fields, so nothing is observed at this level.
        super(obj, view, 0);
        this.nameText = nameText;
        this.valueText = valueText;
    }
}

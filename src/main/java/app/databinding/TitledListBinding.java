/*
 * Abstract binding base holding a title, a RecyclerView and a toolbar, with a
 * GalviDorEditViewModel field for subclasses. The 0 passed to the base means no fields are
 * observed.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import app.galvidor.edit.GalviDorEditViewModel;

public abstract class TitledListBinding extends ViewDataBinding  {
    /**
     * Plain field; assigning it does not schedule a rebind here.
     */
    public GalviDorEditViewModel viewModel;
    public final AppCompatTextView titleText;
    public final RecyclerView itemList;
    public final MaterialToolbar toolbar;

    public TitledListBinding(final Object o, final View view, final AppCompatTextView titleText, final RecyclerView itemList, final MaterialToolbar toolbar) {
        super(o, view, 0);
        this.titleText = titleText;
        this.itemList = itemList;
        this.toolbar = toolbar;
    }
}

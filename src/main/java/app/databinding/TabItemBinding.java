/*
 * Binds the tab_item layout, which holds an icon and a title, to a data-binding object that
 * observes nothing. The inflate methods create the view tree and hand it to bind, which finds the
 * two views by id and tags the root with this binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.norvirix.twics.inventorymanager.R;

/**
 * Binding of one tab: an icon and a title.
 */
public class TabItemBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final TextView title;
    /** The tab's icon and label (imageView, title), as the pager's tab-selection handler names them. */
    public final ImageView icon;
    public final TextView label;

    public TabItemBinding(Object bindingComponent, View root, ImageView imageView, TextView title) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.title = title;
        // icon and label are the same view objects as imageView and title, so changes through
        // either name reach the same views.
        this.icon = imageView;
        this.label = title;
    }

    public static TabItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TabItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching it, so that inflate returns the row itself rather
        // than the parent. Passing true for attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TabItemBinding bind(View root) {
        TabItemBinding binding = new TabItemBinding(null, root, (ImageView) root.findViewById(R.id.image_view), (TextView) root.findViewById(R.id.title));
        binding.setRootTag(root);
        return binding;
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no variables or observed fields, so nothing is ever pending and onFieldChange
        // never asks for a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Abstract data-binding base for the inventory edit layout. It holds the title and
 * InventoryEditViewModel variables and four bound views, and each view is also published under a
 * second field name, so callers written against either name reach the same view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

public abstract class AbstractInventoryEditBinding extends ViewDataBinding {

    public static final int VERSION = 0;
    public String title;
    public InventoryEditViewModel viewModel;
    public final TextView titleView;
    public final ComposeView composeView;
    public final LinearLayoutCompat container;
    public final AppCompatTextView allTextView;
    // The attribute row's names (AttributeFieldHolder): the value text, the required label, the
    // required alert and the framed field.
    public final AppCompatTextView errorText;
    public final ComposeView requiredLabelComposeView;
    public final TextView alertRequired;
    public final LinearLayoutCompat footerLayout;

    public AbstractInventoryEditBinding(Object componentTag, View rootView, TextView titleView, ComposeView composeView, LinearLayoutCompat container, AppCompatTextView _all) {
        // The 2 tells ViewDataBinding how many observable local-field slots to allocate for
        // subclasses' LiveData registrations.
        super(componentTag, rootView, 2);
        this.titleView = titleView;
        this.composeView = composeView;
        this.container = container;
        this.allTextView = _all;
        // From here on each alias points at a view already stored above, so a change made through
        // errorText, for example, is a change to allTextView too.
        this.errorText = _all;
        this.requiredLabelComposeView = composeView;
        this.alertRequired = titleView;
        this.footerLayout = container;
    }
}

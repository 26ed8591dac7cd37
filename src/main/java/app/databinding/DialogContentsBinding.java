/*
 * Binds the dialog_contents layout: inflate creates the view tree, bind resolves thirteen views by
 * id and passes them to the constructor, then tags the root with the binding. executeBindings does
 * nothing and no fields are observed, so the binding only holds view references and the caller
 * fills the dialog itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norvirix.twics.inventorymanager.R;

/**
 * Binding of the contents dialog: icon, title, message rows, button lists, the optional checkbox and the two footer buttons.
 */
public class DialogContentsBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView titleView;
    public final LinearLayout topMessages;
    public final RecyclerView buttonList;
    public final RecyclerView simpleButtonList;
    public final TextView bottomMessage;
    public final LinearLayout checkboxContainer;
    public final CheckBox checkBox;
    public final TextView checkboxLabel;
    public final TextView nextCommentMessage;
    public final View divider;
    public final TextView backButton;
    public final TextView nextButton;

    public DialogContentsBinding(Object bindingComponent, View root, ImageView iconView, TextView titleView, LinearLayout topMessages, RecyclerView buttonList, RecyclerView simpleButtonList, TextView bottomMessage, LinearLayout checkboxContainer, CheckBox checkBox, TextView checkboxLabel, TextView nextCommentMessage, View divider, TextView backButton, TextView nextButton) {
        // Zero observed local fields, so no LiveData or observable is ever registered and
        // onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.topMessages = topMessages;
        this.buttonList = buttonList;
        this.simpleButtonList = simpleButtonList;
        this.bottomMessage = bottomMessage;
        this.checkboxContainer = checkboxContainer;
        this.checkBox = checkBox;
        this.checkboxLabel = checkboxLabel;
        this.nextCommentMessage = nextCommentMessage;
        this.divider = divider;
        this.backButton = backButton;
        this.nextButton = nextButton;
    }

    public static DialogContentsBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not turned into layout params at
        // inflation.
        return inflate(inflater, null, false);
    }

    public static DialogContentsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached and adding afterwards means attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_contents, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogContentsBinding bind(View root) {
        // Each cast throws ClassCastException if an id names a view of another type; a missing id
        // yields a null field, since casting null succeeds.
        DialogContentsBinding binding = new DialogContentsBinding(null, root, (ImageView) root.findViewById(R.id.icon_view), (TextView) root.findViewById(R.id.title_view), (LinearLayout) root.findViewById(R.id.top_messages), (RecyclerView) root.findViewById(R.id.button_list), (RecyclerView) root.findViewById(R.id.simple_button_list), (TextView) root.findViewById(R.id.bottom_message), (LinearLayout) root.findViewById(R.id.checkbox_container), (CheckBox) root.findViewById(R.id.check_box), (TextView) root.findViewById(R.id.checkbox_label), (TextView) root.findViewById(R.id.next_comment_message), root.findViewById(R.id.divider), (TextView) root.findViewById(R.id.back_button), (TextView) root.findViewById(R.id.next_button));
        // setRootTag stores this binding on the root view, so the binding can later be looked up
        // from that view.
        binding.setRootTag(root);
        return binding;
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because no dirty state is ever tracked.
        return false;
    }

    @Override
    public void invalidateAll() {
        // requestRebind schedules a pass of executeBindings, which here changes nothing.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any reported change is ignored and reported as not handled.
        return false;
    }
}

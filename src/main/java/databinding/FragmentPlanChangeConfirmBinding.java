/*
 * View binding for the plan change confirmation layout. inflate builds the view tree, and bind
 * looks up the confirm button and the instruction and plan texts by id and keeps them as fields.
 * Nothing here sets text or listeners; callers fill the views through the fields and use getRoot
 * as the screen's view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirix.twics.inventorymanager.R;

public final class FragmentPlanChangeConfirmBinding implements ViewBinding {

    private final View rootView;

    public final Button buttonConfirm;

    public final TextView instruction;

    public final TextView plan;

    private FragmentPlanChangeConfirmBinding(View rootView, Button buttonConfirm, TextView instruction, TextView plan) {
        this.rootView = rootView;
        this.buttonConfirm = buttonConfirm;
        this.instruction = instruction;
        this.plan = plan;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static FragmentPlanChangeConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false and added by hand afterwards, so the returned root is
        // the layout's own root rather than the parent. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_plan_change_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPlanChangeConfirmBinding bind(View rootView) {
        int id = R.id.button_confirm;
        Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
        if (buttonConfirm != null) {
            id = R.id.instruction;
            TextView instruction = ViewBindings.findChildViewById(rootView, id);
            if (instruction != null) {
                id = R.id.plan;
                TextView plan = ViewBindings.findChildViewById(rootView, id);
                if (plan != null) {
                    return new FragmentPlanChangeConfirmBinding(rootView, buttonConfirm, instruction, plan);
                }
            }
        }
        // id holds the last id tried, so the exception names the first missing view; a layout
        // lacking only plan reports the plan id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

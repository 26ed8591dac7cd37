/*
 * Shows a list of CustomActionContent entries, one ActionContentViewHolder per row.
 * onCreateViewHolder inflates the row layout and builds its holder and model. onBindViewHolder
 * copies the entry's target attribute text, action type label and value into that model, then
 * updates the binding at once.
 */
package app.adapter;

import app.billing.ListItemViewModel;

import app.databinding.ListItemBinding;

import app.dispatch2.SwitchDispatcher;

import androidx.databinding.DataBindingUtil;

import recycler.BaseAdapter2;
import recycler.BaseViewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norvirix.twics.inventorymanager.data.entity.CustomActionContent;

import java.util.Collections;
import java.util.List;
import com.norvirix.twics.inventorymanager.R;

public final class CustomActionAdapter extends BaseAdapter2
{
    /**
     * Read on every count and bind. Assigning a new list does not notify the view by itself.
     */
    public List<CustomActionContent> content = Collections.emptyList();
    public final SwitchDispatcher listener;

    public CustomActionAdapter(SwitchDispatcher listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return content.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position)
    {
        ActionContentViewHolder hd = (ActionContentViewHolder) holder;
        Context ctx = hd.itemView.getContext();
        // The entry is stored on the model as well, so the row's model can reach the whole entry
        // and not only the copied texts.
        CustomActionContent item = content.get(position);
        ListItemViewModel mod = hd.model;
        mod.content = item;
        String targetAttr = item.target_attribute;
        // A null target attribute clears the title so no text remains from an item this
        // recycled holder showed before.
        if (targetAttr != null) {
            mod.title = CustomActionContent.targetAttributeToDisplayText(ctx, targetAttr);
        } else {
            mod.title = null;
        }
        if (item.getAction_type() != null){
            // The action type is looked up in ActionTypeMap to get a string resource id. A type
            // missing from the map gives null, and unboxing that null for getString throws.
            Integer strId = CustomActionContent.ActionTypeMap.get(item.getAction_type());
            mod.subtitle = ctx.getResources().getString(strId);
        }
        // The value is copied as it is, so a null value_to_set leaves the detail empty.
        mod.detail = item.value_to_set;
        // The row's model keeps its instance and changes in place, so the binding is marked
        // dirty for it to read the new values.
        hd.binding.invalidateAll();
        // Runs the bindings now instead of on the next frame, so the row is measured with the new
        // values.
        hd.binding.executePendingBindings();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup group, int i) {
        LayoutInflater inflater = LayoutInflater.from(group.getContext());
        ListItemBinding v =
                (ListItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_custom_action_content_list, group, false);
        // The holder keeps this adapter and creates its own model, so binding only has to fill
        // that model in.
        ActionContentViewHolder viewHolder = new ActionContentViewHolder(this, v);
        return viewHolder;
    }

}

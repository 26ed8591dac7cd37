package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norvirix.twics.inventorymanager.R;

/**
 * View binding of the custom action list screen (layout activity_custom_action_list): the list of
 * actions, the message shown when there is none and the add button.
 */
public final class CustomActionListBinding implements ViewBinding {
    private final View rootView;
    public final RecyclerView recyclerView;
    public final TextView emptyView;
    public final View fabAdd;

    private CustomActionListBinding(View rootView) {
        this.rootView = rootView;
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        this.emptyView = rootView.findViewById(R.id.empty_view);
        this.fabAdd = rootView.findViewById(R.id.fab_add);
    }

    public static CustomActionListBinding inflate(LayoutInflater inflater) {
        return new CustomActionListBinding(inflater.inflate(R.layout.activity_custom_action_list, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

/*
 * View binding for the scan-target list layout: inflate builds the layout's root view without
 * attaching it, looks up its recycler view and wraps both, and getRoot hands that root back for
 * the screen to show.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norvirix.twics.inventorymanager.R;

/**
 * View binding of layout activity_custom_scan_target_list (CustomScanTargetListActivity): the
 * list of the scan targets.
 */
public final class ActivityCustomScanTargetListBinding implements ViewBinding {
    private final View rootView;
    public final RecyclerView recyclerView;

    private ActivityCustomScanTargetListBinding(View rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityCustomScanTargetListBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, nothing is attached here, so the caller must set
        // the returned root as its content itself.
        View root = inflater.inflate(R.layout.activity_custom_scan_target_list, null, false);
        RecyclerView list = root.findViewById(R.id.recycler_view);
        // An absent list fails at once with its field name, so no binding is ever built with a
        // null recyclerView.
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: recyclerView");
        }
        return new ActivityCustomScanTargetListBinding(root, list);
    }
}

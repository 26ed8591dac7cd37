package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvirix.twics.inventorymanager.R;

/**
 * The footer of the add-stock select and scan screens: the footer row (opens the other screen of
 * the pair), its back and search icons and its title.
 */
public final class ScanFooterBinding {
    public final View llFooter;
    public final ImageView btnBack;
    public final ImageView btnSearch;
    public final TextView groupTitle;

    private ScanFooterBinding(View llFooter, ImageView btnBack, ImageView btnSearch, TextView groupTitle) {
        this.llFooter = llFooter;
        this.btnBack = btnBack;
        this.btnSearch = btnSearch;
        this.groupTitle = groupTitle;
    }

    /** The footer views inside [root]. */
    public static ScanFooterBinding bind(View root) {
        return new ScanFooterBinding(root.findViewById(R.id.ll_footer), root.findViewById(R.id.btn_back),
                root.findViewById(R.id.btn_search), root.findViewById(R.id.group_title));
    }
}

package app.dispatch6;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;

import com.norvirix.twics.inventorymanager.R;

/**
 * View binding of the Zaicon beacon data history screen (layout activity_zaicon_data_history):
 * one list of the beacon readings handed to ZaiconDataHistoryActivity.
 */
public final class ActivityZaiconDataHistoryBinding implements ViewBinding {
    private final View rootView;
    public final ListView activityZaiconDataHistoryListView;

    /**
     * The Play Billing product builder R8 merged into this class (QueryProductDetailsParams.Product
     * builder): BillingViewModel sets the plan's product id and type, PurchaseEntry reads them.
     * The kind and flag of the merged constructor are not used.
     */
    public Object productId;
    public Object productType;

    public ActivityZaiconDataHistoryBinding(int kind, boolean flag) {
        this.rootView = null;
        this.activityZaiconDataHistoryListView = null;
    }

    private ActivityZaiconDataHistoryBinding(View rootView) {
        this.rootView = rootView;
        this.activityZaiconDataHistoryListView = rootView.findViewById(R.id.activity_zaicon_data_history_list_view);
    }

    public static ActivityZaiconDataHistoryBinding inflate(LayoutInflater inflater) {
        return new ActivityZaiconDataHistoryBinding(inflater.inflate(R.layout.activity_zaicon_data_history, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

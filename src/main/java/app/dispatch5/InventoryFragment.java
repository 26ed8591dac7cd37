package app.dispatch5;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.b_2;
import androidx.lifecycle.I_2;
import androidx.lifecycle.n0;
import androidx.lifecycle.q0;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MixedItemAdapter;
import app.billing.ScanViewModel;
import app.billing.StocktakeDetectionViewModel;
import app.databinding.InventoryListBinding;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.scan.CustomScanActivity;

import h.i;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * バーコードリーダー一覧画面.
 */
public class InventoryFragment extends b_2 implements TagFilter {
    public static final int REQUEST_CODE = 0;

    public InventoryScanListener listener;
    public ScanViewModel scanViewModel;
    public StocktakeDetectionViewModel viewModel;

    @Override
    public void h0(Bundle savedInstanceState) {
        super.h0(savedInstanceState);

        // The tag list fragment is added only on first creation; after recreation the fragment
        // manager restores the existing one, and adding again would duplicate it.
        if (savedInstanceState == null) {
            TagListFragment fragment = TagListFragment.newInstance(false, true);
            androidx.fragment.app.d_2 fm = H();
            D2.a_2 bt = new D2.a_2(fm);
            bt.g(R.id.flags_container, fragment, "M8.z", 1);
            bt.e(false);
        }

        // This view model is fetched from the activity's store, so it is shared with the activity
        // and survives this fragment.
        i activity = C0();
        q0 activityStore = activity.y();
        n0 activityFactory = activity.j();
        I2.c_2 activityExtras = activity.k();
        G8.j activityProvider = new G8.j(activityStore, activityFactory, activityExtras);
        ac.c_2 detectionClass = l5.d_2.L(StocktakeDetectionViewModel.class);
        String detectionName = detectionClass.a();
        // The default key needs a canonical class name; local and anonymous classes have none.
        if (detectionName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = (StocktakeDetectionViewModel) activityProvider.q(detectionClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(detectionName));

        // スキャン画面にこのフラグメントの ViewModel を渡し、検出結果を共有する
        CustomScanActivity scanActivity = (CustomScanActivity) listener;
        // scanViewModel must already be set by n0, which runs before this callback; otherwise line
        // 229 throws.
        scanActivity.scanViewModel = scanViewModel;
        scanViewModel.detectedStocks = scanActivity.detectionViewModel.detectedStocks;
        scanViewModel.reader = listener;
    }

    @Override
    public void k0(Context context) {
        super.k0(context);
        // Attaching to a context that does not implement InventoryScanListener fails immediately.
        if (context instanceof InventoryScanListener) {
            listener = (InventoryScanListener)context;
        }else{
            throw new RuntimeException(context.toString()+" must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View n0(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        InventoryListBinding b = (InventoryListBinding) r2.e_2.b(inflater, R.layout.inventory_list, container, false);
        View v=b.e;

        android.content.Context context = v.getContext();

        // ScanViewModel is scoped to this fragment's own store, unlike the detection view model
        // above.
        q0 vs=y();
        n0 factory=j();
        I2.c_2 dc=k();
        G8.j provider=new G8.j(vs,factory, dc);
        ac.c_2 scanClass = l5.d_2.L(ScanViewModel.class);
        String scanName = scanClass.a();
        if (scanName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        scanViewModel = (ScanViewModel) provider.q(scanClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(scanName));
        b.setViewModel(scanViewModel);

        MixedItemAdapter adapter = new MixedItemAdapter();
        // The adapter starts empty; the binding fills it later.
        adapter.items = Collections.emptyList();
        b.setAdapter(adapter);

        V2.s_2 decoration = new V2.s_2(context, 1);
        ((RecyclerView)v.findViewById(R.id.list)).g(decoration);

        b.t(this);

        return v;
    }

    @Override
    public void q0() {
        super.q0();
        // The listener is cleared on detach so the activity is not held after it.
        listener=null;
    }

    @Override
    public boolean accept2(String code) {
        // 読み取ったコードで在庫を検索し、結果を表示する
        ScanViewModel model = scanViewModel;
        i activity = E();
        StocktakeDetectionViewModel detection = viewModel;
        // Lookup by code can match zero, one or several stocks; only an exact single match is
        // recorded as scanned.
        ArrayList<Stock> stocks = Stock.findMultiByCode(activity, code);
        if (stocks.isEmpty()) {
            model.showResult(activity, null, code, "\u5728\u5eab\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3067\u3057\u305f");
        } else if (stocks.size() > 1) {
            model.showResult(activity, null, code, "\u8907\u6570\u306e\u5728\u5eab\u304c\u898b\u3064\u304b\u308a\u307e\u3057\u305f");
        } else {
            Stock stock = stocks.get(0);
            model.showResult(activity, stock, code, stock.getTitle());
            long id = stock.getId();
            I_2 ids = detection.scannedStockIds;
            // This assumes scannedStockIds already holds a list; if it is null, contains() throws.
            List list = (List) ids.d();
            // A long id autoboxes to Long here, so contains() matches the Long stored on the next
            // line.
            if (!list.contains(id)) {
                list.add(Long.valueOf(id));
                // Setting the list again notifies observers even though it is the same list
                // object.
                ids.k(list);
            }
        }
        return true;
    }
}

/*
 * Scan-list screen that looks up each read code among stocks and records matches. onAttach
 * requires the host to be an InventoryScanListener. onCreateView creates the fragment-scoped
 * ScanViewModel and binds it to the list layout. onActivityCreated fetches the activity-scoped
 * StocktakeDetectionViewModel and links both models to the host CustomScanActivity. accept2 then
 * uses these models to highlight each code and add the id of a single matching stock to the shared
 * detectedStockIds list.
 */
package app.dispatch5;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MixedItemAdapter;
import app.billing.ScanViewModel;
import app.billing.StocktakeDetectionViewModel;
import app.databinding.InventoryListBinding2;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.inventories.scan.CustomScanActivity;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * バーコードリーダー一覧画面.
 */
public class InventoryFragment extends Fragment implements TagFilter {
    public static final int REQUEST_CODE = 0;

    public InventoryScanListener listener;
    public ScanViewModel scanViewModel;
    public StocktakeDetectionViewModel viewModel;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The child manager restores TagListFragment after recreation, so adding it only when
        // there is no saved state keeps a second copy out of flags_container.
        if (savedInstanceState == null) {
            TagListFragment fragment = TagListFragment.newInstance(false, true);
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction bt = fm.beginTransaction();
            bt.add(R.id.flags_container, fragment, "M8.z");
            bt.commit();
        }

        FragmentActivity activity = requireActivity();
        ViewModelStore activityStore = activity.getViewModelStore();
        ViewModelProvider.Factory activityFactory = activity.getDefaultViewModelProviderFactory();
        CreationExtras activityExtras = activity.getDefaultViewModelCreationExtras();
        // This provider is scoped to the activity's ViewModelStore, so every fragment of that
        // activity that uses the same key gets the same StocktakeDetectionViewModel instance.
        ViewModelProvider activityProvider = new ViewModelProvider(activityStore, activityFactory, activityExtras);
        Class<StocktakeDetectionViewModel> detectionClass = StocktakeDetectionViewModel.class;
        String detectionName = detectionClass.getCanonicalName();
        if (detectionName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the DefaultKey-prefixed canonical name that ViewModelProvider.get(Class)
        // builds, so this lookup matches instances obtained that way.
        viewModel = activityProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(detectionName), detectionClass);

        // スキャン画面にこのフラグメントの ViewModel を渡し、検出結果を共有する
        CustomScanActivity scanActivity = (CustomScanActivity) listener;
        // The cast requires the host to be a CustomScanActivity, not just an
        // InventoryScanListener. scanViewModel is already set here because onCreateView runs
        // before onActivityCreated.
        scanActivity.scanViewModel = scanViewModel;
        // Gives the scan model the same detectedStockIds object that accept2 updates.
        scanViewModel.detectedStocks = viewModel.detectedStockIds;
        scanViewModel.reader = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof InventoryScanListener) {
            listener = (InventoryScanListener)context;
        }else{
            throw new RuntimeException(context.toString()+" must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        InventoryListBinding2 b = (InventoryListBinding2) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_sp1_scan_with_list, container, false);
        View v=b.getRoot();

        android.content.Context context = v.getContext();

        ViewModelStore vs=getViewModelStore();
        ViewModelProvider.Factory factory=getDefaultViewModelProviderFactory();
        CreationExtras dc=getDefaultViewModelCreationExtras();
        // Uses this fragment's own store, so the ScanViewModel survives configuration changes but
        // is not shared with the activity.
        ViewModelProvider provider=new ViewModelProvider(vs,factory, dc);
        Class<ScanViewModel> scanClass = ScanViewModel.class;
        String scanName = scanClass.getCanonicalName();
        if (scanName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        scanViewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(scanName), scanClass);
        b.setViewModel(scanViewModel);

        MixedItemAdapter adapter = new MixedItemAdapter();
        // The adapter starts with an empty list, so it shows no rows until its items are replaced.
        adapter.items = Collections.emptyList();
        b.setAdapter(adapter);

        // The value 1 is DividerItemDecoration's vertical orientation, which draws a divider
        // between list rows.
        DividerItemDecoration decoration = new DividerItemDecoration(context, 1);
        ((RecyclerView)v.findViewById(R.id.list)).addItemDecoration(decoration);

        // Binding expressions can then observe LiveData using this fragment's lifecycle.
        b.setLifecycleOwner(this);

        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener=null;
    }

    @Override
    public boolean accept2(String code) {
        // 読み取ったコードで在庫を検索し、結果を表示する
        ScanViewModel model = scanViewModel;
        androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) getActivity();
        StocktakeDetectionViewModel detection = viewModel;
        ArrayList<Stock> stocks = Stock.findMultiByCode(activity, code);
        // The branch depends on the match count. Zero matches or more than one match each show a
        // fixed message with no stock; exactly one match passes the stock and its title.
        if (stocks.isEmpty()) {
            model.startHighlight(activity, null, code, "\u5728\u5eab\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3067\u3057\u305f");
        } else if (stocks.size() > 1) {
            model.startHighlight(activity, null, code, "\u8907\u6570\u306e\u5728\u5eab\u304c\u898b\u3064\u304b\u308a\u307e\u3057\u305f");
        } else {
            Stock stock = stocks.get(0);
            model.startHighlight(activity, stock, code, stock.getTitle());
            long id = stock.getId();
            MutableLiveData ids = (MutableLiveData) detection.detectedStockIds;
            List list = (List) ids.getValue();
            // The list from getValue must be non-null. It is changed in place, then handed back to
            // setValue so that observers are notified, and the contains check keeps each id at
            // most once. Example: with ids [3], a single match with id 5 gives [3, 5], and
            // matching id 3 again leaves the list unchanged.
            if (!list.contains(id)) {
                list.add(Long.valueOf(id));
                ids.setValue(list);
            }
        }
        // Returns true for every code, whether it matched or not.
        return true;
    }
}

/*
 * Shows an RfidTagViewModel for the tag named by ARG_TARGET_UII through a data-bound progress
 * layout. While the fragment is resumed, refreshTask stays scheduled on a Handler: onResume posts
 * it and onPause removes any pending run.
 */
package app.dispatch5;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.billing.RfidTagViewModel;
import app.billing.ViewModelFactory;
import app.databinding.ProgressBindingBase;
import app.tasks.FragmentRunnable;

import com.norvirix.twics.inventorymanager.R;

/**
 * タグの詳細表示
 */
public class TargetDetailFragment extends Fragment {
    public static final int REQUEST_CODE = 0;

    public RfidTagViewModel viewModel;

    /**
     * The no-argument Handler uses the looper of the thread that constructs this fragment.
     */
    public final Handler handler = new Handler();
    public final FragmentRunnable refreshTask
            = new FragmentRunnable(this, 9);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ProgressBindingBase b = (ProgressBindingBase) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.loading_progress, container, false);

        // Without arguments no model is created, and the binding receives whatever viewModel
        // already holds, which is null on first creation.
        if (getArguments()!=null) {
            String target = getArguments().getString("ARG_TARGET_UII");

            // The factory is used only when this fragment's store has no model under the key.
            // After recreation the existing model, built for the original target, is returned.
            ViewModelFactory f=new ViewModelFactory(target, 0);
            ViewModelStore vs=getViewModelStore();
            CreationExtras dc=getDefaultViewModelCreationExtras();
            ViewModelProvider provider=new ViewModelProvider(vs,f, dc);
            Class<RfidTagViewModel> modelClass = RfidTagViewModel.class;
            String name = modelClass.getCanonicalName();
            if (name == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            viewModel=(RfidTagViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name), modelClass);
        }
        b.setViewModel(viewModel);
        b.setLifecycleOwner(this);

        return b.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();

        handler.removeCallbacks(refreshTask);
    }

    @Override
    public void onResume() {
        super.onResume();

        handler.post(refreshTask);
    }

}

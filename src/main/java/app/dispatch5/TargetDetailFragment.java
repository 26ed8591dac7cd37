package app.dispatch5;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.b_2;
import androidx.lifecycle.q0;

import app.billing.RfidTagViewModel;
import app.billing.ViewModelFactory;
import app.databinding.ProgressBindingBase;
import app.tasks.FragmentRunnable;

import com.norvirix.twics.inventorymanager.R;

/**
 * タグの詳細表示
 */
public class TargetDetailFragment extends b_2 {
    public static final int REQUEST_CODE = 0;

    public RfidTagViewModel viewModel;

    public final Handler handler = new Handler();
    /**
     * The refresh task is posted while resumed and removed on pause, so it never runs in the
     * background.
     */
    public final FragmentRunnable refreshTask
            = new FragmentRunnable(this, 9);

    @Override
    public View n0(Bundle savedInstanceState, LayoutInflater inflater, ViewGroup container) {
        ProgressBindingBase b = (ProgressBindingBase) r2.e_2.b(inflater, R.layout.loading_progress, container, false);

        // Without arguments viewModel stays unset, and the binding receives null.
        if (b0!=null) {
            String target = b0.getString("ARG_TARGET_UII");

            // The factory receives the target UII so each tag gets its own view model.
            ViewModelFactory f=new ViewModelFactory(target, 0);
            q0 vs=y();
            I2.c_2 dc=k();
            G8.j provider=new G8.j(vs,f, dc);
            ac.c_2 modelClass = l5.d_2.L(RfidTagViewModel.class);
            String name = modelClass.a();
            if (name == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            viewModel=(RfidTagViewModel) provider.q(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
        }
        b.setViewModel(viewModel);
        b.t(this);

        return b.e;
    }

    @Override
    public void s0() {
        super.s0();

        handler.removeCallbacks(refreshTask);
    }

    @Override
    public void t0() {
        super.t0();

        handler.post(refreshTask);
    }

}

package app.sync;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Watches the user-info fragment ("M8.h") that SyncFragment waits for: when it goes away before
 * a result arrived, the wait ends and SyncFragment reports what it has.
 */
public final class FragmentLifecycleCallback extends FragmentManager.FragmentLifecycleCallbacks {
    public final SyncFragment fragment;

    public FragmentLifecycleCallback(SyncFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        SyncFragment fragment = this.fragment;
        if ("M8.h".equals(f.getTag()) && fragment.getState() == 1 && !fragment.getFinishing()) {
            fragment.setFinishing(true);
            fragment.showResult();
        }
    }
}

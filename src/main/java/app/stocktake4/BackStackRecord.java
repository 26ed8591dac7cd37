package app.stocktake4;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * The transaction ActivityResultHandler builds by hand (R8 inlined androidx's package-private
 * BackStackRecord there), carried out through the public FragmentTransaction of the manager.
 */
public final class BackStackRecord {
    private final FragmentTransaction transaction;

    public BackStackRecord(FragmentManager fragmentManager) {
        this.transaction = fragmentManager.beginTransaction();
    }

    public void remove(Fragment fragment) {
        transaction.remove(fragment);
    }

    /** opcmd 1 is the add operation; a container id of 0 adds a fragment without a view. */
    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        if (opcmd != 1) {
            throw new IllegalArgumentException("Unsupported op " + opcmd);
        }
        if (containerViewId == 0) {
            transaction.add(fragment, tag);
        } else {
            transaction.add(containerViewId, fragment, tag);
        }
    }

    /** allowStateLoss picks commitAllowingStateLoss over commit; returns -1 as no back-stack index is kept. */
    public int commitInternal(boolean allowStateLoss) {
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
        return -1;
    }
}

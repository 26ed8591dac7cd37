/*
 * Binds a settings screen holding a toolbar and one switch to the inherited listener model: its
 * checked LiveData drives the switch, and a dispatching listener is attached to the switch. Bit
 * 0x1 tracks that LiveData and 0x4 marks a full rebind; the mask 0x7 also includes bit 0x2.
 * executeBindings re-reads and re-registers the checked value whenever any of those bits is set,
 * and installs the switch listener only on a full rebind.
 */
package app.databinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.dispatch6.ActionListHost;
import app.dispatch2.DispatchingWrapper;
import settings.SwitchSettingModel;
import ui.view.effects.BindingAdapters;

public final class SwitchSettingsBinding extends ToolbarBinding2 {

    public static final android.util.SparseIntArray sViewIndexes;
    public long dirtyFlags;
    public final androidx.appcompat.widget.SwitchCompat switchView;
    /**
     * Created once per binding in the constructor and attached to the switch only on full rebind.
     */
    public final ActionListHost switchListener;

    /** The screen's view model (ReceivingSettingActivity sets it). */
    public app.ui.BaseViewModel viewModel;

    public SwitchSettingsBinding(android.view.View view) {
        this(view, mapBindings(null, view, 6, null, sViewIndexes));
    }

    private SwitchSettingsBinding(android.view.View view, Object[] mapBindings) {
        super(null, view, (MaterialToolbar) mapBindings[5]);
        // Six slots. sViewIndexes fills 4 and 5, and slots 0 to 3 come from layout tags.
        // (views mapped once, by the public constructor)
        MaterialToolbar materialToolbar = (MaterialToolbar) mapBindings[5];
        AppBarLayout appBarLayout = (AppBarLayout) mapBindings[4];
        switchListener = new ActionListHost(this, 25);
        // All ones only until invalidateAll replaces it with 0x4.
        dirtyFlags = -1;
        ((androidx.appcompat.widget.LinearLayoutCompat) mapBindings[0]).setTag(null);
        ((androidx.appcompat.widget.LinearLayoutCompat) mapBindings[1]).setTag(null);
        // Slot 3 may be absent from the layout; only a present view is passed to
        // DispatchingWrapper.bindView.
        if (mapBindings[3] != null) {
            DispatchingWrapper.bindView((android.view.View) mapBindings[3]);
        }
        this.switchView = (androidx.appcompat.widget.SwitchCompat) mapBindings[2];
        this.switchView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only local field 0, the checked LiveData, is observed; any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeMListenerChecked((androidx.lifecycle.MutableLiveData) obj, fieldId);
    }

    private boolean onChangeMListenerChecked(androidx.lifecycle.MutableLiveData mListenerChecked,
            int fieldId) {
        // fieldId 0 means the value itself changed; only then is bit 0x1 set for the next pass.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean mListenerCheckedGetValue = false;
        java.lang.Boolean mListenerCheckedPojoGet;
        // mListener is inherited; a null listener leaves the LiveData null, which clears the
        // registration and shows the switch unchecked.
        SwitchSettingModel mListener = this.mListener;
        androidx.lifecycle.LiveData mListenerChecked = null;

        long dirtyFlagsFor0 = dirtyFlags & 0x7L;
        long dirtyFlagsFor2 = dirtyFlags & 0x4L;
        if (dirtyFlagsFor0 != 0) {
            if (mListener != null) {
                mListenerChecked = mListener.checked;
            }

            // Re-registering on each pass lets a swapped listener move the observation to its own
            // LiveData.
            updateLiveDataRegistration(0, mListenerChecked);
            mListenerCheckedPojoGet = mListenerChecked != null ? (java.lang.Boolean) mListenerChecked.getValue() : null;
            // A null checked value unboxes to false.
            mListenerCheckedGetValue = safeUnbox(mListenerCheckedPojoGet);
        }

        if (dirtyFlagsFor0 != 0) {
            BindingAdapters.setChecked(switchView, mListenerCheckedGetValue);
        }

        if (dirtyFlagsFor2 != 0) {
            // 0x4 comes only from invalidateAll, so the listener is installed once per full
            // rebind.
            BindingAdapters.setListener(switchView, switchListener);
        }
    }

    static {
        sViewIndexes = new android.util.SparseIntArray();
        // Two ids fill slots 4 and 5: slot 4 becomes the app bar layout and slot 5 the toolbar
        // handed to the base.
        sViewIndexes.put(2131297752, 4);
        sViewIndexes.put(2131297751, 5);
    }
}

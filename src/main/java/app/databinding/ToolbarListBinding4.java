/*
 * Binds a list screen whose only bound behaviour is a click on the title that sets the
 * GalviDorEditViewModel's isLoading LiveData to true. Nothing is observed, so the single dirty bit
 * 0x2, set by invalidateAll, decides when the click listener is attached.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.R;

import ui.view.effects.BindingAdapters;
import app.galvidor.edit.GalviDorEditViewModel;
import app.view.callbacks.IndexedClickAdapter;
import app.view.callbacks.IndexedClickListener;

public final class ToolbarListBinding4 extends TitledListBinding implements IndexedClickListener {
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.list, 4);
    VIEW_IDS.put(R.id.toolbar, 3);
    VIEW_IDS.put(R.id.toolbarLayout, 2);
  }

  public final IndexedClickAdapter mCallback;

  public long mDirtyFlags = -1L;

    /**
     * Second name for the base class's titleText, assigned right after super.
     */
    public final AppCompatTextView titleBar;
  public ToolbarListBinding4(View root) {
    this(root, mapBindings(null, root, 5, null, VIEW_IDS));
  }

  private ToolbarListBinding4(View root, Object[] bindings) {
    super(null, root, (AppCompatTextView) bindings[1], (RecyclerView) bindings[4],
        (MaterialToolbar) bindings[3]);
    this.titleBar = this.titleText;
    final AppBarLayout toolbarLayout = (AppBarLayout) bindings[2];
    this.titleBar.setTag(null);
    final ConstraintLayout scrollableContent = (ConstraintLayout) bindings[0];
    scrollableContent.setTag(null);
    setRootTag(root);
    // Built with this binding and index 1 and attached to the title in executeBindings;
    // onIndexedClick ignores the index.
    mCallback = new IndexedClickAdapter(this, 1);
    invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is registered for observation, so no field change requests a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Only invalidateAll sets 0x2, so the listener is attached once per full rebind.
    if ((dirtyFlags & 0x2L) != 0L) {
      BindingAdapters.setOnClick(this.titleBar, mCallback);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void onIndexedClick(View view, int position) {
    GalviDorEditViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      // setValue must run on the main thread, which a click callback does; with no view model the
      // click does nothing.
      viewModel.isLoading.setValue(Boolean.TRUE);
    }
  }
}

/*
 * Binds the customer search screen to CustomerListViewModel. The search box shows the view model's
 * searchText, and a text-changed callback forwards typing through mCallback. Either the list or an
 * empty-text view is shown, depending on whether the customers list is empty. The customers and
 * searchText LiveData are registered as observed slots 0 and 1, so their changes set dirty bits
 * and trigger a rebind. The constructor maps the layout's views into seven slots, clears their
 * binding tags and ends with invalidateAll, so the first pass binds everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import ui.view.effects.BindingAdapters;
import app.versions.BindingAction;
import app.customer.CustomerListViewModel;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

public final class SearchFieldBinding extends ToolbarRecyclerBindingBase2 {

  /**
   * The views at slots 4 to 6 have ids but no expressions: the toolbar, the search layout and the
   * trailing container.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131297751, 4);
    sViewsWithIds.put(2131296749, 5);
    sViewsWithIds.put(2131297059, 6);
  }

  public final TextInputEditText searchInput;

  /**
   * Built once with this binding and handed to the text-changed adapter whenever bit 0x8 is dirty.
   */
  public final BindingAction mCallback = new BindingAction(this, 11);
  // dirty bits: 0x1 customers changed, 0x2 search text changed, 0x8 set on full invalidation
  public long mDirtyFlags = -1L;

  public SearchFieldBinding(View view) {
    // Seven slots: 0 is the root layout, 1 the search input, 2 to 4 the views handed to the base,
    // and 5 and 6 views that are only cast locally.
    this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds));
  }

  private SearchFieldBinding(View root, Object[] bindings) {
    super(root,
            (TextView) bindings[2],
            (RecyclerView) bindings[3],
            (MaterialToolbar) bindings[4],
            null);
    TextInputLayout searchLayout = (TextInputLayout) bindings[5];
    FrameLayout trailingContainer = (FrameLayout) bindings[6];
    LinearLayoutCompat rootLayout = (LinearLayoutCompat) bindings[0];
    // Clears the tags that mapBindings used to find the bound views.
    rootLayout.setTag(null);
    this.searchInput = (TextInputEditText) bindings[1];
    this.searchInput.setTag(null);
    this.recyclerView.setTag(null);
    this.emptyText.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with bit 0x8 alone, which every mask in executeBindings covers, so
    // the first pass binds the text, the callback and the visibility.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }

    CustomerListViewModel viewModel = this.viewModel;
    int recyclerVisibility = 0;
    int emptyTextVisibility;
    String viewModelSearchTextValue;

    if ((dirtyFlags & 0xfL) != 0L) {
      // 0xd is 0x1, 0x4 and 0x8; 0xe below is 0x2, 0x4 and 0x8, so each LiveData's own bit
      // refreshes only its own part.
      long customersFlags = dirtyFlags & 0xdL;
      if (customersFlags != 0L) {
        androidx.lifecycle.LiveData viewModelCustomers = null;

        if (viewModel != null) {
          viewModelCustomers = viewModel.customers;
        }

        // Registering as slot 0 routes later changes of customers to onChangeViewModelCustomers.
        updateLiveDataRegistration(0, viewModelCustomers);

        List viewModelCustomersValue = null;

        if (viewModelCustomers != null) {
          viewModelCustomersValue = (List) viewModelCustomers.getValue();
        }

        boolean viewModelCustomersValueEmpty = false;

        // A null list counts as not empty, so the list stays visible and the empty text stays
        // hidden.
        if (viewModelCustomersValue != null) {
          viewModelCustomersValueEmpty = viewModelCustomersValue.isEmpty();
        }

        if (customersFlags != 0L) {
          dirtyFlags |= viewModelCustomersValueEmpty ? 160L : 80L;
        }

        // Example: an empty list gives the recycler GONE and the empty text VISIBLE; a list of
        // three customers gives the reverse.
        recyclerVisibility = viewModelCustomersValueEmpty ? View.GONE : View.VISIBLE;
        emptyTextVisibility = viewModelCustomersValueEmpty ? View.VISIBLE : View.GONE;
      } else {
        // This default only matters when the 0xd group is clean, and the visibility block below is
        // skipped in that case.
        emptyTextVisibility = 0;
      }
      if ((dirtyFlags & 0xeL) != 0L) {
        androidx.lifecycle.LiveData viewModelSearchText = null;

        if (viewModel != null) {
          viewModelSearchText = viewModel.searchText;
        }

        // Registering as slot 1 routes later changes of searchText to onChangeViewModelSearchText.
        updateLiveDataRegistration(1, viewModelSearchText);

        if (viewModelSearchText != null) {
          viewModelSearchTextValue = (String) viewModelSearchText.getValue();
        } else {
          viewModelSearchTextValue = null;
        }
      } else {
        viewModelSearchTextValue = null;
      }
    } else {
      emptyTextVisibility = 0;
      viewModelSearchTextValue = null;
    }
    if ((dirtyFlags & 0xeL) != 0L) {
      BindingAdapters.setTextIfChanged(this.searchInput, viewModelSearchTextValue);
    }
    if ((dirtyFlags & 0x8L) != 0L) {
      // Only a full invalidation attaches the callback, so it is not attached again on each text
      // or list change.
      BindingAdapters.bindTextChangedCallback(this.searchInput, null, this.mCallback);
    }
    if ((dirtyFlags & 0xdL) != 0L) {
      this.recyclerView.setVisibility(recyclerVisibility);
      this.emptyText.setVisibility(emptyTextVisibility);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int led, Object variable, int fieldId) {
    // The cases match the slot numbers used in updateLiveDataRegistration; any other slot is
    // ignored.
    switch (led) {
      case 0 :
        return onChangeViewModelCustomers((androidx.lifecycle.MutableLiveData) variable, fieldId);
      case 1 :
        return onChangeViewModelSearchText((androidx.lifecycle.MutableLiveData) variable, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSearchText(androidx.lifecycle.MutableLiveData ViewModelSearchText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCustomers(androidx.lifecycle.MutableLiveData ViewModelCustomers, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}

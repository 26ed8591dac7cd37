/*
 * Binds a split-selection screen's title text and toolbar title to a view model's loading flag and
 * to its purchase or packing slip. LiveData callbacks and invalidateAll set bits in dirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock, then updates only
 * the views whose bits are set. Bit 0x1 marks a loading-flag change and 0x4 a full rebind.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import kotlin.jvm.internal.Intrinsics;
import ui.view.effects.BindingAdapters;
import app.dispatch2.DispatchingWrapper;

import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.model.PackingSlip;
import com.norvirix.twics.inventorymanager.model.Purchase;
import com.norvirix.twics.inventorymanager.ui.cysavel_and_receive.split.CysaVelAndReceiveSplitSelectViewModel;

import java.util.Arrays;

public final class CysaVelSplitBindingImpl extends CysaVelSplitBinding {

  public static final SparseIntArray VIEW_ID_MAP;

  static {
    // Maps three view ids to binding slots 5 to 7; mapBindings finds the other slots by their
    // binding tags.
    VIEW_ID_MAP = new SparseIntArray();
    VIEW_ID_MAP.put(2131296640, 5);
    VIEW_ID_MAP.put(2131297428, 6);
    VIEW_ID_MAP.put(2131297431, 7);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4.
   */
  public long dirtyFlags = -1L;

  public CysaVelSplitBindingImpl(final View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 8, null, VIEW_ID_MAP));
  }

  private CysaVelSplitBindingImpl(final View root, Object[] bindings) {
    super(null, root, (CoordinatorLayout) bindings[5],
        (LinearLayout) bindings[2], (RecyclerView) bindings[6],
        (CardView) bindings[7], (TextView) bindings[3],
        (MaterialToolbar) bindings[1]);
    this.buttonBar.setTag(null);
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    // Slot 4 may be absent from the layout, so it is bound only when it is found.
    final Object wrappedView = bindings[4];
    if (wrappedView != null) {
      DispatchingWrapper.bindView((View) wrappedView);
    }
    this.titleText.setTag(null);
    this.toolbar.setTag(null);
    this.setRootTag(root);
    // Queues the first pass, which sets both texts.
    this.invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Copies and clears the bits under the lock, so a change that arrives during this pass sets
    // fresh bits for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final CysaVelAndReceiveSplitSelectViewModel viewModel = this.viewModel;
    String subtitle = null;
    String title = null;
    if ((dirtyFlags & 0x7L) != 0L) {
      final MutableLiveData<Boolean> isLoading = (viewModel != null) ? viewModel.isLoading : null;
      // Moves observer slot 0 to the current LiveData, and a null one just drops the observation.
      // Later value changes reach onFieldChange.
      this.updateRegistration(0, isLoading);
      // A missing view model or an unset value counts as false.
      final boolean value = safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
      if ((dirtyFlags & 0x7L) != 0L) {
        dirtyFlags |= ((value) ? 0x10L : 0x8L);
      }
      // Runs for any of bits 0x1 to 0x4, so a loading change alone is enough to update this text.
      subtitle = this.titleText.getResources().getString(value ? 2131886228 : 2131886227);
      // Mask 0x6 leaves out 0x1, so a loading change alone keeps the old toolbar title. The title
      // is recomputed only on a full rebind or on bit 0x2.
      if ((dirtyFlags & 0x6L) != 0L && viewModel != null) {
        final Context context = this.mRoot.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        // The toolbar title shows the number of the purchase or of the packing slip
        String num = null;
        if (Intrinsics.areEqual(viewModel.isLoading.getValue(), Boolean.TRUE)) {
          final String format = context.getString(2131887667);
          Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
          final Purchase purchase = viewModel.purchase;
          if (purchase != null) {
            num = purchase.getNum();
          }
          // With no purchase, num stays null and is still passed to the format.
          title = String.format(format, Arrays.copyOf(new Object[]{num}, 1));
        } else {
          final String format = context.getString(2131887665);
          Intrinsics.checkNotNullExpressionValue(format, "getString(...)");
          final PackingSlip packingSlip = viewModel.packingSlip;
          if (packingSlip != null) {
            num = packingSlip.getNum();
          }
          title = String.format(format, Arrays.copyOf(new Object[]{num}, 1));
        }
      }
    }
    if ((dirtyFlags & 0x7L) != 0L) {
      BindingAdapters.setText(this.titleText, subtitle);
    }
    if ((dirtyFlags & 0x6L) != 0L) {
      this.toolbar.setTitle(title);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 0x4L;
    }
    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(
      final int localFieldId, final Object object, final int fieldId) {
    // Only slot 0 with field 0 sets bit 0x1 and returns true; anything else returns false and
    // causes no rebind.
    switch (localFieldId) {
      case 0:
        final LiveData<?> isloading = (LiveData<?>) object;
        switch (fieldId) {
          case 0: {
            synchronized (this) {
              this.dirtyFlags |= 0x1L;
            }
            return true;
          }
        }
        break;
    }
    return false;
  }
}

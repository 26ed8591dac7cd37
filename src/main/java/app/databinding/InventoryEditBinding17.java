/*
 * Binds one optional inventory field row: the row's title picks a LiveData of input text from the
 * view model's optionalInputs map and one of error text from optionalErrors. executeBindings looks
 * both up, re-registers them as observed, and pushes values to the title, warningText and the
 * included message binding. onFieldChange turns their updates into dirty bits, and a click on
 * warningRoot posts the title to the view model's camera request.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norvirix.twics.inventorymanager.ui.inventories.edit.InventoryEditViewModel;

import java.util.HashMap;

import androidx.databinding.ViewDataBinding;
import app.view.callbacks.IndexedClickAdapter;
import app.view.callbacks.IndexedClickListener;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import kotlin.jvm.internal.Intrinsics;
import ui.view.effects.BindingAdapters;

public final class InventoryEditBinding17 extends AbstractInventoryEditBinding implements IndexedClickListener {
   /**
    * Slot 0, the root, contains the included validation-error item, which mapBindings places at
    * slot 4 of the seven slots.
    */
   public static final IncludedLayouts sIncludes = new IncludedLayouts(7);
   public static final SparseIntArray sViewsWithIds;
   public final IndexedClickAdapter mCallback1;
   /**
    * Bit 1 is the input LiveData, bit 2 the error LiveData and bit 16 a full rebind from
    * invalidateAll; bits 4 and 8 are only tested in this class, bit 4 gating the title text.
    */
   public long mDirtyFlags;
   public final TextViewBinding inputMsgItemRoot;
   public final TextView titleView;

   static {
      sIncludes.setIncludes(0, new String[]{"inventory_edit_validation_error_item"}, new int[]{4}, new int[]{2131493043});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(2131297457, 5);
      sViewsWithIds.put(2131296368, 6);
   }

    public final LinearLayoutCompat warningRoot;
    public final AppCompatTextView warningText;
   public InventoryEditBinding17(View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 7, sIncludes, sViewsWithIds));
   }

   private InventoryEditBinding17(View root, Object[] bindings) {
      // The super call receives slots 6, 5, 2 and 3; warningRoot and warningText below are then
      // aliases of the superclass fields container and allTextView.
      super(null, root, (TextView) bindings[6], (ComposeView) bindings[5], (LinearLayoutCompat) bindings[2], (AppCompatTextView) bindings[3]);
      this.warningRoot = this.container;
      this.warningText = this.allTextView;
      this.mDirtyFlags = -1L;
      ((LinearLayoutCompat) bindings[0]).setTag(null);
      this.inputMsgItemRoot = (TextViewBinding) bindings[4];
      // Registered as a contained binding so this binding can drive it as a child.
      if (this.inputMsgItemRoot != null) {
         this.setContainedBinding(this.inputMsgItemRoot);
      }

      this.titleView = (TextView) bindings[1];
      this.titleView.setTag(null);
      this.warningRoot.setTag(null);
      this.warningText.setTag(null);
      this.setRootTag(root);
      this.mCallback1 = new IndexedClickAdapter(this, 1);
      this.invalidateAll();
   }

   /**
    * Reads the view model and title at click time; with no view model the click does nothing, and
    * with one present a null title makes the Kotlin null check throw before anything is posted.
    */
   @Override
   public final void onIndexedClick(View view, int callbackId) {
      InventoryEditViewModel viewModel = this.viewModel;
      String title = this.title;
      if (viewModel != null) {
         Intrinsics.checkNotNullParameter(title, "fieldName");
         viewModel.getCameraRequest().setValue(title);
      }
   }

   /**
    * Worked case: the input LiveData changes, onFieldChange sets bit 1, and a pass sees dirty = 1;
    * 1 & 31 enters the lookup, 1 & 30 is 0 so the error LiveData is left alone, 1 & 29 re-reads
    * the input text, and only warningText is updated.
    */
   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      String title = this.title;
      InventoryEditViewModel viewModel = this.viewModel;
      String inputText = null;
      MutableLiveData errorLiveData = null;
      if ((dirtyFlags & 31L) != 0L) {
         if ((dirtyFlags & 30L) != 0L) {
            HashMap errors;
            if (viewModel != null) {
               errors = viewModel.optionalErrors;
            } else {
               errors = null;
            }

            // A title missing from the error map yields null, which drops the observer in slot 1
            // and later passes null to the message binding.
            if (errors != null) {
               errorLiveData = (MutableLiveData) errors.get(title);
            } else {
               errorLiveData = null;
            }

            this.updateLiveDataRegistration(1, errorLiveData);
            if (errorLiveData != null) {
               String error = (String) errorLiveData.getValue();
            }
         } else {
            errorLiveData = null;
         }

         if ((dirtyFlags & 29L) != 0L) {
            HashMap inputs;
            if (viewModel != null) {
               inputs = viewModel.optionalInputs;
            } else {
               inputs = null;
            }

            LiveData inputLiveData;
            if (inputs != null) {
               inputLiveData = (MutableLiveData) inputs.get(title);
            } else {
               inputLiveData = null;
            }

            // The same holds for the input map: a missing key unregisters slot 0 and leaves
            // warningText null.
            this.updateLiveDataRegistration(0, inputLiveData);
            if (inputLiveData != null) {
               inputText = (String) inputLiveData.getValue();
            }
         }
      } else {
         inputText = null;
      }

      if ((dirtyFlags & 30L) != 0L) {
         this.inputMsgItemRoot.setTextData(errorLiveData);
      }

      if ((dirtyFlags & 20L) != 0L) {
         BindingAdapters.setText(this.titleView, title);
      }

      // Attached only on a full rebind, because the callback reads title and view model when
      // clicked, so later changes need no new listener.
      if ((dirtyFlags & 16L) != 0L) {
         BindingAdapters.setOnClickListener(this.warningRoot, this.mCallback1);
      }

      if ((dirtyFlags & 29L) != 0L) {
         BindingAdapters.setText(this.warningText, inputText);
      }

      this.inputMsgItemRoot.executePendingBindings();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      if (this.inputMsgItemRoot.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 16L;
      }

      this.inputMsgItemRoot.invalidateAll();
      this.requestRebind();
   }

   /**
    * localFieldId 0 is the input LiveData and 1 the error LiveData; only fieldId 0, the id a
    * LiveData change reports, sets a bit.
    */
   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            return false;
         }

         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 2L;
               changed = true;
            }
         }

         return changed;
      }

      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
            changed = true;
         }
      }

      return changed;
   }
}

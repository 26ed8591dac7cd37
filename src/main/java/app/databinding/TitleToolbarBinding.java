/*
 * Binds a toolbar whose title is a formatted string carrying the number from the
 * InventoryViewModel's rightButtonNumberText LiveData, and whose three clickable areas get click
 * listeners tied to that view model. executeBindings reuses one cached listener object per area,
 * pointing each at the current view model. Listeners are refreshed only under mask 6 while the
 * title follows mask 7, so a LiveData update reformats the title without touching the listeners.
 * onFieldChange turns LiveData updates into bit 1, and invalidateAll sets bit 4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.databinding.ViewDataBinding;
import app.dispatch2.DispatchingWrapper;
import stocktake.setting.InventoryViewModel;
import ui.view.effects.BindingAdapters;

public final class TitleToolbarBinding extends ToolbarBinding3 {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Each listener object is created on first need and kept; each pass only reassigns its
    * viewModel field.
    */
   public ViewModelClickListener3 mViewModelBottomContentButtonClickAndroidViewViewOnClickListener;
   public ViewModelFlagClickListener mViewModelRightButtonClickAndroidViewViewOnClickListener1;
   public ViewModelTriggerClickListener mViewModelSmallSideImageButtonClickAndroidViewViewOnClickListen;
   /**
    * Bit 1 is the number LiveData and bit 4 a full rebind; bit 2 is only tested in this class, as
    * part of masks 6 and 7.
    */
   public long mDirtyFlags;
   public final LinearLayoutCompat smallSideImageButton;
   public final LinearLayoutCompat sub1SideImageButton;
   public final AppCompatTextView toolbarTitleText;
   public final LinearLayoutCompat toolbarTitleText1;

   static {
      sViewsWithIds.put(2131297752, 9);
      sViewsWithIds.put(2131297751, 10);
   }

   public TitleToolbarBinding(View root) {
      // Eleven slots and no included layouts; only slot 10, the toolbar, reaches the superclass.
      this(root, ViewDataBinding.mapBindings(null, root, 11, null, sViewsWithIds));
   }

   private TitleToolbarBinding(View root, Object[] bindings) {
      super(null, root, (MaterialToolbar) bindings[10]);
      // Replaced by 4 when invalidateAll runs at the end of the constructor.
      this.mDirtyFlags = -1L;
      ((LinearLayoutCompat) bindings[0]).setTag(null);
      ((LinearLayoutCompat) bindings[1]).setTag(null);
      // Slots 6 to 8 are handed to DispatchingWrapper only when mapBindings found views for them.
      Object bottomContentButton = bindings[6];
      if (bottomContentButton != null) {
         DispatchingWrapper.bindView((View) bottomContentButton);
      }

      Object leftButton = bindings[7];
      if (leftButton != null) {
         DispatchingWrapper.bindView((View) leftButton);
      }

      Object rightButton = bindings[8];
      if (rightButton != null) {
         DispatchingWrapper.bindView((View) rightButton);
      }

      this.smallSideImageButton = (LinearLayoutCompat) bindings[2];
      this.smallSideImageButton.setTag(null);
      this.sub1SideImageButton = (LinearLayoutCompat) bindings[3];
      this.sub1SideImageButton.setTag(null);
      this.toolbarTitleText = (AppCompatTextView) bindings[4];
      this.toolbarTitleText.setTag(null);
      this.toolbarTitleText1 = (LinearLayoutCompat) bindings[5];
      this.toolbarTitleText1.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      InventoryViewModel viewModel = this.viewModel;
      long titleFlags = dirtyFlags & 7L;
      ViewModelTriggerClickListener smallSideListener = null;
      ViewModelClickListener3 bottomContentListener;
      ViewModelFlagClickListener rightButtonListener;
      String titleText;
      if (titleFlags != 0L) {
         // With no view model all three listeners are null, and applying them under mask 6 clears
         // the click handlers.
         if ((dirtyFlags & 6L) != 0L && viewModel != null) {
            bottomContentListener = this.mViewModelBottomContentButtonClickAndroidViewViewOnClickListener;
            if (bottomContentListener == null) {
               bottomContentListener = new ViewModelClickListener3();
               this.mViewModelBottomContentButtonClickAndroidViewViewOnClickListener = bottomContentListener;
            }

            bottomContentListener.viewModel = viewModel;
            smallSideListener = this.mViewModelSmallSideImageButtonClickAndroidViewViewOnClickListen;
            if (smallSideListener == null) {
               smallSideListener = new ViewModelTriggerClickListener();
               this.mViewModelSmallSideImageButtonClickAndroidViewViewOnClickListen = smallSideListener;
            }

            smallSideListener.viewModel = viewModel;
            rightButtonListener = this.mViewModelRightButtonClickAndroidViewViewOnClickListener1;
            if (rightButtonListener == null) {
               rightButtonListener = new ViewModelFlagClickListener();
               this.mViewModelRightButtonClickAndroidViewViewOnClickListener1 = rightButtonListener;
            }

            rightButtonListener.viewModel = viewModel;
         } else {
            bottomContentListener = null;
            smallSideListener = null;
            rightButtonListener = null;
         }

         LiveData numberText;
         if (viewModel != null) {
            numberText = viewModel.rightButtonNumberText;
         } else {
            numberText = null;
         }

         // Registering on each pass moves the observer to the current view model's LiveData, or
         // removes it when there is none.
         this.updateLiveDataRegistration(0, numberText);
         Integer number = null;
         if (numberText != null) {
            number = (Integer) numberText.getValue();
         }

         // number stays null when the view model, its LiveData or its value is absent, and is
         // still passed as the format argument.
         titleText = this.toolbarTitleText.getResources().getString(2131886534, number);
      } else {
         titleText = null;
         bottomContentListener = null;
         rightButtonListener = null;
      }

      // Worked case: the LiveData emits, onFieldChange sets bit 1, and a pass sees dirty = 1; 1 &
      // 7 reformats and sets the title, while 1 & 6 is 0 so the click listeners stay as they are.
      if ((dirtyFlags & 6L) != 0L) {
         BindingAdapters.setOnClickListener(this.smallSideImageButton, smallSideListener);
         BindingAdapters.setOnClickListener(this.sub1SideImageButton, rightButtonListener);
         BindingAdapters.setOnClickListener(this.toolbarTitleText1, bottomContentListener);
      }

      if (titleFlags != 0L) {
         BindingAdapters.setText(this.toolbarTitleText, titleText);
      }
   }

   /**
    * Only this binding's own bits count; there is no included binding to ask.
    */
   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   /**
    * Only localFieldId 0, the number LiveData, together with fieldId 0, the id a LiveData change
    * reports, marks the binding dirty.
    */
   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      if (localFieldId != 0) {
         return false;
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

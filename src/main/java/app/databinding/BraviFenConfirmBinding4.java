/*
 * Binds a confirm screen's views to a BraviFenConfirmViewModel by turning LiveData changes into
 * dirty bits and then repainting only the views whose masks those bits hit. The constructor maps
 * the inflated tree into 46 slots, hands most of them to BraviFenConfirmBinding, clears their tags
 * and calls invalidateAll, which queues a full first pass. Each watched LiveData reports through
 * onFieldChange to a small handler that ORs its bit into mDirtyFlags, or into mDirtyFlagsExt for
 * index 17. executeBindings then takes those flags, reads the model, re-registers observers and
 * writes to views and to the two included CheckableItemBinding objects. Clicks on five views come
 * back through onIndexedClick, which writes values into the model's LiveData rather than touching
 * views. The flag fields are read and written under synchronized(this) by the handlers,
 * executeBindings, hasPendingBindings and invalidateAll.
 */
package app.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch6.ActionListHost;
import ui.view.effects.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import app.view.callbacks.IndexedClickAdapter;
import app.view.callbacks.IndexedClickListener;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.norvirix.twics.inventorymanager.ui.bravifen.confirm.BraviFenConfirmViewModel;
import app.dispatch2.DispatchingWrapper;
import androidx.appcompat.content.res.AppCompatResources;
import app.inventory.show.InventoryScreenAdapter;
import androidx.databinding.ViewDataBinding.IncludedLayouts;
import app.bravifen.ToggleClickListener;
import app.versions.BindingAction;
import com.norvirix.twics.inventorymanager.R;

/**
 * Binds the loading-scan confirm layout to a BraviFenConfirmViewModel. Each watched LiveData
 * has a registration index and a dirty bit equal to 1 << index. For example, memo at index 1 uses
 * 0x2, canConfirm at 13 uses 0x2000 and pageTitleText at 16 uses 0x10000. The two included
 * bindings use indexes 0 and 10. Bits 0x20000 and 0x40000 form the 0x60000 part of every block's
 * mask, so either one refreshes every view.
 */
public final class BraviFenConfirmBinding4 extends BraviFenConfirmBinding implements IndexedClickListener {
   /**
    * Sized for the 46 binding slots that mapBindings fills; the static block registers which slots
    * receive an included layout.
    */
   public static final IncludedLayouts INCLUDES = new IncludedLayouts(46);
   /**
    * Maps view ids to fixed slots so mapBindings can place views it finds by id rather than by
    * binding tag.
    */
   public static final SparseIntArray viewIdToIndex = new SparseIntArray();
   /**
    * Views known only to this subclass. Each is taken from its slot in the constructor after the
    * base constructor has run, and its tag is cleared there.
    */
   public final TextView statusText2;
   public final TextView summaryText2;
   public final LinearLayout resultLayout;
   public final ImageView statusIcon;
   public final TextView labelText;
   public final TextView valueText;
   public final LinearLayout detailLayout;
   public final TextView subtitleText;
   public final TextView footerText;
   public final AppCompatTextView pageTitle;
   public final TextView quantityText;
   public final TextView unitText;
   public final TextView noteText;
   // The base class's views under this layout's names (matched by the order in which the views
   // are passed to the base and tagged; slots 37 to 45 are id-only and take no name here).
   public final LinearLayout optionLayout = listContainer;
   public final LinearLayout summaryLayout = actionContainer;
   public final TextInputLayout quantityInputLayout = codeLayout;
   public final TextView noticeText = statusText;
   public final MaterialButton confirmButton = submitButton;
   public final ImageView previewImage = iconView;
   public final TextView listHeaderText = helperText;
   public final LinearLayoutCompat editLayout = filterContainer;
   public final RecyclerView itemRecycler = scanList;
   public final TextView contentLabelText = emptyText;
   public final TextView dateText = countText;
   public final TextView warningText = totalText;
   public final TextView headerText = totalLabel;
   /**
    * Each adapter is built with this binding and a fixed id and routes clicks to onIndexedClick.
    * The ids are 4 for bottomBar, 5 for titleText, 2 for confirmButton, 3 for resultLayout and 1
    * for previewImage, matching the cases handled there.
    */
   public final IndexedClickAdapter bottomBarListener;
   public final IndexedClickAdapter titleClickListener;
   public final IndexedClickAdapter submitClickListener;
   public final IndexedClickAdapter resultClickListener;
   public final IndexedClickAdapter iconClickListener;
   /**
    * Built with this binding and an id, these four objects are attached as text watchers to
    * codeInput, quantityInput, nameInput and noteInput in the 0x40000 pass; the first two share id
    * 13.
    */
   public final ActionListHost checkboxListener = new ActionListHost(this, 13);
   public final InventoryScreenAdapter switchListener = new InventoryScreenAdapter(this, 13);
   public final DispatchingWrapper textWatcherListener = new DispatchingWrapper(this, 9);
   public final BindingAction dropdownListener = new BindingAction(this, 12);
   /**
    * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40000
    * before any pass runs.
    */
   public long mDirtyFlags = -1L;
   /**
    * Holds bits for registrations beyond the 64 that fit in mDirtyFlags; here only bit 0x1 is
    * used, and it is set by the purchase-date handler.
    */
   public long mDirtyFlagsExt = -1L;

   static {
      // The layout in slot 1 includes layout_checkbox_with_text as slot 36, and the layout in slot
      // 2 includes it as slot 35. Those two slots reach the base constructor as its two
      // CheckableItemBinding arguments.
      INCLUDES.setIncludes(1, new String[]{"layout_checkbox_with_text"}, new int[]{36}, new int[]{2131493123});
      INCLUDES.setIncludes(2, new String[]{"layout_checkbox_with_text"}, new int[]{35}, new int[]{2131493123});
      // Each id is sent to a fixed slot from 37 through 45. Four of these slots (37, 42, 43 and
      // 45) are then passed to the base constructor.
      viewIdToIndex.put(2131297751, 37);
      viewIdToIndex.put(2131297610, 38);
      viewIdToIndex.put(2131296949, 39);
      viewIdToIndex.put(2131296937, 40);
      viewIdToIndex.put(2131296946, 41);
      viewIdToIndex.put(2131297863, 42);
      viewIdToIndex.put(2131297779, 43);
      viewIdToIndex.put(2131296593, 44);
      viewIdToIndex.put(2131297056, 45);
   }

   /**
    * mapBindings walks the view tree into a 46-entry array, placing tagged views by their tags,
    * included layouts through INCLUDES and the remaining views through viewIdToIndex.
    */
   public BraviFenConfirmBinding4(View view) {
      this(view, ViewDataBinding.mapBindings(null, view, 46, INCLUDES, viewIdToIndex));
   }

   /**
    * The order here matters. super() stores the base fields first, then Java runs the field
    * initializers, so the alias fields read base views that are already set and the listener
    * objects get this binding. Only after that are tags cleared, the subclass views taken, the
    * click adapters built and the first pass queued.
    */
   private BraviFenConfirmBinding4(View view, Object[] bindings) {
      // The position of each slot in this argument list decides which base field it fills.
      // Reordering it would change both the base fields and the aliases declared above, which read
      // them by name.
      super(null, view, (MaterialTextView)bindings[34], (LinearLayout)bindings[2], (LinearLayout)bindings[5], (CheckableItemBinding)bindings[35], (CheckableItemBinding)bindings[36], (TextInputEditText)bindings[15], (TextInputEditText)bindings[26], (TextInputLayout)bindings[25], (TextInputEditText)bindings[21], (TextInputEditText)bindings[13], (TextView)bindings[12], (MaterialButton)bindings[10], (ImageView)bindings[3], (TextView)bindings[32], (RecyclerView)bindings[45], (LinearLayoutCompat)bindings[9], (RecyclerView)bindings[31], (ConstraintLayout)bindings[27], (TextView)bindings[28], (LinearLayoutCompat)bindings[29], (MaterialToolbar)bindings[37], (TextView)bindings[43], (TextView)bindings[17], (TextView)bindings[33], (TextView)bindings[4], (TextView)bindings[42]);
      // Clearing each tag removes the binding tag that mapBindings used to find the view, so the
      // view carries no leftover layout marker.
      this.titleText.setTag((Object)null);
      this.optionLayout.setTag((Object)null);
      this.summaryLayout.setTag((Object)null);
      // setContainedBinding ties each included binding to this one so its rebinds are driven from
      // here. The null checks skip an include that mapBindings did not find.
      if(this.scanHandler != null) {
         this.setContainedBinding(this.scanHandler);
      }

      if(this.searchHandler != null) {
         this.setContainedBinding(this.searchHandler);
      }

      this.codeInput.setTag((Object)null);
      this.quantityInput.setTag((Object)null);
      this.quantityInputLayout.setTag((Object)null);
      this.nameInput.setTag((Object)null);
      this.noteInput.setTag((Object)null);
      this.noticeText.setTag((Object)null);
      this.confirmButton.setTag((Object)null);
      this.previewImage.setTag((Object)null);
      this.listHeaderText.setTag((Object)null);
      this.editLayout.setTag((Object)null);
      ((LinearLayout)bindings[0]).setTag((Object)null);
      ((ConstraintLayout)bindings[1]).setTag((Object)null);
      // Each subclass-only view is taken from its slot and has its tag cleared; slot numbers must
      // match the mapping used by mapBindings.
      this.statusText2 = (TextView)bindings[11];
      this.statusText2.setTag((Object)null);
      this.summaryText2 = (TextView)bindings[14];
      this.summaryText2.setTag((Object)null);
      this.resultLayout = (LinearLayout)bindings[16];
      this.resultLayout.setTag((Object)null);
      this.statusIcon = (ImageView)bindings[18];
      this.statusIcon.setTag((Object)null);
      this.labelText = (TextView)bindings[19];
      this.labelText.setTag((Object)null);
      this.valueText = (TextView)bindings[20];
      this.valueText.setTag((Object)null);
      this.detailLayout = (LinearLayout)bindings[22];
      this.detailLayout.setTag((Object)null);
      this.subtitleText = (TextView)bindings[23];
      this.subtitleText.setTag((Object)null);
      this.footerText = (TextView)bindings[24];
      this.footerText.setTag((Object)null);
      this.pageTitle = (AppCompatTextView)bindings[30];
      this.pageTitle.setTag((Object)null);
      this.quantityText = (TextView)bindings[6];
      this.quantityText.setTag((Object)null);
      this.unitText = (TextView)bindings[7];
      this.unitText.setTag((Object)null);
      this.noteText = (TextView)bindings[8];
      this.noteText.setTag((Object)null);
      this.itemRecycler.setTag((Object)null);
      this.contentLayout.setTag((Object)null);
      this.contentLabelText.setTag((Object)null);
      this.bottomBar.setTag((Object)null);
      this.dateText.setTag((Object)null);
      this.warningText.setTag((Object)null);
      this.headerText.setTag((Object)null);
      // Attaches this binding to the root view so the binding can later be looked up from that
      // view.
      this.setRootTag(view);
      // The adapters are created before invalidateAll so that the first 0x40000 pass can attach
      // them. Their ids must stay in step with the cases in onIndexedClick.
      this.bottomBarListener = new IndexedClickAdapter(this, 4);
      this.titleClickListener = new IndexedClickAdapter(this, 5);
      this.submitClickListener = new IndexedClickAdapter(this, 2);
      this.resultClickListener = new IndexedClickAdapter(this, 3);
      this.iconClickListener = new IndexedClickAdapter(this, 1);
      // Queues the first full pass; 0x40000 falls inside every block's mask, so every view is
      // written on that pass.
      this.invalidateAll();
   }

   /**
    * Dispatches a click by the id its adapter was built with. Each case reads viewModel once into
    * a local and does nothing when it is null; ids outside 1 to 5 fall through every test and are
    * ignored.
    */
   @Override
   public final void onIndexedClick(View view, int id) {
      if(id != 1) {
         if(id != 2) {
            if(id != 3) {
               if(id != 4) {
                  if(id == 5) {
                     // Id 5, a click on titleText, sets isSaveEnabled to true.
                     BraviFenConfirmViewModel model = this.viewModel;
                     if(model != null) {
                        model.isSaveEnabled.setValue(Boolean.TRUE);
                     }
                  }
               } else {
                  // Id 4, a click on bottomBar, sets isSucceeded to true.
                  BraviFenConfirmViewModel model = this.viewModel;
                  if(model != null) {
                     model.isSucceeded.setValue(Boolean.TRUE);
                  }
               }
            } else {
               // Id 3, a click on resultLayout, copies the model's customer name into
               // toastMessage. That listener is attached together with the confirmed flag in the
               // 0x68000 block.
               BraviFenConfirmViewModel model = this.viewModel;
               if(model != null) {
                  model.toastMessage.setValue(model.getCustomerName());
               }
            }
         } else {
            // Id 2, a click on confirmButton, sets isProcessing to true.
            BraviFenConfirmViewModel model = this.viewModel;
            if(model != null) {
               model.isProcessing.setValue(Boolean.TRUE);
            }
         }
      } else {
         // Id 1, a click on previewImage, puts the text form of fileUri into dialogMessage in
         // create mode, and the text form of previewUri otherwise.
         BraviFenConfirmViewModel model = this.viewModel;
         if(model != null) {
            model.dialogMessage.setValue(String.valueOf(model.isCreateMode?model.fileUri:model.previewUri));
         }
      }

   }

   /**
    * Works in three stages. The model block, gated by 0x7fbfe, reads each LiveData whose own bit
    * or either full-refresh bit is set. The derived stages then compute the summary state and a
    * second canConfirm reading. Finally each view is written under its own mask. Several blocks OR
    * extra bits into the local dirtyFlags, so the masks tested later can match bits that no
    * handler ever sets directly.
    */
   @Override
   public final void executeBindings() {
      // Takes and clears the flags under the lock. Changes that arrive during the pass set fresh
      // bits in mDirtyFlags and stay set for the next pass. mDirtyFlagsExt is taken too: its
      // bit 0x1 is the purchase date's.
      long dirtyFlags;
      long dateFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
         dateFlags = this.mDirtyFlagsExt;
         this.mDirtyFlagsExt = 0L;
      }

      // The model is read once for the whole pass. With a null model, every LiveData is treated as
      // null, each registration is replaced with null and every Boolean unboxes to false.
      BraviFenConfirmViewModel model = this.viewModel;
      long confirmableFlags = 288511851128422400L;
      boolean searchEnabled = false;
      boolean notConfirmed;
      Boolean canConfirmValue;
      String headerLabel;
      int headerVisibility;
      int warningVisibility;
      String referenceText;
      Boolean allowedValue;
      String pageTitleValue;
      String noteLabel;
      String statusLabel;
      int noticeVisibility;
      String quantityLabel;
      int contentVisibility;
      boolean confirmed;
      String dateLabel;
      int editVisibility;
      Drawable statusDrawable;
      int titleVisibility;
      String subtitleLabel;
      String memoText;
      String barcodeText;
      int itemListVisibility;
      String customerNameValue;
      String unitLabel;
      ToggleClickListener scanListener;
      Boolean confirmedValue;
      String contentLabel;
      String scanCheckboxText;
      String statusMessageText;
      String listHeader;
      LiveData canConfirmData;
      int searchVisibility;
      ToggleClickListener clickListener;
      int inputVisibility;
      // 0x7fbfe covers bits 0x2 through 0x40000 but leaves out 0x1 and 0x400. A pass caused only
      // by the included bindings, or only by the date bit in mDirtyFlagsExt, skips the model block
      // and uses the defaults in the else branch.
      if((0x7fbfeL & dirtyFlags) != 0L) {
         // model.isCreateMode is a plain field read with no observer, so the listeners and labels
         // that depend on it are rebuilt only when one of the two full-refresh bits is set.
         long modeFlags = dirtyFlags & 0x60000L;
         if(modeFlags != 0L) {
            boolean createMode;
            if(model != null) {
               scanListener = model.onScanListener;
               clickListener = model.onClickListener;
               createMode = model.isCreateMode;
            } else {
               createMode = false;
               clickListener = null;
               scanListener = null;
            }

            // The constant ORed here depends only on createMode; the inner test repeats the outer
            // one.
            if(modeFlags != 0L) {
               dirtyFlags |= createMode ? 4702888395922210816L : -6871927838893670400L;
            }

            // Each label is picked from one of two string resources by createMode and looked up
            // through the Resources of the view it will be shown in. For example, with createMode
            // true, labelText gets the first of its two ids.
            dateLabel = this.labelText.getResources().getString(createMode ? 2131886845 : 2131886847);
            quantityLabel = this.quantityText.getResources().getString(createMode ? 2131886329 : 2131886332);
            boolean notCreateMode = !createMode;
            contentLabel = createMode ? this.contentLabelText.getResources().getString(2131887547) : this.contentLabelText.getResources().getString(2131887474);
            // 8 is View.GONE and 0 is View.VISIBLE. The searchHandler root is hidden in create
            // mode, while inputVisibility is set the opposite way, so quantityInputLayout and
            // detailLayout show only in create mode.
            searchVisibility = createMode ? 8 : 0;
            listHeader = this.listHeaderText.getResources().getString(createMode ? 2131887784 : 2131887785);
            if(createMode) {
               noteLabel = this.noteText.getResources().getString(2131886331);
            } else {
               noteLabel = this.noteText.getResources().getString(2131886334);
            }

            subtitleLabel = this.subtitleText.getResources().getString(createMode ? 2131887544 : 2131887479);
            if(createMode) {
               headerLabel = this.headerText.getResources().getString(2131887366);
            } else {
               headerLabel = this.headerText.getResources().getString(2131887367);
            }

            if(createMode) {
               scanCheckboxText = this.mRoot.getResources().getString(2131886759);
            } else {
               scanCheckboxText = this.mRoot.getResources().getString(2131886761);
            }

            if(createMode) {
               statusLabel = this.statusText2.getResources().getString(2131887575);
            } else {
               statusLabel = this.statusText2.getResources().getString(2131887484);
            }

            Resources unitResources;
            int unitResId;
            if(createMode) {
               unitResources = this.unitText.getResources();
               unitResId = 2131886330;
            } else {
               unitResources = this.unitText.getResources();
               unitResId = 2131886333;
            }

            unitLabel = unitResources.getString(unitResId);
            if((dirtyFlags & 0x60000L) != 0L) {
               dirtyFlags |= notCreateMode ? 70368744177664L : 35184372088832L;
            }

            inputVisibility = notCreateMode ? 8 : 0;
         } else {
            // These defaults fill in when neither full-refresh bit is set. The block that writes
            // these values to views is gated by the same 0x60000 test.
            inputVisibility = 0;
            searchVisibility = 0;
            noteLabel = null;
            statusLabel = null;
            subtitleLabel = null;
            dateLabel = null;
            contentLabel = null;
            listHeader = null;
            clickListener = null;
            scanListener = null;
            unitLabel = null;
            quantityLabel = null;
            headerLabel = null;
            scanCheckboxText = null;
         }

         // For example, a memo change sets 0x2. The mask 0x60002 then matches, the value is read,
         // index 1 is re-registered, and the block gated by 0x60002 further down writes the text
         // into nameInput.
         if((dirtyFlags & 0x60002L) != 0L) {
            LiveData memoData;
            if(model != null) {
               memoData = model.memo;
            } else {
               memoData = null;
            }

            this.updateLiveDataRegistration(1, memoData);
            if(memoData != null) {
               memoText = (String)memoData.getValue();
            } else {
               memoText = null;
            }
         } else {
            memoText = null;
         }

         // isLocked drives headerText. A true value gives 8 and hides it; false or null unboxes to
         // false and keeps it visible.
         long lockedFlags = dirtyFlags & 0x60004L;
         if(lockedFlags != 0L) {
            LiveData lockedData;
            if(model != null) {
               lockedData = model.isLocked;
            } else {
               lockedData = null;
            }

            this.updateLiveDataRegistration(2, lockedData);
            boolean locked = ViewDataBinding.safeUnbox(lockedData != null ? (Boolean)lockedData.getValue() : null);
            if(lockedFlags != 0L) {
               dirtyFlags |= locked ? 4503599627370496L : 2251799813685248L;
            }

            if(locked) {
               headerVisibility = 8;
            } else {
               headerVisibility = 0;
            }
         } else {
            headerVisibility = 0;
         }

         // hasLot drives itemRecycler, which is visible only when the value is true. A null value
         // unboxes to false, so the list is hidden.
         long lotFlags = dirtyFlags & 0x60008L;
         if(lotFlags != 0L) {
            LiveData lotData;
            if(model != null) {
               lotData = model.hasLot;
            } else {
               lotData = null;
            }

            this.updateLiveDataRegistration(3, lotData);
            boolean hasLot = ViewDataBinding.safeUnbox(lotData != null ? (Boolean)lotData.getValue() : null);
            if(lotFlags != 0L) {
               dirtyFlags |= hasLot ? 1152921504606846976L : 576460752303423488L;
            }

            if(!hasLot) {
               itemListVisibility = 8;
            } else {
               itemListVisibility = 0;
            }
         } else {
            itemListVisibility = 0;
         }

         // isConfirmed is observed here under index 4 with mask 0x62010, so a canConfirm change
         // (0x2000) also re-reads it. notConfirmed feeds searchEnabled. When the value is true,
         // bit 0x8000000000 is set, and that bit triggers the second canConfirm read further down.
         long confirmedFlags = dirtyFlags & 0x62010L;
         if(confirmedFlags != 0L) {
            LiveData confirmedData;
            if(model != null) {
               confirmedData = model.isConfirmed;
            } else {
               confirmedData = null;
            }

            this.updateLiveDataRegistration(4, confirmedData);
            notConfirmed = !ViewDataBinding.safeUnbox(confirmedData != null ? (Boolean)confirmedData.getValue() : null);
            if(confirmedFlags != 0L) {
               if(notConfirmed) {
                  dirtyFlags |= 0x10000000000L;
               } else {
                  dirtyFlags |= 0x8000000000L;
               }
            }
         } else {
            notConfirmed = false;
         }

         // statusMessage becomes the label of confirmButton.
         if((dirtyFlags & 0x60020L) != 0L) {
            LiveData statusMessageData;
            if(model != null) {
               statusMessageData = model.statusMessage;
            } else {
               statusMessageData = null;
            }

            this.updateLiveDataRegistration(5, statusMessageData);
            if(statusMessageData != null) {
               statusMessageText = (String)statusMessageData.getValue();
            } else {
               statusMessageText = null;
            }
         } else {
            statusMessageText = null;
         }

         // barcode becomes the text of noteInput.
         if((dirtyFlags & 0x60080L) != 0L) {
            LiveData barcodeData;
            if(model != null) {
               barcodeData = model.barcode;
            } else {
               barcodeData = null;
            }

            this.updateLiveDataRegistration(7, barcodeData);
            if(barcodeData != null) {
               barcodeText = (String)barcodeData.getValue();
            } else {
               barcodeText = null;
            }
         } else {
            barcodeText = null;
         }

         // customerNameText becomes the text of codeInput.
         if((dirtyFlags & 0x60100L) != 0L) {
            LiveData customerNameData;
            if(model != null) {
               customerNameData = model.customerNameText;
            } else {
               customerNameData = null;
            }

            this.updateLiveDataRegistration(8, customerNameData);
            if(customerNameData != null) {
               customerNameValue = (String)customerNameData.getValue();
            } else {
               customerNameValue = null;
            }
         } else {
            customerNameValue = null;
         }

         // confirmEnabler drives warningText, which is shown only when the value is true; false or
         // null hides it.
         long enablerFlags = dirtyFlags & 0x60200L;
         if(enablerFlags != 0L) {
            LiveData enablerData;
            if(model != null) {
               enablerData = model.confirmEnabler;
            } else {
               enablerData = null;
            }

            this.updateLiveDataRegistration(9, enablerData);
            boolean enabled = ViewDataBinding.safeUnbox(enablerData != null ? (Boolean)enablerData.getValue() : null);
            if(enablerFlags != 0L) {
               dirtyFlags |= enabled ? 268435456L : 134217728L;
            }

            if(!enabled) {
               warningVisibility = 8;
            } else {
               warningVisibility = 0;
            }
         } else {
            warningVisibility = 0;
         }

         // reference becomes the text of quantityInput.
         if((dirtyFlags & 0x60800L) != 0L) {
            LiveData referenceData;
            if(model != null) {
               referenceData = model.reference;
            } else {
               referenceData = null;
            }

            this.updateLiveDataRegistration(11, referenceData);
            if(referenceData != null) {
               referenceText = (String)referenceData.getValue();
            } else {
               referenceText = null;
            }
         } else {
            referenceText = null;
         }

         // isAfterCutoff drives noticeText: a true value hides it, while false or null leaves it
         // visible.
         long cutoffFlags = dirtyFlags & 0x61000L;
         if(cutoffFlags != 0L) {
            LiveData cutoffData;
            if(model != null) {
               cutoffData = model.isAfterCutoff;
            } else {
               cutoffData = null;
            }

            this.updateLiveDataRegistration(12, cutoffData);
            boolean afterCutoff = ViewDataBinding.safeUnbox(cutoffData != null ? (Boolean)cutoffData.getValue() : null);
            if(cutoffFlags != 0L) {
               dirtyFlags |= afterCutoff ? 4294967296L : 2147483648L;
            }

            if(afterCutoff) {
               noticeVisibility = 8;
            } else {
               noticeVisibility = 0;
            }
         } else {
            noticeVisibility = 0;
         }

         // canConfirm sets two views in opposite ways. With true, titleText is visible and
         // contentLayout is gone; with false or null, titleText is gone and contentLayout is
         // visible. The raw Boolean and its LiveData are kept for the second read.
         long canConfirmFlags = dirtyFlags & 0x62000L;
         if(canConfirmFlags != 0L) {
            if(model != null) {
               canConfirmData = model.canConfirm;
            } else {
               canConfirmData = null;
            }

            this.updateLiveDataRegistration(13, canConfirmData);
            if(canConfirmData != null) {
               canConfirmValue = (Boolean)canConfirmData.getValue();
            } else {
               canConfirmValue = null;
            }

            boolean canConfirm = ViewDataBinding.safeUnbox(canConfirmValue);
            if(canConfirmFlags != 0L) {
               if(canConfirm) {
                  dirtyFlags |= 0x401000000000000L;
               } else {
                  dirtyFlags |= 0x200800000000000L;
               }
            }

            if(canConfirm) {
               contentVisibility = 8;
            } else {
               contentVisibility = 0;
            }

            titleVisibility = canConfirm ? 0 : 8;
         } else {
            contentVisibility = 0;
            titleVisibility = 0;
            canConfirmValue = null;
            canConfirmData = null;
         }

         // isAllowed is kept as a raw Boolean, which may be null, and is passed unchanged to
         // searchHandler.setChecked.
         if((dirtyFlags & 0x64000L) != 0L) {
            LiveData allowedData;
            if(model != null) {
               allowedData = model.isAllowed;
            } else {
               allowedData = null;
            }

            this.updateLiveDataRegistration(14, allowedData);
            if(allowedData != null) {
               allowedValue = (Boolean)allowedData.getValue();
            } else {
               allowedValue = null;
            }
         } else {
            allowedValue = null;
         }

         // The same isConfirmed LiveData is also observed under index 15 with mask 0x68040, so an
         // isSummaryHidden change (0x40) re-reads it as well. A true value sets 0x4000000, which
         // makes the summary block read isSummaryHidden.
         if((dirtyFlags & 0x68040L) != 0L) {
            LiveData confirmedStateData;
            if(model != null) {
               confirmedStateData = model.isConfirmed;
            } else {
               confirmedStateData = null;
            }

            this.updateLiveDataRegistration(15, confirmedStateData);
            if(confirmedStateData != null) {
               confirmedValue = (Boolean)confirmedStateData.getValue();
            } else {
               confirmedValue = null;
            }

            confirmed = ViewDataBinding.safeUnbox(confirmedValue);
            // The inner mask 0x68000 leaves out 0x40. The drawable and editVisibility are
            // therefore recomputed only for bit 0x8000 or a full refresh, and the block that
            // writes them uses the same mask, so an isSummaryHidden change alone never reaches
            // these views.
            if((dirtyFlags & 0x68000L) != 0L) {
               dirtyFlags |= confirmed ? 17592187092992L : 8796093546496L;
            }

            if((dirtyFlags & 0x68040L) != 0L) {
               if(confirmed) {
                  dirtyFlags |= 0x4000000L;
               } else {
                  dirtyFlags |= 0x2000000L;
               }
            }

            if((dirtyFlags & 0x68000L) != 0L) {
               statusDrawable = AppCompatResources.getDrawable(this.statusIcon.getContext(), confirmed ? R.drawable.ic_bravi_fen_confirm_binding4_status_drawable : R.drawable.ic_bravi_fen_confirm_binding4_status_drawable_2);
               editVisibility = confirmed ? 0 : 8;
            } else {
               editVisibility = 0;
               statusDrawable = null;
            }
         } else {
            editVisibility = 0;
            confirmed = false;
            statusDrawable = null;
            confirmedValue = null;
         }

         // pageTitleText becomes the text of pageTitle.
         if((dirtyFlags & 0x70000L) != 0L) {
            LiveData pageTitleData;
            if(model != null) {
               pageTitleData = model.pageTitleText;
            } else {
               pageTitleData = null;
            }

            this.updateLiveDataRegistration(16, pageTitleData);
            if(pageTitleData != null) {
               pageTitleValue = (String)pageTitleData.getValue();
            } else {
               pageTitleValue = null;
            }
         } else {
            pageTitleValue = null;
         }
      } else {
         // No model-related bit is set, so every computed value takes its default here.
         titleVisibility = 0;
         inputVisibility = 0;
         searchVisibility = 0;
         confirmed = false;
         contentVisibility = 0;
         editVisibility = 0;
         headerVisibility = 0;
         warningVisibility = 0;
         itemListVisibility = 0;
         noticeVisibility = 0;
         notConfirmed = false;
         statusDrawable = null;
         clickListener = null;
         listHeader = null;
         scanCheckboxText = null;
         confirmedValue = null;
         scanListener = null;
         canConfirmData = null;
         pageTitleValue = null;
         statusMessageText = null;
         barcodeText = null;
         memoText = null;
         referenceText = null;
         customerNameValue = null;
         allowedValue = null;
         contentLabel = null;
         noteLabel = null;
         unitLabel = null;
         quantityLabel = null;
         subtitleLabel = null;
         canConfirmValue = null;
         dateLabel = null;
         statusLabel = null;
         headerLabel = null;
      }

      // isSummaryHidden is read and re-registered under index 6 only on passes where isConfirmed
      // came out true. On other passes its registration is left as it was.
      boolean summaryShown;
      if((dirtyFlags & 0x4000000L) != 0L) {
         LiveData summaryHiddenData;
         if(model != null) {
            summaryHiddenData = model.isSummaryHidden;
         } else {
            summaryHiddenData = null;
         }

         this.updateLiveDataRegistration(6, summaryHiddenData);
         summaryShown = !ViewDataBinding.safeUnbox(summaryHiddenData != null ? (Boolean)summaryHiddenData.getValue() : null);
      } else {
         summaryShown = false;
      }

      // This second read runs only when isConfirmed was true in the index 4 block. If the model is
      // null, canConfirmData keeps whatever the earlier block read, and a null LiveData falls back
      // to canConfirmValue.
      boolean notConfirmable;
      if((dirtyFlags & 0x8000000000L) != 0L) {
         if(model != null) {
            canConfirmData = model.canConfirm;
         }

         this.updateLiveDataRegistration(13, canConfirmData);
         boolean canConfirmNow = ViewDataBinding.safeUnbox(canConfirmData != null ? (Boolean)canConfirmData.getValue() : canConfirmValue);
         if((dirtyFlags & 0x62000L) != 0L) {
            dirtyFlags |= !canConfirmNow ? 144255925564211200L : confirmableFlags;
         }

         notConfirmable = !canConfirmNow;
      } else {
         notConfirmable = false;
      }

      // The summary is shown only when the value is confirmed and isSummaryHidden is not true. For
      // example, confirmed with isSummaryHidden null unboxes to not hidden, giving visibility 0;
      // not confirmed always gives 8.
      long summaryFlags = dirtyFlags & 0x68040L;
      int summaryVisibility;
      if(summaryFlags != 0L) {
         if(!confirmed) {
            summaryShown = false;
         }

         if(summaryFlags != 0L) {
            dirtyFlags |= summaryShown ? 274877906944L : 137438953472L;
         }

         summaryVisibility = summaryShown ? 0 : 8;
      } else {
         summaryVisibility = 0;
      }

      // searchHandler is enabled when the value is not confirmed, or when it is confirmed but
      // cannot be confirmed. For example, confirmed true with canConfirm true gives false, while
      // confirmed true with canConfirm null gives true.
      long searchFlags = dirtyFlags & 0x62010L;
      if(searchFlags != 0L) {
         searchEnabled = notConfirmed ? true : notConfirmable;
      }

      if((dirtyFlags & 0x62000L) != 0L) {
         this.titleText.setVisibility(titleVisibility);
         this.contentLayout.setVisibility(contentVisibility);
      }

      // Runs only when 0x40000 is set, as it is by invalidateAll. Click listeners, text watchers
      // and fixed text are attached then, and are not reattached when only 0x20000 is set.
      if((dirtyFlags & 0x40000L) != 0L) {
         BindingAdapters.setOnClick(this.titleText, this.titleClickListener);
         this.scanHandler.setEnabled(Boolean.TRUE);
         this.searchHandler.setText(this.mRoot.getResources().getString(2131886738));
         // showSubText is written straight into the included binding. Its dirty bit is then set
         // under that binding's own lock, and notify plus requestRebind make its next pass read
         // the new value; the call to its executePendingBindings at the end of this method runs
         // that pass.
         CheckableItemBinding searchBinding = this.searchHandler;
         searchBinding.showSubText = Boolean.FALSE;
         synchronized(searchBinding) {
            searchBinding.dirtyFlags |= 2L;
         }

         searchBinding.notifyPropertyChanged(18);
         searchBinding.requestRebind();
         // Each input field gets its own watcher object, created once in the field initializers
         // and never replaced.
         BindingAdapters.setTextWatcher(this.codeInput, null, this.checkboxListener);
         BindingAdapters.setTextWatcher(this.quantityInput, null, this.switchListener);
         BindingAdapters.setTextWatcher(this.nameInput, null, this.textWatcherListener);
         BindingAdapters.setTextWatcher(this.noteInput, null, this.dropdownListener);
         BindingAdapters.setPadding(this.noticeText, 12.0F);
         BindingAdapters.setOnClick(this.confirmButton, this.submitClickListener);
         BindingAdapters.setOnClick(this.previewImage, this.iconClickListener);
         BindingAdapters.setOnClick(this.bottomBar, this.bottomBarListener);
      }

      if((dirtyFlags & 0x68040L) != 0L) {
         this.summaryLayout.setVisibility(summaryVisibility);
      }

      // The confirmed state switches the enabled and clickable state across the inputs and the
      // result row, and is also passed to the adapter along with the result listener. setChecked
      // gets the raw Boolean, which may be null.
      if((dirtyFlags & 0x68000L) != 0L) {
         this.scanHandler.setChecked(confirmedValue);
         this.codeInput.setEnabled(confirmed);
         this.quantityInput.setEnabled(confirmed);
         this.nameInput.setEnabled(confirmed);
         this.noteInput.setEnabled(confirmed);
         this.editLayout.setVisibility(editVisibility);
         this.statusText2.setEnabled(confirmed);
         this.summaryText2.setEnabled(confirmed);
         BindingAdapters.setOnClick(this.resultLayout, this.resultClickListener, confirmed);
         this.statusIcon.setImageDrawable(statusDrawable);
         this.statusIcon.setClickable(confirmed);
         this.statusIcon.setEnabled(confirmed);
         this.labelText.setEnabled(confirmed);
         this.valueText.setEnabled(confirmed);
         this.subtitleText.setEnabled(confirmed);
         this.footerText.setEnabled(confirmed);
         this.dateText.setEnabled(confirmed);
      }

      // Writes the create-mode texts, visibilities and included-binding listeners on a full
      // refresh. detailLayout and quantityInputLayout share inputVisibility, so they always show
      // or hide together.
      if((dirtyFlags & 0x60000L) != 0L) {
         this.scanHandler.setText(scanCheckboxText);
         this.scanHandler.setClickListener(scanListener);
         this.searchHandler.setClickListener(clickListener);
         this.searchHandler.getRoot().setVisibility(searchVisibility);
         this.quantityInputLayout.setVisibility(inputVisibility);
         BindingAdapters.setText(this.listHeaderText, listHeader);
         BindingAdapters.setText(this.statusText2, statusLabel);
         BindingAdapters.setText(this.labelText, dateLabel);
         this.detailLayout.setVisibility(inputVisibility);
         BindingAdapters.setText(this.subtitleText, subtitleLabel);
         BindingAdapters.setText(this.quantityText, quantityLabel);
         BindingAdapters.setText(this.unitText, unitLabel);
         BindingAdapters.setText(this.noteText, noteLabel);
         BindingAdapters.setText(this.contentLabelText, contentLabel);
         BindingAdapters.setText(this.headerText, headerLabel);
      }

      // Uses the searchFlags value captured after all the derived bits were ORed in.
      if(searchFlags != 0L) {
         this.searchHandler.setEnabled(searchEnabled);
      }

      if((0x64000L & dirtyFlags) != 0L) {
         this.searchHandler.setChecked(allowedValue);
      }

      if((dirtyFlags & 0x60100L) != 0L) {
         BindingAdapters.setText(this.codeInput, customerNameValue);
      }

      if((dirtyFlags & 0x60800L) != 0L) {
         BindingAdapters.setText(this.quantityInput, referenceText);
      }

      if((dirtyFlags & 0x60002L) != 0L) {
         BindingAdapters.setText(this.nameInput, memoText);
      }

      if((dirtyFlags & 0x60080L) != 0L) {
         BindingAdapters.setText(this.noteInput, barcodeText);
      }

      if((dirtyFlags & 0x61000L) != 0L) {
         this.noticeText.setVisibility(noticeVisibility);
      }

      if((dirtyFlags & 0x60020L) != 0L) {
         BindingAdapters.setText(this.confirmButton, statusMessageText);
      }

      if((0x70000L & dirtyFlags) != 0L) {
         BindingAdapters.setText(this.pageTitle, pageTitleValue);
      }

      if((dirtyFlags & 0x60008L) != 0L) {
         this.itemRecycler.setVisibility(itemListVisibility);
      }

      if((dirtyFlags & 0x60200L) != 0L) {
         this.warningText.setVisibility(warningVisibility);
      }

      if((dirtyFlags & 0x60004L) != 0L) {
         this.headerText.setVisibility(headerVisibility);
      }

      // The purchase / delivery date (model.purchaseDate, index 17, bit 0x1 of mDirtyFlagsExt)
      // stands beside its label; the screen's date picker writes it.
      if((dateFlags & 0x1L) != 0L || (dirtyFlags & 0x60000L) != 0L) {
         // The date LiveData is read here, outside the model block, so a date-only change still
         // reaches valueText. The index 17 registration is renewed on every pass that enters this
         // block.
         LiveData dateData = model != null ? model.purchaseDate : null;
         this.updateLiveDataRegistration(17, dateData);
         BindingAdapters.setText(this.valueText, dateData != null ? (String)dateData.getValue() : null);
      }

      // The included bindings run their own pending work last, after this pass has set their
      // fields. One executeBindings call therefore leaves all three bindings up to date.
      this.scanHandler.executePendingBindings();
      this.searchHandler.executePendingBindings();
   }

   /**
    * Returns true if any bit is set in either flag field, checked under the lock, and otherwise
    * asks the two included bindings, outside the lock.
    */
   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }

         if(this.mDirtyFlagsExt != 0L) {
            return true;
         }
      }

      if(this.scanHandler.hasPendingBindings()) {
         return true;
      } else {
         return this.searchHandler.hasPendingBindings()?true:false;
      }
   }

   /**
    * Sets mDirtyFlags to 0x40000 alone and clears mDirtyFlagsExt. This still repaints everything,
    * because 0x40000 is in every block's mask and the date block also fires on 0x60000. Both
    * included bindings are invalidated too before a rebind is requested.
    */
   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 262144L;
         this.mDirtyFlagsExt = 0L;
      }

      this.scanHandler.invalidateAll();
      this.searchHandler.invalidateAll();
      this.requestRebind();
   }

   /**
    * Maps a registration index to its handler. Each handler accepts only fieldId 0, and an unknown
    * index returns false. The index 17 handler takes no object, because it only sets the ext bit.
    */
   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean result = true;
      switch(localFieldId) {
      case 0:
         result = this.onChangeScanHandler((CheckableItemBinding)object, fieldId);
         break;
      case 1:
         result = this.onChangeViewModelMemo((androidx.lifecycle.MutableLiveData)object, fieldId);
         break;
      case 2:
         result = this.onChangeViewModelIsLocked((androidx.lifecycle.MutableLiveData)object, fieldId);
         break;
      case 3:
         result = this.onChangeViewModelHasLot((androidx.lifecycle.MutableLiveData)object, fieldId);
         break;
      case 4:
         result = this.onChangeViewModelIsConfirmed((androidx.lifecycle.MutableLiveData)object, fieldId);
         break;
      case 5:
         result = this.onChangeViewModelStatusMessage((androidx.lifecycle.MutableLiveData)object, fieldId);
         break;
      case 6:
         result = this.onChangeViewModelIsSummaryHidden((androidx.lifecycle.MutableLiveData)object, fieldId);
         break;
      case 7:
         result = this.onChangeViewModelBarcode((androidx.lifecycle.MutableLiveData)object, fieldId);
         break;
      case 8:
         result = this.onChangeViewModelCustomerNameText((androidx.lifecycle.MutableLiveData)object, fieldId);
         break;
      case 9:
         result = this.onChangeViewModelConfirmEnabler((androidx.lifecycle.LiveData)object, fieldId);
         break;
      case 10:
         result = this.onChangeSearchHandler((CheckableItemBinding)object, fieldId);
         break;
      case 11:
         result = this.onChangeViewModelReference((androidx.lifecycle.MutableLiveData)object, fieldId);
         break;
      case 12:
         result = this.onChangeViewModelIsAfterCutoff((androidx.lifecycle.MutableLiveData)object, fieldId);
         break;
      case 13:
         result = this.onChangeViewModelCanConfirm((androidx.lifecycle.LiveData)object, fieldId);
         break;
      case 14:
         result = this.onChangeViewModelIsAllowed((androidx.lifecycle.MutableLiveData)object, fieldId);
         break;
      case 15:
         result = this.onChangeViewModelIsConfirmedEnabled((androidx.lifecycle.MutableLiveData)object, fieldId);
         break;
      case 16:
         result = this.onChangeViewModelPageTitleText((androidx.lifecycle.MutableLiveData)object, fieldId);
         break;
      case 17:
         result = this.onChangeViewModelPurchaseDate(fieldId);
         break;
      default:
         result = false;
      }

      return result;
   }

   /**
    * Passes the owner on to both included bindings, so their LiveData observers follow the same
    * lifecycle as this binding's observers.
    */
   @Override
   public final void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      this.scanHandler.setLifecycleOwner(owner);
      this.searchHandler.setLifecycleOwner(owner);
   }

   /**
    * Index 4, isConfirmed, sets bit 0x10. That bit matches mask 0x62010, which re-reads the value
    * and recomputes searchEnabled.
    */
   private boolean onChangeViewModelIsConfirmed(androidx.lifecycle.MutableLiveData data, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 16L;
            return true;
         }
      }
   }

   private boolean onChangeViewModelStatusMessage(androidx.lifecycle.MutableLiveData data, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 32L;
            return true;
         }
      }
   }

   /**
    * Index 6, isSummaryHidden, sets bit 0x40. That bit matches mask 0x68040, so the summary
    * visibility is recomputed while the confirmed-only views stay untouched.
    */
   private boolean onChangeViewModelIsSummaryHidden(androidx.lifecycle.MutableLiveData data, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 64L;
            return true;
         }
      }
   }

   private boolean onChangeViewModelBarcode(androidx.lifecycle.MutableLiveData data, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 128L;
            return true;
         }
      }
   }

   private boolean onChangeViewModelCustomerNameText(androidx.lifecycle.MutableLiveData data, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 256L;
            return true;
         }
      }
   }

   private boolean onChangeViewModelConfirmEnabler(androidx.lifecycle.LiveData data, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 512L;
            return true;
         }
      }
   }

   /**
    * Index 10, the search include, sets bit 0x400. This bit lies outside 0x7fbfe and every write
    * mask, so it only makes hasPendingBindings true until the next pass clears it.
    */
   private boolean onChangeSearchHandler(CheckableItemBinding binding, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 1024L;
            return true;
         }
      }
   }

   private boolean onChangeViewModelReference(androidx.lifecycle.MutableLiveData data, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 2048L;
            return true;
         }
      }
   }

   private boolean onChangeViewModelIsAfterCutoff(androidx.lifecycle.MutableLiveData data, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 4096L;
            return true;
         }
      }
   }

   /**
    * Index 13, canConfirm, sets bit 0x2000. That bit matches both 0x62000 and 0x62010, so it
    * updates the title and content visibility and also re-reads isConfirmed for searchEnabled.
    */
   private boolean onChangeViewModelCanConfirm(androidx.lifecycle.LiveData data, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 8192L;
            return true;
         }
      }
   }

   private boolean onChangeViewModelIsAllowed(androidx.lifecycle.MutableLiveData data, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 16384L;
            return true;
         }
      }
   }

   /**
    * Index 15, the second observer of isConfirmed, sets bit 0x8000. That bit matches 0x68000 and
    * 0x68040, which drive the enabled state, the status drawable, editLayout and the summary.
    */
   private boolean onChangeViewModelIsConfirmedEnabled(androidx.lifecycle.MutableLiveData data, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 32768L;
            return true;
         }
      }
   }

   private boolean onChangeViewModelPageTitleText(androidx.lifecycle.MutableLiveData data, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 65536L;
            return true;
         }
      }
   }

   /**
    * Index 17, purchaseDate, sets bit 0x1 of mDirtyFlagsExt, which the last block of
    * executeBindings tests.
    */
   private boolean onChangeViewModelPurchaseDate(int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlagsExt |= 1L;
            return true;
         }
      }
   }

   /**
    * Index 1, memo, sets bit 0x2, which matches mask 0x60002.
    */
   private boolean onChangeViewModelMemo(androidx.lifecycle.MutableLiveData data, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      }
   }

   private boolean onChangeViewModelHasLot(androidx.lifecycle.MutableLiveData data, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
            return true;
         }
      }
   }

   private boolean onChangeViewModelIsLocked(androidx.lifecycle.MutableLiveData data, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      }
   }

   /**
    * Index 0, the scan include, sets bit 0x1. Like 0x400, this bit is outside 0x7fbfe, so only the
    * include's own pending pass acts on it.
    */
   private boolean onChangeScanHandler(CheckableItemBinding binding, int fieldId) {
      if(fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      }
   }
}

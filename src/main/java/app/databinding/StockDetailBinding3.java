/*
 * Keeps the views of a stock detail screen in step with a CysaVelSplitViewModel through the
 * AndroidX data binding library. The constructor gathers the layout's views into a 42-slot array,
 * passes nineteen of them to FormBinding2, keeps fourteen more in its own fields, and calls
 * invalidateAll to schedule a first full pass. Each of eighteen LiveData fields of the view model
 * is registered under an index from 0 to 17, and a change to one makes onFieldChange set that
 * index's bit in mDirtyFlags. executeBindings later takes and clears those bits under the object
 * lock, reads only the LiveData whose bits are set, and writes texts and row background colours to
 * the matching views.
 */
package app.databinding;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.norvirix.twics.inventorymanager.model.Stock;

import androidx.databinding.ViewDataBinding;
import ui.view.effects.BindingAdapters;
import app.format.NumberFormatter;
import layout.IncludedLayoutBinding;
import app.cysavel.split.CysaVelSplitViewModel;
import app.strings.BillingStrings;
import app.billing.StockDetailViewModel;
import com.norvirix.twics.inventorymanager.R;

public final class StockDetailBinding3 extends FormBinding2 {
   /**
    * Maps the resource ids of views that mapBindings finds by id, not by binding tag, to their
    * slots 29 to 41 in the bindings array; being static, its thirteen entries are put once per
    * class load and shared by every instance.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Pending-change bits. Bit N (0 to 17) is set when the LiveData registered under index N
    * changes, and bits 18 and 19 (0x40000 and 0x80000) are part of every mask in executeBindings,
    * so either one makes every block recompute. The starting value -1 has all bits set; the
    * constructor's invalidateAll replaces it with bit 19 alone. Each read and write of it here
    * happens inside synchronized (this).
    */
   public long mDirtyFlags = -1L;
   /**
    * The views this class holds beyond FormBinding2's; each is assigned in the constructor body
    * from its slot (titleText from slot 1, firstTopLabel from slot 8 and so on) and has its
    * binding tag cleared right after.
    */
   public final TextView titleText;
   public final LinearLayoutCompat firstActionRow;
   public final TextView secondHeadingText;
   public final LinearLayoutCompat secondQuantityRow;
   public final TextView secondUnitText;
   public final LinearLayoutCompat secondTopRow;
   public final TextView headerLabelText;
   public final TextView secondTopLabel;
   public final LinearLayoutCompat secondActionRow;
   public final TextView firstHeadingText;
   public final TextInputEditText firstQuantityEdit;
   public final TextView firstUnitText;
   public final LinearLayoutCompat firstTopRow;
   public final TextView firstTopLabel;
   // The views FormBinding2 holds, under this layout's names (matched by slot: 12-14 first bottom
   // row, 24-26 second bottom row, 27 footer, 9/21 top values, 3 current quantity, 17 second
   // quantity input, 11/23 action buttons). Initialised right after super(), before the tags are
   // cleared.
   public final LinearLayoutCompat firstBottomRow = headerLayout;
   public final TextView firstBottomLabel = headerTitle;
   public final AppCompatTextView firstBottomValue = headerValue;
   public final LinearLayoutCompat secondBottomRow = priceRow;
   public final TextView secondBottomLabel = priceText;
   public final AppCompatTextView secondBottomValue = priceValue;
   public final LinearLayout footerLayout = extraRow;
   public final AppCompatTextView firstTopValue = extraText;
   public final AppCompatTextView secondTopValue = stateText;
   public final TextView currentQuantityText = footerText;
   public final TextInputEditText secondQuantityEdit = nameInput;
   public final MaterialButton firstActionButton = saveButton;
   public final MaterialButton secondActionButton = cancelButton;

   static {
      // Slot numbers start at 29, after the tagged views in slots 0 to 28, and end at 41, which is
      // why mapBindings is asked for 42 slots.
      sViewsWithIds.put(2131297751, 29);
      sViewsWithIds.put(2131297508, 30);
      sViewsWithIds.put(2131296771, 31);
      sViewsWithIds.put(2131296769, 32);
      sViewsWithIds.put(2131297608, 33);
      sViewsWithIds.put(2131296645, 34);
      sViewsWithIds.put(2131296641, 35);
      sViewsWithIds.put(2131296774, 36);
      sViewsWithIds.put(2131296772, 37);
      sViewsWithIds.put(2131296650, 38);
      sViewsWithIds.put(2131296646, 39);
      sViewsWithIds.put(2131297489, 40);
      sViewsWithIds.put(2131297490, 41);
   }

   /**
    * mapBindings walks the view tree under root once and returns 42 slots, with each view found by
    * tag or by a sViewsWithIds id at its slot and every slot with no view left null. Delegating to
    * the private constructor lets that one array feed both the super call and the field
    * assignments.
    */
   public StockDetailBinding3(View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 42, null, sViewsWithIds));
   }

   /**
    * Each slot is cast to the view type expected at that position, so a layout whose view at a
    * slot has another type fails here with a ClassCastException.
    */
   private StockDetailBinding3(View root, Object[] bindings) {
      // The views go in FormBinding2's parameter order, so slot numbers appear out of sequence;
      // six of them (34, 38, 31, 36, 40 and the toolbar at 29) come from the id map rather than
      // from binding tags.
      super(null, root,
            (LinearLayoutCompat) bindings[12],
            (TextView) bindings[13],
            (AppCompatTextView) bindings[14],
            (LinearLayoutCompat) bindings[34],
            (LinearLayoutCompat) bindings[24],
            (TextView) bindings[25],
            (AppCompatTextView) bindings[26],
            (LinearLayoutCompat) bindings[38],
            (LinearLayout) bindings[27],
            (AppCompatTextView) bindings[9],
            (LinearLayoutCompat) bindings[31],
            (AppCompatTextView) bindings[21],
            (LinearLayoutCompat) bindings[36],
            (TextView) bindings[3],
            (TextInputEditText) bindings[17],
            (CardView) bindings[40],
            (MaterialButton) bindings[11],
            (MaterialButton) bindings[23],
            (MaterialToolbar) bindings[29]);
      // Clearing the binding tag that mapBindings used to locate each view leaves the view tags
      // unset once binding starts; views in slots 29 to 41 were found by id, carry no binding tag
      // and are not touched here.
      this.firstBottomRow.setTag(null);
      this.firstBottomLabel.setTag(null);
      this.firstBottomValue.setTag(null);
      this.secondBottomRow.setTag(null);
      this.secondBottomLabel.setTag(null);
      this.secondBottomValue.setTag(null);
      this.footerLayout.setTag(null);
      this.firstTopValue.setTag(null);
      this.secondTopValue.setTag(null);
      ((LinearLayoutCompat) bindings[0]).setTag(null);
      this.titleText = (TextView) bindings[1];
      this.titleText.setTag(null);
      this.firstActionRow = (LinearLayoutCompat) bindings[10];
      this.firstActionRow.setTag(null);
      this.secondHeadingText = (TextView) bindings[15];
      this.secondHeadingText.setTag(null);
      this.secondQuantityRow = (LinearLayoutCompat) bindings[16];
      this.secondQuantityRow.setTag(null);
      this.secondUnitText = (TextView) bindings[18];
      this.secondUnitText.setTag(null);
      this.secondTopRow = (LinearLayoutCompat) bindings[19];
      this.secondTopRow.setTag(null);
      this.headerLabelText = (TextView) bindings[2];
      this.headerLabelText.setTag(null);
      this.secondTopLabel = (TextView) bindings[20];
      this.secondTopLabel.setTag(null);
      this.secondActionRow = (LinearLayoutCompat) bindings[22];
      this.secondActionRow.setTag(null);
      // included layout
      Object included = bindings[28];
      // Slot 28 holds the root of an included layout only when mapBindings found it; the null
      // check skips the cast and the bind call otherwise.
      if (included != null) {
         IncludedLayoutBinding.bind((View) included);
      }
      this.firstHeadingText = (TextView) bindings[4];
      this.firstHeadingText.setTag(null);
      this.firstQuantityEdit = (TextInputEditText) bindings[5];
      this.firstQuantityEdit.setTag(null);
      this.firstUnitText = (TextView) bindings[6];
      this.firstUnitText.setTag(null);
      this.firstTopRow = (LinearLayoutCompat) bindings[7];
      this.firstTopRow.setTag(null);
      this.firstTopLabel = (TextView) bindings[8];
      this.firstTopLabel.setTag(null);
      this.currentQuantityText.setTag(null);
      this.secondQuantityEdit.setTag(null);
      this.firstActionButton.setTag(null);
      this.secondActionButton.setTag(null);
      // Stores this binding on the root view's tag, so a later lookup of the binding for the same
      // root gets this instance.
      this.setRootTag(root);
      // Runs last, once every view field is set, because the pass it schedules writes to all of
      // them; bit 19 makes every block of executeBindings run on that first pass.
      this.invalidateAll();
   }

   /**
    * Handles the LiveData registered at index 0, viewModel.firstTopValue. LiveData changes arrive
    * with fieldId 0: for that id it sets bit 0 under the lock and returns true so the library
    * schedules a rebind, and for any other id it returns false and leaves the flags alone. The
    * seventeen handlers below follow the same pattern, each setting bit N with value 1 << N.
    */
   private boolean onChangeData0(MutableLiveData data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
         }
         return true;
      }
   }

   /**
    * Index 1, viewModel.firstBottomHighlighted: sets bit 1, value 2, which selects the first
    * bottom row's background colour.
    */
   private boolean onChangeData1(MutableLiveData data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized (this) {
            this.mDirtyFlags |= 2L;
         }
         return true;
      }
   }

   /**
    * Index 10, viewModel.secondTopHighlighted: 1 << 10 = 1024.
    */
   private boolean onChangeData10(MutableLiveData data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized (this) {
            this.mDirtyFlags |= 1024L;
         }
         return true;
      }
   }

   /**
    * Index 11, viewModel.swapped: 2048; this single bit drives all five label texts.
    */
   private boolean onChangeData11(MutableLiveData data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized (this) {
            this.mDirtyFlags |= 2048L;
         }
         return true;
      }
   }

   /**
    * Index 12, viewModel.secondTopValue: 4096.
    */
   private boolean onChangeData12(MutableLiveData data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized (this) {
            this.mDirtyFlags |= 4096L;
         }
         return true;
      }
   }

   /**
    * Index 13, viewModel.firstQuantity: 8192, the text of firstQuantityEdit.
    */
   private boolean onChangeData13(MutableLiveData data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized (this) {
            this.mDirtyFlags |= 8192L;
         }
         return true;
      }
   }

   /**
    * Index 14, viewModel.secondBottomHighlighted: 16384.
    */
   private boolean onChangeData14(MutableLiveData data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized (this) {
            this.mDirtyFlags |= 16384L;
         }
         return true;
      }
   }

   /**
    * Index 15, viewModel.firstHeading: 32768.
    */
   private boolean onChangeData15(MutableLiveData data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized (this) {
            this.mDirtyFlags |= 32768L;
         }
         return true;
      }
   }

   /**
    * Index 16, viewModel.firstBottomValue: 65536, tested in executeBindings with mask 0xd0000.
    */
   private boolean onChangeData16(MutableLiveData data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized (this) {
            this.mDirtyFlags |= 65536L;
         }
         return true;
      }
   }

   /**
    * Index 17, viewModel.firstTopHighlighted: 131072, tested with mask 0xe0000.
    */
   private boolean onChangeData17(MutableLiveData data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized (this) {
            this.mDirtyFlags |= 131072L;
         }
         return true;
      }
   }

   /**
    * Index 2, viewModel.firstActionHighlighted: 4.
    */
   private boolean onChangeData2(MutableLiveData data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized (this) {
            this.mDirtyFlags |= 4L;
         }
         return true;
      }
   }

   /**
    * Index 3, viewModel.firstActionText: 8, the first action button's text.
    */
   private boolean onChangeData3(MutableLiveData data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized (this) {
            this.mDirtyFlags |= 8L;
         }
         return true;
      }
   }

   /**
    * Index 4, viewModel.secondBottomValue: 16.
    */
   private boolean onChangeData4(MutableLiveData data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized (this) {
            this.mDirtyFlags |= 16L;
         }
         return true;
      }
   }

   /**
    * Index 5, viewModel.secondQuantity: 32, the text of secondQuantityEdit.
    */
   private boolean onChangeData5(MutableLiveData data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized (this) {
            this.mDirtyFlags |= 32L;
         }
         return true;
      }
   }

   /**
    * Index 6, viewModel.secondQuantityHighlighted: 64.
    */
   private boolean onChangeData6(MutableLiveData data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized (this) {
            this.mDirtyFlags |= 64L;
         }
         return true;
      }
   }

   /**
    * Index 7, viewModel.secondActionHighlighted: 128.
    */
   private boolean onChangeData7(MutableLiveData data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized (this) {
            this.mDirtyFlags |= 128L;
         }
         return true;
      }
   }

   /**
    * Index 8, viewModel.secondActionText: 256, the second action button's text.
    */
   private boolean onChangeData8(MutableLiveData data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized (this) {
            this.mDirtyFlags |= 256L;
         }
         return true;
      }
   }

   /**
    * Index 9, viewModel.secondHeading: 512.
    */
   private boolean onChangeData9(MutableLiveData data, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized (this) {
            this.mDirtyFlags |= 512L;
         }
         return true;
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Copying and zeroing under the lock means a change that lands during the rest of this pass
      // sets a fresh bit and leads to another pass, instead of being wiped out by a later reset.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      // Read once so every block in this pass uses the same view model. With a null view model
      // each block reached unregisters its index, texts come out null and every highlight flag
      // counts as false.
      CysaVelSplitViewModel viewModel = this.viewModel;
      String headerLabel;
      int firstTopRowColor;
      String viewModelFirstHeading;
      String viewModelSecondQuantity;
      String quantityWithUnit;
      String viewModelFirstActionText;
      int secondQuantityRowColor;
      int secondActionRowColor;
      String viewModelSecondHeading;
      String viewModelSecondActionText;
      int secondTopRowColor;
      String firstBottomLabelText;
      String secondTopLabelText;
      String firstTopLabelText;
      String viewModelSecondTopValue;
      String viewModelFirstQuantity;
      String viewModelFirstTopValue;
      int secondBottomRowColor;
      int firstActionRowColor;
      String secondBottomLabelText;
      String viewModelSecondBottomValue;
      int firstBottomRowColor;
      String viewModelFirstBottomValue;
      String title;
      String unit;
      // 0xfffff covers bits 0 to 19, the union of every mask used below; with none of them set
      // there is nothing to compute.
      if ((0xfffffL & dirtyFlags) != 0L) {
         // Example: after invalidateAll the snapshot is 0x80000, and 0x80000 & 0xc0001 is nonzero,
         // so this block runs; after only firstTopValue changed the snapshot is 0x1, and this is
         // the only value block whose mask it meets.
         if ((dirtyFlags & 0xc0001L) != 0L) {
            LiveData firstTopValueData;
            if (viewModel != null) {
               firstTopValueData = viewModel.firstTopValue;
            } else {
               firstTopValueData = null;
            }
            // Registering under index 0 routes future changes of this LiveData to onChangeData0;
            // passing a different or null LiveData replaces or drops the earlier registration, so
            // the binding follows whichever instance the view model now holds.
            this.updateLiveDataRegistration(0, firstTopValueData);
            if (firstTopValueData != null) {
               viewModelFirstTopValue = (String) firstTopValueData.getValue();
            } else {
               viewModelFirstTopValue = null;
            }
         } else {
            viewModelFirstTopValue = null;
         }
         long firstBottomDirty = dirtyFlags & 0xc0002L;
         if (firstBottomDirty != 0L) {
            LiveData firstBottomHighlightedData;
            if (viewModel != null) {
               firstBottomHighlightedData = viewModel.firstBottomHighlighted;
            } else {
               firstBottomHighlightedData = null;
            }
            this.updateLiveDataRegistration(1, firstBottomHighlightedData);
            // safeUnbox turns a missing LiveData or a null value into false, so an unset flag
            // gives the row its non-highlighted colour.
            boolean highlighted = ViewDataBinding.safeUnbox(firstBottomHighlightedData != null ? (Boolean) firstBottomHighlightedData.getValue() : null);
            if (firstBottomDirty != 0L) {
               dirtyFlags |= highlighted ? 549755813888L : 274877906944L;
            }
            LinearLayoutCompat firstBottomRow = this.firstBottomRow;
            // The colour is resolved through the row view's context, choosing between two named
            // colour resources by the flag.
            firstBottomRowColor = highlighted ? ViewDataBinding.getColorFromResource(firstBottomRow, R.color.stock_detail_binding3_first_bottom_row_color) : ViewDataBinding.getColorFromResource(firstBottomRow, R.color.plan_info_content_modifier_build2);
         } else {
            firstBottomRowColor = 0;
         }
         // Title, unit and quantity text have no LiveData bit of their own: they refresh only when
         // bit 18 or 19 is set and the view model is non-null; otherwise all three stay null and
         // their four views are set to null.
         if ((dirtyFlags & 0xc0000L) != 0L && viewModel != null) {
            StockDetailViewModel entry = viewModel.inputHelper;
            Stock stock;
            if (entry != null && (stock = entry.stock) != null) {
               unit = stock.getUnit();
            } else {
               unit = null;
            }
            // A missing inputHelper, stock or unit becomes the empty string, so both unit views
            // show nothing rather than null.
            if (unit == null) {
               unit = "";
            }
            // The formatted amount is joined with the unit, which is read again from inputHelper
            // with the same empty-string fallback; a stock without a unit passes "" as the second
            // part to BillingStrings.concat.
            String formattedQuantity = NumberFormatter.format(viewModel.amount);
            StockDetailViewModel entryForUnit = viewModel.inputHelper;
            Stock stockForUnit;
            String quantityUnit;
            if (entryForUnit != null && (stockForUnit = entryForUnit.stock) != null) {
               quantityUnit = stockForUnit.getUnit();
            } else {
               quantityUnit = null;
            }
            quantityWithUnit = BillingStrings.concat(formattedQuantity, quantityUnit == null ? "" : quantityUnit);
            StockDetailViewModel entryForTitle = viewModel.inputHelper;
            if (entryForTitle != null) {
               // String.valueOf turns a null title value into the text "null"; only when
               // inputHelper itself is null does the title come from the view model's stock.
               title = String.valueOf(entryForTitle.title.getValue());
            } else {
               title = viewModel.getStock().getTitle();
            }
         } else {
            unit = null;
            quantityWithUnit = null;
            title = null;
         }
         long firstActionDirty = dirtyFlags & 0xc0004L;
         if (firstActionDirty != 0L) {
            LiveData firstActionHighlightedData;
            if (viewModel != null) {
               firstActionHighlightedData = viewModel.firstActionHighlighted;
            } else {
               firstActionHighlightedData = null;
            }
            this.updateLiveDataRegistration(2, firstActionHighlightedData);
            boolean highlighted = ViewDataBinding.safeUnbox(firstActionHighlightedData != null ? (Boolean) firstActionHighlightedData.getValue() : null);
            if (firstActionDirty != 0L) {
               dirtyFlags |= highlighted ? 8589934592L : 4294967296L;
            }
            // Same choice as for the first bottom row, applied to firstActionRow with the same two
            // named colour resources.
            firstActionRowColor = highlighted ? ViewDataBinding.getColorFromResource(this.firstActionRow, R.color.stock_detail_binding3_first_bottom_row_color) : ViewDataBinding.getColorFromResource(this.firstActionRow, R.color.plan_info_content_modifier_build2);
         } else {
            firstActionRowColor = 0;
         }
         // Plain text values (this block and those at indexes 4, 5, 8, 9, 12, 13, 15 and 16) are
         // cast to String; a null LiveData leaves the text null.
         if ((dirtyFlags & 0xc0008L) != 0L) {
            LiveData firstActionTextData;
            if (viewModel != null) {
               firstActionTextData = viewModel.firstActionText;
            } else {
               firstActionTextData = null;
            }
            this.updateLiveDataRegistration(3, firstActionTextData);
            if (firstActionTextData != null) {
               viewModelFirstActionText = (String) firstActionTextData.getValue();
            } else {
               viewModelFirstActionText = null;
            }
         } else {
            viewModelFirstActionText = null;
         }
         if ((dirtyFlags & 0xc0010L) != 0L) {
            LiveData secondBottomValueData;
            if (viewModel != null) {
               secondBottomValueData = viewModel.secondBottomValue;
            } else {
               secondBottomValueData = null;
            }
            this.updateLiveDataRegistration(4, secondBottomValueData);
            if (secondBottomValueData != null) {
               viewModelSecondBottomValue = (String) secondBottomValueData.getValue();
            } else {
               viewModelSecondBottomValue = null;
            }
         } else {
            viewModelSecondBottomValue = null;
         }
         if ((dirtyFlags & 0xc0020L) != 0L) {
            LiveData secondQuantityData;
            if (viewModel != null) {
               secondQuantityData = viewModel.secondQuantity;
            } else {
               secondQuantityData = null;
            }
            this.updateLiveDataRegistration(5, secondQuantityData);
            if (secondQuantityData != null) {
               viewModelSecondQuantity = (String) secondQuantityData.getValue();
            } else {
               viewModelSecondQuantity = null;
            }
         } else {
            viewModelSecondQuantity = null;
         }
         long secondQuantityDirty = dirtyFlags & 0xc0040L;
         if (secondQuantityDirty != 0L) {
            LiveData secondQuantityHighlightedData;
            if (viewModel != null) {
               secondQuantityHighlightedData = viewModel.secondQuantityHighlighted;
            } else {
               secondQuantityHighlightedData = null;
            }
            this.updateLiveDataRegistration(6, secondQuantityHighlightedData);
            boolean highlighted = ViewDataBinding.safeUnbox(secondQuantityHighlightedData != null ? (Boolean) secondQuantityHighlightedData.getValue() : null);
            if (secondQuantityDirty != 0L) {
               dirtyFlags |= highlighted ? 2097152L : 1048576L;
            }
            LinearLayoutCompat row;
            int colorId;
            // This row, like secondActionRow, secondTopRow, secondBottomRow and firstTopRow, picks
            // between the same two colour resources given by numeric id, while firstBottomRow and
            // firstActionRow use the two named ones.
            if (highlighted) {
               row = this.secondQuantityRow;
               colorId = 2131100500;
            } else {
               row = this.secondQuantityRow;
               colorId = 2131100534;
            }
            secondQuantityRowColor = ViewDataBinding.getColorFromResource(row, colorId);
         } else {
            secondQuantityRowColor = 0;
         }
         long secondActionDirty = dirtyFlags & 0xc0080L;
         if (secondActionDirty != 0L) {
            LiveData secondActionHighlightedData;
            if (viewModel != null) {
               secondActionHighlightedData = viewModel.secondActionHighlighted;
            } else {
               secondActionHighlightedData = null;
            }
            this.updateLiveDataRegistration(7, secondActionHighlightedData);
            boolean highlighted = ViewDataBinding.safeUnbox(secondActionHighlightedData != null ? (Boolean) secondActionHighlightedData.getValue() : null);
            if (secondActionDirty != 0L) {
               dirtyFlags |= highlighted ? 8388608L : 4194304L;
            }
            LinearLayoutCompat row;
            int colorId;
            if (highlighted) {
               row = this.secondActionRow;
               colorId = 2131100500;
            } else {
               row = this.secondActionRow;
               colorId = 2131100534;
            }
            secondActionRowColor = ViewDataBinding.getColorFromResource(row, colorId);
         } else {
            secondActionRowColor = 0;
         }
         if ((dirtyFlags & 0xc0100L) != 0L) {
            LiveData secondActionTextData;
            if (viewModel != null) {
               secondActionTextData = viewModel.secondActionText;
            } else {
               secondActionTextData = null;
            }
            this.updateLiveDataRegistration(8, secondActionTextData);
            if (secondActionTextData != null) {
               viewModelSecondActionText = (String) secondActionTextData.getValue();
            } else {
               viewModelSecondActionText = null;
            }
         } else {
            viewModelSecondActionText = null;
         }
         if ((dirtyFlags & 0xc0200L) != 0L) {
            LiveData secondHeadingData;
            if (viewModel != null) {
               secondHeadingData = viewModel.secondHeading;
            } else {
               secondHeadingData = null;
            }
            this.updateLiveDataRegistration(9, secondHeadingData);
            if (secondHeadingData != null) {
               viewModelSecondHeading = (String) secondHeadingData.getValue();
            } else {
               viewModelSecondHeading = null;
            }
         } else {
            viewModelSecondHeading = null;
         }
         long secondTopDirty = dirtyFlags & 0xc0400L;
         if (secondTopDirty != 0L) {
            LiveData secondTopHighlightedData;
            if (viewModel != null) {
               secondTopHighlightedData = viewModel.secondTopHighlighted;
            } else {
               secondTopHighlightedData = null;
            }
            this.updateLiveDataRegistration(10, secondTopHighlightedData);
            boolean highlighted = ViewDataBinding.safeUnbox(secondTopHighlightedData != null ? (Boolean) secondTopHighlightedData.getValue() : null);
            if (secondTopDirty != 0L) {
               dirtyFlags |= highlighted ? 33554432L : 16777216L;
            }
            LinearLayoutCompat row;
            int colorId;
            if (highlighted) {
               row = this.secondTopRow;
               colorId = 2131100500;
            } else {
               row = this.secondTopRow;
               colorId = 2131100534;
            }
            secondTopRowColor = ViewDataBinding.getColorFromResource(row, colorId);
         } else {
            secondTopRowColor = 0;
         }
         long swappedDirty = dirtyFlags & 0xc0800L;
         if (swappedDirty != 0L) {
            LiveData swappedData;
            if (viewModel != null) {
               swappedData = viewModel.swapped;
            } else {
               swappedData = null;
            }
            this.updateLiveDataRegistration(11, swappedData);
            // One flag sets five label texts at once: both bottom labels receive the same string,
            // both top labels receive the same string, and swapped picks which of two strings each
            // pair gets, with the header label chosen between its own two strings in the same way.
            boolean swapped = ViewDataBinding.safeUnbox(swappedData != null ? (Boolean) swappedData.getValue() : null);
            if (swappedDirty != 0L) {
               dirtyFlags |= swapped ? 11134836932608L : 5567418466304L;
            }
            // Each string is looked up through the Resources of the view that will show it.
            secondBottomLabelText = this.secondBottomLabel.getResources().getString(!swapped ? 2131887476 : 2131887542);
            Resources secondTopResources = this.secondTopLabel.getResources();
            if (swapped) {
               secondTopLabelText = secondTopResources.getString(2131887543);
            } else {
               secondTopLabelText = secondTopResources.getString(2131887481);
            }
            firstTopLabelText = swapped ? this.firstTopLabel.getResources().getString(2131887543) : this.firstTopLabel.getResources().getString(2131887481);
            if (swapped) {
               firstBottomLabelText = this.firstBottomLabel.getResources().getString(2131887542);
            } else {
               firstBottomLabelText = this.firstBottomLabel.getResources().getString(2131887476);
            }
            Resources headerResources;
            int headerLabelId;
            if (swapped) {
               headerResources = this.headerLabelText.getResources();
               headerLabelId = 2131886688;
            } else {
               headerResources = this.headerLabelText.getResources();
               headerLabelId = 2131886717;
            }
            headerLabel = headerResources.getString(headerLabelId);
         } else {
            firstBottomLabelText = null;
            firstTopLabelText = null;
            headerLabel = null;
            secondBottomLabelText = null;
            secondTopLabelText = null;
         }
         if ((dirtyFlags & 0xc1000L) != 0L) {
            LiveData secondTopValueData;
            if (viewModel != null) {
               secondTopValueData = viewModel.secondTopValue;
            } else {
               secondTopValueData = null;
            }
            this.updateLiveDataRegistration(12, secondTopValueData);
            if (secondTopValueData != null) {
               viewModelSecondTopValue = (String) secondTopValueData.getValue();
            } else {
               viewModelSecondTopValue = null;
            }
         } else {
            viewModelSecondTopValue = null;
         }
         if ((dirtyFlags & 0xc2000L) != 0L) {
            LiveData firstQuantityData;
            if (viewModel != null) {
               firstQuantityData = viewModel.firstQuantity;
            } else {
               firstQuantityData = null;
            }
            this.updateLiveDataRegistration(13, firstQuantityData);
            if (firstQuantityData != null) {
               viewModelFirstQuantity = (String) firstQuantityData.getValue();
            } else {
               viewModelFirstQuantity = null;
            }
         } else {
            viewModelFirstQuantity = null;
         }
         long secondBottomDirty = dirtyFlags & 0xc4000L;
         if (secondBottomDirty != 0L) {
            LiveData secondBottomHighlightedData;
            if (viewModel != null) {
               secondBottomHighlightedData = viewModel.secondBottomHighlighted;
            } else {
               secondBottomHighlightedData = null;
            }
            this.updateLiveDataRegistration(14, secondBottomHighlightedData);
            boolean highlighted = ViewDataBinding.safeUnbox(secondBottomHighlightedData != null ? (Boolean) secondBottomHighlightedData.getValue() : null);
            if (secondBottomDirty != 0L) {
               dirtyFlags |= highlighted ? 34359738368L : 17179869184L;
            }
            LinearLayoutCompat secondBottomRow;
            int colorId;
            if (highlighted) {
               secondBottomRow = this.secondBottomRow;
               colorId = 2131100500;
            } else {
               secondBottomRow = this.secondBottomRow;
               colorId = 2131100534;
            }
            secondBottomRowColor = ViewDataBinding.getColorFromResource(secondBottomRow, colorId);
         } else {
            secondBottomRowColor = 0;
         }
         if ((dirtyFlags & 0xc8000L) != 0L) {
            LiveData firstHeadingData;
            if (viewModel != null) {
               firstHeadingData = viewModel.firstHeading;
            } else {
               firstHeadingData = null;
            }
            this.updateLiveDataRegistration(15, firstHeadingData);
            if (firstHeadingData != null) {
               viewModelFirstHeading = (String) firstHeadingData.getValue();
            } else {
               viewModelFirstHeading = null;
            }
         } else {
            viewModelFirstHeading = null;
         }
         // Mask 0xd0000 is bit 16 plus bits 18 and 19, the same shape as the others with the own
         // bit higher up.
         if ((dirtyFlags & 0xd0000L) != 0L) {
            LiveData firstBottomValueData;
            if (viewModel != null) {
               firstBottomValueData = viewModel.firstBottomValue;
            } else {
               firstBottomValueData = null;
            }
            this.updateLiveDataRegistration(16, firstBottomValueData);
            if (firstBottomValueData != null) {
               viewModelFirstBottomValue = (String) firstBottomValueData.getValue();
            } else {
               viewModelFirstBottomValue = null;
            }
         } else {
            viewModelFirstBottomValue = null;
         }
         // Mask 0xe0000 is bit 17 plus bits 18 and 19; onChangeData17 sets 0x20000, and 0x20000 &
         // 0xe0000 is nonzero, so this row is recoloured.
         long firstTopDirty = dirtyFlags & 0xe0000L;
         if (firstTopDirty != 0L) {
            LiveData firstTopHighlightedData;
            if (viewModel != null) {
               firstTopHighlightedData = viewModel.firstTopHighlighted;
            } else {
               firstTopHighlightedData = null;
            }
            this.updateLiveDataRegistration(17, firstTopHighlightedData);
            boolean highlighted = ViewDataBinding.safeUnbox(firstTopHighlightedData != null ? (Boolean) firstTopHighlightedData.getValue() : null);
            if (firstTopDirty != 0L) {
               dirtyFlags |= highlighted ? 536870912L : 268435456L;
            }
            LinearLayoutCompat row;
            int colorId;
            if (highlighted) {
               row = this.firstTopRow;
               colorId = 2131100500;
            } else {
               row = this.firstTopRow;
               colorId = 2131100534;
            }
            firstTopRowColor = ViewDataBinding.getColorFromResource(row, colorId);
         } else {
            firstTopRowColor = 0;
         }
      } else {
         // Java's definite-assignment rule needs every local to hold a value here, although none
         // is written, because each setter below needs a bit this branch has ruled out.
         title = null;
         viewModelSecondTopValue = null;
         viewModelFirstTopValue = null;
         viewModelSecondBottomValue = null;
         firstBottomLabelText = null;
         secondBottomLabelText = null;
         secondTopLabelText = null;
         firstTopLabelText = null;
         unit = null;
         viewModelFirstBottomValue = null;
         headerLabel = null;
         quantityWithUnit = null;
         viewModelSecondHeading = null;
         viewModelFirstHeading = null;
         viewModelFirstQuantity = null;
         viewModelSecondQuantity = null;
         viewModelFirstActionText = null;
         viewModelSecondActionText = null;
         secondBottomRowColor = 0;
         firstBottomRowColor = 0;
         firstTopRowColor = 0;
         secondActionRowColor = 0;
         secondTopRowColor = 0;
         secondQuantityRowColor = 0;
         firstActionRowColor = 0;
      }
      // Apply phase: each write is guarded by the same mask as its compute block, so a view is
      // written only when its value was just computed; every background write builds a new
      // ColorDrawable.
      if ((dirtyFlags & 0xc0002L) != 0L) {
         this.firstBottomRow.setBackground(new ColorDrawable(firstBottomRowColor));
      }
      if ((dirtyFlags & 0xc0800L) != 0L) {
         // All five label writes share the swapped mask, so the labels always change together.
         BindingAdapters.setText(this.firstBottomLabel, firstBottomLabelText);
         BindingAdapters.setText(this.secondBottomLabel, secondBottomLabelText);
         BindingAdapters.setText(this.headerLabelText, headerLabel);
         BindingAdapters.setText(this.secondTopLabel, secondTopLabelText);
         BindingAdapters.setText(this.firstTopLabel, firstTopLabelText);
      }
      if ((0xd0000L & dirtyFlags) != 0L) {
         BindingAdapters.setText(this.firstBottomValue, viewModelFirstBottomValue);
      }
      if ((0xc4000L & dirtyFlags) != 0L) {
         this.secondBottomRow.setBackground(new ColorDrawable(secondBottomRowColor));
      }
      if ((dirtyFlags & 0xc0010L) != 0L) {
         BindingAdapters.setText(this.secondBottomValue, viewModelSecondBottomValue);
      }
      if ((dirtyFlags & 0xc0001L) != 0L) {
         BindingAdapters.setText(this.firstTopValue, viewModelFirstTopValue);
      }
      if ((dirtyFlags & 0xc1000L) != 0L) {
         BindingAdapters.setText(this.secondTopValue, viewModelSecondTopValue);
      }
      // These four views share mask 0xc0000, so they refresh only on a pass with bit 18 or 19 set,
      // never on a single LiveData change.
      if ((dirtyFlags & 0xc0000L) != 0L) {
         BindingAdapters.setText(this.titleText, title);
         BindingAdapters.setText(this.secondUnitText, unit);
         BindingAdapters.setText(this.firstUnitText, unit);
         BindingAdapters.setText(this.currentQuantityText, quantityWithUnit);
      }
      if ((dirtyFlags & 0xc0004L) != 0L) {
         this.firstActionRow.setBackground(new ColorDrawable(firstActionRowColor));
      }
      if ((dirtyFlags & 0xc0200L) != 0L) {
         BindingAdapters.setText(this.secondHeadingText, viewModelSecondHeading);
      }
      if ((dirtyFlags & 0xc0040L) != 0L) {
         this.secondQuantityRow.setBackground(new ColorDrawable(secondQuantityRowColor));
      }
      if ((dirtyFlags & 0xc0400L) != 0L) {
         this.secondTopRow.setBackground(new ColorDrawable(secondTopRowColor));
      }
      if ((dirtyFlags & 0xc0080L) != 0L) {
         this.secondActionRow.setBackground(new ColorDrawable(secondActionRowColor));
      }
      if ((0xc8000L & dirtyFlags) != 0L) {
         BindingAdapters.setText(this.firstHeadingText, viewModelFirstHeading);
      }
      // firstQuantityEdit and secondQuantityEdit take their text from firstQuantity and
      // secondQuantity, indexes 13 and 5, each under its own mask.
      if ((0xc2000L & dirtyFlags) != 0L) {
         BindingAdapters.setText(this.firstQuantityEdit, viewModelFirstQuantity);
      }
      if ((0xe0000L & dirtyFlags) != 0L) {
         this.firstTopRow.setBackground(new ColorDrawable(firstTopRowColor));
      }
      if ((dirtyFlags & 0xc0020L) != 0L) {
         BindingAdapters.setText(this.secondQuantityEdit, viewModelSecondQuantity);
      }
      if ((dirtyFlags & 0xc0008L) != 0L) {
         BindingAdapters.setText(this.firstActionButton, viewModelFirstActionText);
      }
      if ((dirtyFlags & 0xc0100L) != 0L) {
         BindingAdapters.setText(this.secondActionButton, viewModelSecondActionText);
      }
   }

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
         this.mDirtyFlags = 524288L;
      }
      // Called outside the lock; it asks the library to schedule executeBindings rather than
      // running it here.
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
      case 0:
         return this.onChangeData0((MutableLiveData) object, fieldId);
      case 1:
         return this.onChangeData1((MutableLiveData) object, fieldId);
      case 2:
         return this.onChangeData2((MutableLiveData) object, fieldId);
      case 3:
         return this.onChangeData3((MutableLiveData) object, fieldId);
      case 4:
         return this.onChangeData4((MutableLiveData) object, fieldId);
      case 5:
         return this.onChangeData5((MutableLiveData) object, fieldId);
      case 6:
         return this.onChangeData6((MutableLiveData) object, fieldId);
      case 7:
         return this.onChangeData7((MutableLiveData) object, fieldId);
      case 8:
         return this.onChangeData8((MutableLiveData) object, fieldId);
      case 9:
         return this.onChangeData9((MutableLiveData) object, fieldId);
      case 10:
         return this.onChangeData10((MutableLiveData) object, fieldId);
      case 11:
         return this.onChangeData11((MutableLiveData) object, fieldId);
      case 12:
         return this.onChangeData12((MutableLiveData) object, fieldId);
      case 13:
         return this.onChangeData13((MutableLiveData) object, fieldId);
      case 14:
         return this.onChangeData14((MutableLiveData) object, fieldId);
      case 15:
         return this.onChangeData15((MutableLiveData) object, fieldId);
      case 16:
         return this.onChangeData16((MutableLiveData) object, fieldId);
      case 17:
         return this.onChangeData17((MutableLiveData) object, fieldId);
      // Any other index is ignored and requests no rebind.
      default:
         return false;
      }
   }
}

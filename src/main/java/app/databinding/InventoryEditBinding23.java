/*
 * Binds a search form of a keyword box, a category label with an icon and a toggle button to a
 * SearchViewModel whose six LiveData values feed the views. Each LiveData is registered under its
 * own local field index, so its changes come back through onFieldChange as one dirty bit, and
 * executeBindings then updates only the views that depend on the set bits. Tapping the category
 * selector reaches onIndexedClick, which uses the callback adapter's SearchActivity to load the
 * categories when needed and open the category dialog. Several getters and setters expose the same
 * views and setters under extra names.
 */
package app.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ui.view.effects.BindingAdapters;
import app.view.callbacks.IndexedClickAdapter;
import app.view.callbacks.IndexedClickListener;
import com.google.android.material.textfield.TextInputEditText;
import com.norvirix.twics.inventorymanager.model.Category;
import androidx.databinding.ViewDataBinding;
import app.inventory.edit.GenericCallbackAdapter;
import app.inventory.show.InventoryScreenAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.inventory.ui.SearchActivity;
import app.inventory.ui.SearchViewModel;

import java.util.ArrayList;
import java.util.List;
import com.norvirix.twics.inventorymanager.R;

public final class InventoryEditBinding23 extends ViewDataBinding implements IndexedClickListener {
   /**
    * Read only when the category selector is tapped; executeBindings never reads it, so replacing
    * it changes no view.
    */
   public GenericCallbackAdapter callbackAdapter;
   /**
    * Created on the first bind that has a view model and then reused; each such bind points it at
    * the current view model.
    */
   public SearchToggleClickListener toggleClickListener;
   public SearchViewModel viewModel;
   public final AppCompatTextView labelView;
   public final LinearLayoutCompat categorySelector;
   public final TextInputEditText searchInput;

   /** The keyword input, under the name the search screens use. */
   public TextInputEditText getKeywordInput() {
      return searchInput;
   }
   public final AppCompatImageView iconView;
   public final LinearLayoutCompat rootLayout;
   public final AppCompatTextView toggleButton;
   public final InventoryScreenAdapter searchTextWatcher;
   /**
    * Bits 0x1 to 0x20 mark the six LiveData values, 0x40 a new view model, 0x80 a new callback
    * adapter and 0x100 a full invalidate.
    */
   public long dirtyFlags;
   public final IndexedClickAdapter categoryClickCallback;

   public InventoryEditBinding23(View view) {
      // mapBindings collects six views, filling the slots 0 to 5 that the private constructor
      // reads.
      this(view, ViewDataBinding.mapBindings(null, view, 6, null, null));
   }

   // The views are looked up before the super constructor runs and handed over here
   private InventoryEditBinding23(View view, Object[] bindings) {
      // Six observed local fields, one per LiveData registered in executeBindings.
      super(null, view, 6);
      labelView = (AppCompatTextView)bindings[4];
      categorySelector = (LinearLayoutCompat)bindings[2];
      searchInput = (TextInputEditText)bindings[1];
      iconView = (AppCompatImageView)bindings[3];
      rootLayout = (LinearLayoutCompat)bindings[0];
      toggleButton = (AppCompatTextView)bindings[5];
      searchTextWatcher = new InventoryScreenAdapter(this, 24);
      dirtyFlags = -1L;
      // Clears the tags mapBindings matched the views by.
      labelView.setTag(null);
      categorySelector.setTag(null);
      searchInput.setTag(null);
      iconView.setTag(null);
      rootLayout.setTag(null);
      toggleButton.setTag(null);
      // Stores this binding on the root view so it can be found again from that view.
      setRootTag(view);
      categoryClickCallback = new IndexedClickAdapter(this, 1);
      // Sets only 0x100, which every mask in executeBindings includes, so the first pass sets
      // every view, using null and zero values while no view model is set.
      invalidateAll();
   }

   @Override
   public final void onIndexedClick(View view, int index) {
      // With no callback adapter the tap does nothing; the adapter's target is cast to
      // SearchActivity, so a target of another type fails here.
      GenericCallbackAdapter adapter = callbackAdapter;
      if(adapter != null) {
         SearchActivity activity = (SearchActivity)adapter.target;
         List categories = activity.categories;
         if(categories != null) {
            if(!categories.isEmpty()) {
               SearchActivity.showCategoryDialog(activity);
               return;
            }
         }
         // The categories are loaded by name on first use
         if(categories == null || categories.isEmpty()) {
            // A null name list is treated as empty; then nothing is loaded, an empty list is
            // cached and the dialog still opens.
            Iterable allName = Category.getAllName(activity);
            Iterable names = allName == null ? new ArrayList<>() : allName;
            ArrayList loaded = new ArrayList<>();
            for(Object name : names) {
               // Names with no matching category are dropped, so the loaded list can be shorter
               // than the name list.
               Category byName = Category.getByName(activity, (String)name);
               if(byName != null) {
                  loaded.add(byName);
               }
            }
            // Cached on the activity, so the lookups run again only while the list is empty.
            activity.categories = loaded;
            SearchActivity.showCategoryDialog(activity);
         }
      }
   }

   @Override
   public final void executeBindings() {
      long flags;
      // Takes and clears the bits under the lock, so bits raised during this pass cause another
      // pass.
      synchronized(this) {
         flags = dirtyFlags;
         dirtyFlags = 0L;
      }
      SearchViewModel viewModel = this.viewModel;
      SearchToggleClickListener listener;
      int iconBackgroundColor;
      int toggleTextColor;
      String searchText;
      int iconTint;
      String labelText;
      Drawable toggleBackground;
      String toggleText;
      int labelTextColor;
      // 0x17f covers every bit but 0x80, so a new callback adapter alone skips all value reads.
      if((0x17fL & flags) != 0L) {
         // Without a view model the listener stays null, and the 0x140 block at the end sets a
         // null click listener on the toggle.
         if((flags & 0x140L) != 0L && viewModel != null) {
            listener = toggleClickListener;
            if(listener == null) {
               listener = new SearchToggleClickListener();
               toggleClickListener = listener;
            }
            listener.viewModel = viewModel;
         } else {
            listener = null;
         }
         if((flags & 0x141L) != 0L) {
            MutableLiveData iconBackgroundColorData;
            if(viewModel != null) {
               iconBackgroundColorData = viewModel.iconBackgroundColor;
            } else {
               iconBackgroundColorData = null;
            }
            // Registers the LiveData under index 0 so its changes arrive in onFieldChange as bit
            // 0x1; a null LiveData clears that registration. safeUnbox turns a null value into 0.
            updateLiveDataRegistration(0, iconBackgroundColorData);
            iconBackgroundColor = ViewDataBinding.safeUnbox(iconBackgroundColorData != null ? (Integer)iconBackgroundColorData.getValue() : null);
         } else {
            iconBackgroundColor = 0;
         }
         long toggleFlags = flags & 0x142L;
         if(toggleFlags != 0L) {
            MutableLiveData toggledData;
            if(viewModel != null) {
               toggledData = viewModel.isToggled;
            } else {
               toggledData = null;
            }
            updateLiveDataRegistration(1, toggledData);
            // A null toggle value counts as false.
            boolean toggled = ViewDataBinding.safeUnbox(toggledData != null ? (Boolean)toggledData.getValue() : null);
            if(toggleFlags != 0L) {
               flags |= toggled ? 21504L : 10752L;
            }
            // Colour, drawable and string are each picked from two resources by the toggle state.
            toggleTextColor = toggled ? ViewDataBinding.getColorFromResource(toggleButton, 2131100622) : ViewDataBinding.getColorFromResource(toggleButton, 2131100530);
            toggleBackground = AppCompatResources.getDrawable(toggleButton.getContext(), toggled ? R.drawable.ic_stocktake_work_search_button : R.drawable.ic_stocktake_work_search_button_2);
            Resources resources;
            int stringId;
            if(toggled) {
               resources = toggleButton.getResources();
               stringId = 2131886412;
            } else {
               resources = toggleButton.getResources();
               stringId = 2131886407;
            }
            toggleText = resources.getString(stringId);
         } else {
            toggleText = null;
            toggleTextColor = 0;
            toggleBackground = null;
         }
         if((flags & 0x144L) != 0L) {
            MutableLiveData searchTextData;
            if(viewModel != null) {
               searchTextData = viewModel.searchText;
            } else {
               searchTextData = null;
            }
            // Index 2; the text stays null when the LiveData or its value is null.
            updateLiveDataRegistration(2, searchTextData);
            if(searchTextData != null) {
               searchText = (String)searchTextData.getValue();
            } else {
               searchText = null;
            }
         } else {
            searchText = null;
         }
         if((flags & 0x148L) != 0L) {
            MutableLiveData labelTextColorData;
            if(viewModel != null) {
               labelTextColorData = viewModel.labelTextColor;
            } else {
               labelTextColorData = null;
            }
            // Indexes 3, 4 and 5 follow the same pattern for label colour, label text and icon
            // tint.
            updateLiveDataRegistration(3, labelTextColorData);
            labelTextColor = ViewDataBinding.safeUnbox(labelTextColorData != null ? (Integer)labelTextColorData.getValue() : null);
         } else {
            labelTextColor = 0;
         }
         if((flags & 0x150L) != 0L) {
            MutableLiveData labelTextData;
            if(viewModel != null) {
               labelTextData = viewModel.labelText;
            } else {
               labelTextData = null;
            }
            updateLiveDataRegistration(4, labelTextData);
            if(labelTextData != null) {
               labelText = (String)labelTextData.getValue();
            } else {
               labelText = null;
            }
         } else {
            labelText = null;
         }
         if((flags & 0x160L) != 0L) {
            MutableLiveData iconTintData;
            if(viewModel != null) {
               iconTintData = viewModel.iconTint;
            } else {
               iconTintData = null;
            }
            updateLiveDataRegistration(5, iconTintData);
            iconTint = ViewDataBinding.safeUnbox(iconTintData != null ? (Integer)iconTintData.getValue() : null);
         } else {
            iconTint = 0;
         }
      } else {
         iconTint = 0;
         listener = null;
         labelTextColor = 0;
         iconBackgroundColor = 0;
         toggleTextColor = 0;
         toggleText = null;
         toggleBackground = null;
         labelText = null;
         searchText = null;
      }
      if((0x150L & flags) != 0L) {
         BindingAdapters.setText(labelView, labelText);
      }
      if((0x148L & flags) != 0L) {
         labelView.setTextColor(labelTextColor);
      }
      // Flag 0x100 is only set by invalidateAll()
      if((0x100L & flags) != 0L) {
         // Run only on a full invalidate, not on the passes that follow a LiveData change.
         BindingAdapters.setOnClick(categorySelector, categoryClickCallback);
         BindingAdapters.setTextWatcher(searchInput, null, searchTextWatcher);
      }
      if((0x144L & flags) != 0L) {
         BindingAdapters.setText(searchInput, searchText);
      }
      // Background colour and tint of the icon come from separate LiveData, so a change to one
      // leaves the other untouched.
      if((flags & 0x141L) != 0L) {
         View view = this.iconView;
         view.setBackgroundColor(iconBackgroundColor);
      }
      if((0x160L & flags) != 0L) {
         ImageView view = this.iconView;
         view.setColorFilter(iconTint);
      }
      // For example, when isToggled changes, onFieldChange sets bit 0x2: the 0x142 block
      // recomputes and applies background, text colour and text, while the 0x140 block is skipped
      // and the click listener stays as it was.
      if((0x142L & flags) != 0L) {
         toggleButton.setBackground(toggleBackground);
         toggleButton.setTextColor(toggleTextColor);
         BindingAdapters.setText(toggleButton, toggleText);
      }
      if((flags & 0x140L) != 0L) {
         BindingAdapters.setOnClick(toggleButton, listener);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Replaces the bits with 0x100 alone instead of adding to them.
         dirtyFlags = 256L;
      }
      requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      if(localFieldId != 0) {
         if(localFieldId != 1) {
            if(localFieldId != 2) {
               if(localFieldId != 3) {
                  if(localFieldId != 4) {
                     if(localFieldId != 5) {
                        return false;
                     }
                     LiveData liveData = (LiveData)object;
                     if(fieldId == 0) {
                        synchronized(this) {
                           dirtyFlags |= 0x20L;
                           changed = true;
                        }
                     }
                     return changed;
                  }
                  LiveData liveData = (LiveData)object;
                  if(fieldId == 0) {
                     synchronized(this) {
                        dirtyFlags |= 0x10L;
                        changed = true;
                     }
                  }
                  return changed;
               }
               LiveData liveData = (LiveData)object;
               if(fieldId == 0) {
                  synchronized(this) {
                     dirtyFlags |= 8L;
                     changed = true;
                  }
               }
               return changed;
            }
            LiveData liveData = (LiveData)object;
            if(fieldId == 0) {
               synchronized(this) {
                  dirtyFlags |= 4L;
                  changed = true;
               }
            }
            return changed;
         }
         LiveData liveData = (LiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               dirtyFlags |= 2L;
               changed = true;
            }
         }
         return changed;
      }
      LiveData liveData = (LiveData)object;
      if(fieldId == 0) {
         synchronized(this) {
            dirtyFlags |= 1L;
            changed = true;
         }
      }
      return changed;
   }

   /**
    * setPresenter and setLifecycleOwnerRef are other names for setListViewModel.
    */
   public final void setPresenter(GenericCallbackAdapter adapter) {
      setListViewModel(adapter);
   }

   /** The screen's callback adapter under the name the list screens' bindings hand it over by. */
   public final void setLifecycleOwnerRef(GenericCallbackAdapter adapter) {
      setListViewModel(adapter);
   }

   public final void setListViewModel(GenericCallbackAdapter adapter) {
      // Raises bit 0x80, which no block in executeBindings tests, so the requested pass changes no
      // view; the new adapter takes effect at the next category tap.
      callbackAdapter = adapter;
      synchronized(this) {
         dirtyFlags |= 0x80L;
      }
      notifyPropertyChanged(25);
      requestRebind();
   }

   public final void setEditViewModel(SearchViewModel viewModel) {
      // Raises 0x40, which every value block tests, so the next pass re-registers all six LiveData
      // of the new model and refreshes every bound view.
      this.viewModel = viewModel;
      synchronized(this) {
         dirtyFlags |= 0x40L;
      }
      notifyPropertyChanged(67);
      requestRebind();
   }

   /** The keyword box of the search form. */
   public final TextInputEditText getKeywordEditText() {
      // Returns the same view as getKeywordInput.
      return searchInput;
   }

   /** The category label (label text and colour). */
   public final AppCompatTextView getCategoryText() {
      return labelView;
   }

   /** The category icon button (background and tint). */
   public final AppCompatImageView getCategoryButton() {
      return iconView;
   }

   /** The view model, under the name the list screens' bindings set it with. */
   public final void setViewModel(SearchViewModel viewModel) {
      setEditViewModel(viewModel);
   }
}

/*
 * Holds the category-setting screen's state: the FieldItem list in categories, the position and
 * refresh flags read by the screen's handler, and LiveData for loading, saving and the category
 * name. selectFilterSetting toggles one item in place and signals through loading.
 */
package app.category;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.DefaultLifecycleObserver;
import app.device.FieldItem;
import app.ui.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public final class CategorySettingViewModel extends BaseViewModel implements DefaultLifecycleObserver {
   public final ArrayList itemList = new ArrayList();
   public final MutableLiveData categories = new MutableLiveData();
   public final MutableLiveData selectedCategories = new MutableLiveData();
   public int selectedPosition;
   public final MutableLiveData loading = new MutableLiveData(false);
   public boolean isEditable = true;
   public boolean needsRefresh = true;
   public final MutableLiveData categoryName = new MutableLiveData();
   public final MutableLiveData isSaving = new MutableLiveData(false);
   public boolean isNameValid = true;
   public boolean isCategoryValid = true;

   /**
    * Flips the checked state of the item at position, remembers the position for a one-row
    * redraw and signals the selection through loading.
    */
   public final void selectFilterSetting(int position) {
      List list = (List) this.categories.getValue();
      // An unset list or an out-of-range position, such as 5 in a five-item list, returns with no
      // change.
      if (list == null || position < 0 || position >= list.size()) {
         return;
      }
      FieldItem item = (FieldItem) list.get(position);
      item.checked = !item.checked;
      this.selectedPosition = position;
      // setValue notifies observers on every call, even when loading already holds true.
      this.loading.setValue(Boolean.TRUE);
   }
}

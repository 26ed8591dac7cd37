package app.category;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.z;

import app.ui.BaseViewModel;

import java.util.ArrayList;

/**
 * needsRefresh starts true so the first pass reloads the adapter; loading starts false.
 */
public final class CategorySettingViewModel extends BaseViewModel implements z {
   public final ArrayList itemList = new ArrayList();
   public final MutableLiveData categories = new MutableLiveData();
   public final MutableLiveData selectedCategories = new MutableLiveData();
   /**
    * Read by the handler to redraw one row after a selection.
    */
   public int selectedPosition;
   public final MutableLiveData loading = new MutableLiveData(false);
   public boolean isEditable = true;
   public boolean needsRefresh = true;
}

/*
 * Keeps the custom action picked for editing and a Boolean flag. Also supplies the static filter
 * that turns a raw contents list into the live, initialised contents the screen shows;
 * FilteredListObserver applies that filter to each list the database emits.
 */
package app.billing;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.norvirix.twics.inventorymanager.data.entity.CustomAction;
import com.norvirix.twics.inventorymanager.data.entity.CustomActionContent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CustomActionContentsViewModel extends ViewModel {

    public LiveData<CustomAction> selectedCustomAction;
    public final FlagLiveData<Boolean> flag;

    public CustomActionContentsViewModel() {
        FlagLiveData flagLiveData = new FlagLiveData();
        // The no-argument FlagLiveData sets no value, so this line is what gives the flag its
        // starting TRUE.
        flagLiveData.setValue(Boolean.TRUE);
        this.flag = flagLiveData;
    }

    /** Whether the action has no contents (true until the contents are loaded). */
    public final FlagLiveData<Boolean> getIsLoaded() {
        return flag;
    }

    /**
     * A null input returns null, not an empty list. Otherwise input order is kept, and only
     * contents that pass isAlive get init(context) and are added; the others are dropped without
     * init.
     */
    public static ArrayList filterAlive(Context context, List list) {
        if (list == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            CustomActionContent customActionContent = (CustomActionContent) it.next();
            if (customActionContent.isAlive(context)) {
                customActionContent.init(context);
                arrayList.add(customActionContent);
            }
        }
        return arrayList;
    }
}

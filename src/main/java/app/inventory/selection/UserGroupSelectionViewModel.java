/*
 * Keeps the user groups chosen on a selection screen and the last clicked row position.
 * selectedUserGroups must be assigned before the getter or containsUserGroup is called, because
 * the getter throws while it is still null.
 */
package app.inventory.selection;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import app.ui.BaseViewModel;

import com.norvirix.twics.inventorymanager.model.UserGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UserGroupSelectionViewModel extends BaseViewModel {
    public List userGroups;
    public ArrayList selectedUserGroups;

    public final MutableLiveData selectedPosition = new MutableLiveData();

    public final ArrayList getSelectedUserGroups() {
        ArrayList list = this.selectedUserGroups;
        if (list != null) {
            return list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("selectedUserGroups");
        throw null;
    }

    /**
     * Linear scan comparing getId() values that returns on the first match; an empty selection
     * gives false.
     */
    public final boolean containsUserGroup(UserGroup userGroup) {
        Iterator it = getSelectedUserGroups().iterator();
        while (true) {
            if (it.hasNext()) {
                Object next = it.next();
                if (((UserGroup) next).getId() == userGroup.getId()) {
                    return next != null;
                }
            } else {
                break;
            }
        }
        return false;
    }
}

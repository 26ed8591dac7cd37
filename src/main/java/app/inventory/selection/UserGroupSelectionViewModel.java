package app.inventory.selection;

import Ub.Intrinsics;

import androidx.lifecycle.L_2;

import app.ui.BaseViewModel;

import com.norvirix.twics.inventorymanager.model.UserGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds the user groups and the current selection; selectedUserGroups must be set before any
 * getter is used.
 */
public final class UserGroupSelectionViewModel extends BaseViewModel {
    public List userGroups;
    public ArrayList selectedUserGroups;

    public final L_2 selectedPosition = new L_2();

    public final ArrayList getSelectedUserGroups() {
        ArrayList list = this.selectedUserGroups;
        if (list != null) {
            return list;
        }
        // Throws rather than returning null when the selection was never set.
        Intrinsics.throwUninitializedPropertyAccessException("selectedUserGroups");
        throw null;
    }

    /**
     * Matches by id, not equality; returns true for the first selected group with the same id.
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

/*
 * Provides a menu callback whose behaviour depends on kind. Neither variant adds menu items, and
 * both report every selected item as handled. For one item id, kind 0 calls the host activity's
 * onBackPressed, while any other kind goes through the activity's OnBackPressedDispatcher and
 * treats the host as an OptionListFragment.
 */
package ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.activity.ComponentActivity;

import androidx.core.view.MenuProvider;
import androidx.activity.OnBackPressedDispatcher;
import app.settings2.OptionListFragment;

public final class HomeMenuListener implements MenuProvider {
    public final int kind;
    public final androidx.fragment.app.Fragment host;

    /**
     * Any kind other than 0 needs obj to be an OptionListFragment, or the cast fails when the
     * matching item is selected.
     */
    public HomeMenuListener(int i, androidx.fragment.app.Fragment obj) {
        this.kind = i;
        this.host = obj;
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(menu, "menu");
                Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
                return;
            default:
                Intrinsics.checkNotNullParameter(menu, "menu");
                Intrinsics.checkNotNullParameter(menuInflater, "menuInflater");
                return;
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                if (menuItem.getItemId() == 16908332) {
                    // requireActivity throws when the fragment is not attached, unlike the
                    // null-checked path below.
                    this.host.requireActivity().onBackPressed();
                    return true;
                }
                return true;
            default:
                Intrinsics.checkNotNullParameter(menuItem, "menuItem");
                if (menuItem.getItemId() == 16908332) {
                    ComponentActivity componentActivity = ((OptionListFragment) this.host).getActivity();
                    // With no activity, the item is still reported as handled.
                    if (componentActivity != null) {
                        OnBackPressedDispatcher dispatcher = componentActivity.getOnBackPressedDispatcher();
                        if (dispatcher != null) {
                            dispatcher.onBackPressed();
                            return true;
                        }
                        return true;
                    }
                    return true;
                }
                return true;
        }
    }
}

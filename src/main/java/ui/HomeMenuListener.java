package ui;

import Ub.k_2;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.activity.ComponentActivity;

import menu.BaseBinding;
import navigation.BackPressDispatcher;
import app.settings2.OptionListFragment;

public final class HomeMenuListener implements BaseBinding {
    /**
     * Selects which host type is assumed. 0 casts host to ScreenFragment, and any other value
     * casts it to OptionListFragment.
     */
    public final int kind;
    public final androidx.fragment.app.b_2 host;

    public HomeMenuListener(int i, androidx.fragment.app.b_2 obj) {
        this.kind = i;
        this.host = obj;
    }

    /**
     * Neither branch inflates any items. Both only check their arguments.
     */
    @Override
    public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        switch (this.kind) {
            case 0:
                k_2.g(menu, "menu");
                k_2.g(menuInflater, "menuInflater");
                return;
            default:
                k_2.g(menu, "menu");
                k_2.g(menuInflater, "menuInflater");
                return;
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        switch (this.kind) {
            case 0:
                k_2.g(menuItem, "menuItem");
                // 16908332 is compared against the selected item id and triggers back navigation.
                // The method returns true for every item, so every selection counts as handled.
                if (menuItem.getItemId() == 16908332) {
                    ((ScreenFragment) this.host).C0().onBackPressed();
                    return true;
                }
                return true;
            default:
                k_2.g(menuItem, "menuItem");
                if (menuItem.getItemId() == 16908332) {
                    ComponentActivity componentActivity = ((OptionListFragment) this.host).E();
                    if (componentActivity != null) {
                        // When the activity or its dispatcher is missing, the press is still
                        // reported as handled without navigating back.
                        BackPressDispatcher dispatcher = componentActivity.g0();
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

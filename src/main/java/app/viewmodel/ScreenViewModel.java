package app.viewmodel;

import androidx.lifecycle.L_2;
import androidx.lifecycle.z;

import app.ui.BaseViewModel;

/**
 * Screen state is exposed as observable holders; loading starts as FALSE, the others start empty.
 */
public final class ScreenViewModel extends BaseViewModel implements z {
    public final L_2 loading = new L_2(Boolean.FALSE);
    public final L_2 results = new L_2();
    public final L_2 errorMessage2 = new L_2();
}

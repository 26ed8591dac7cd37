package app.settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleObserver;

import app.device.FieldItem;
import app.ui.BaseViewModel;

import java.util.ArrayList;

/**
 * State for the unit settings screen. Both flags start true, so the first list shown refreshes the
 * adapter and the first added unit is saved.
 */
public final class SettingViewModel extends BaseViewModel implements LifecycleObserver {
    public boolean dirty;
    /**
     * Units added during this screen's lifetime, kept apart from the displayed list.
     */
    public final ArrayList<FieldItem> newItems = new ArrayList<>();
    public boolean needsSave;
    public final MutableLiveData items = new MutableLiveData();
    public final MutableLiveData statusMessage = new MutableLiveData();
    /**
     * Starts false so observers have a value before any save runs.
     */
    public final MutableLiveData saving = new MutableLiveData(Boolean.FALSE);
    /** True until the user first toggles an item of the list. */
    public boolean isInitialState = true;
    /** The position of the item toggled last, -1 before any. */
    public int selectedPosition = -1;
    /** Set to true once an item was toggled, so the screen offers to save. */
    public final MutableLiveData<Boolean> isChanged = new MutableLiveData<>(Boolean.FALSE);

    public SettingViewModel() {
        this.needsSave = true;
        this.dirty = true;
    }
}

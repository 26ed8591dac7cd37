package settings;

import androidx.lifecycle.MutableLiveData;

/**
 * The model of a settings screen's on/off switch (app/databinding/SwitchSettingsBinding binds the
 * switch to checked); unchecked until set.
 */
public class SwitchSettingModel {
    public final MutableLiveData<Boolean> checked;

    public SwitchSettingModel() {
        this(new MutableLiveData<>(Boolean.FALSE));
    }

    /** A switch model over the screen's own setting (e.g. ReceivingSettingViewModel's displayTotalAmount). */
    public SwitchSettingModel(MutableLiveData<Boolean> checked) {
        this.checked = checked;
    }
}

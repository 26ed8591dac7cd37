package settings;

import androidx.lifecycle.MutableLiveData;

/**
 * The model of a settings screen's on/off switch (app/databinding/SwitchSettingsBinding binds the
 * switch to checked); unchecked until set.
 */
public class SwitchSettingModel {
    public final MutableLiveData<Boolean> checked = new MutableLiveData<>(Boolean.FALSE);
}

package app.toolbar;

import androidx.lifecycle.MutableLiveData;

import settings.SwitchSettingModel;

/**
 * The variable of a toolbar-with-switch binding (app/databinding/ToolbarBinding2.mListener): the
 * model whose checked state the toolbar's switch shows (SwitchSettingsBinding reads it as a
 * SwitchSettingModel).
 */
public class ToolbarListener extends SwitchSettingModel {
    public ToolbarListener() {
        super();
    }

    /** The switch shows and sets the given setting. */
    public ToolbarListener(MutableLiveData<Boolean> checked) {
        super(checked);
    }
}

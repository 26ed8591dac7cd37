package util;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

/**
 * Switch helpers of the switch toolbar binding (app/databinding/SwitchToolbarBinding): the checked
 * state is set only when it differs (so binding does not fire the listener), and the
 * checkedAttrChanged listener is attached.
 */
public final class BaseUtils {

    private BaseUtils() {
    }

    public static void setCheckedIfChanged(CompoundButton view, boolean checked) {
        CompoundButtonBindingAdapter.setChecked(view, checked);
    }

    public static void setOnCheckedChangeListenerSafe(CompoundButton view, InverseBindingListener checkedAttrChanged) {
        CompoundButtonBindingAdapter.setListeners(view, null, checkedAttrChanged);
    }
}

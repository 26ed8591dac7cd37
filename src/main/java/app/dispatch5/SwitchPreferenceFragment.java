/*
 * Preference screen whose SharedPreferences file name, preference XML resource and activity title
 * all come from its arguments. addSwitchPreference appends switches to the inflated screen at run
 * time.
 */
package app.dispatch5;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.norvirix.twics.inventorymanager.R;

/**
 * スイッチ付きの設定項目
 */
public class SwitchPreferenceFragment extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Bundle args = getArguments();

        // The file name and mode must be set before setPreferencesFromResource so that the
        // inflated preferences read and write that file. Arguments are required here, because args
        // is used without a null check.
        getPreferenceManager().setSharedPreferencesName((String) args.get("ARG_SHARED_PREFERENCE_NAME"));
        getPreferenceManager().setSharedPreferencesMode(Context.MODE_PRIVATE);
        getPreferenceManager().setStorageDefault();

        setPreferencesFromResource(((Integer) args.get("ARG_PREFERENCE_RESOURCE_ID")), rootKey);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle args = getArguments();
        androidx.fragment.app.FragmentActivity activity = requireActivity();
        // ARG_FRAGMENT_TITLE must hold an Integer string resource id; the cast and unboxing fail
        // if it is absent.
        activity.setTitle((int) (Integer) args.get("ARG_FRAGMENT_TITLE"));
    }

    /**
     * Must run after onCreatePreferences, since it adds to getPreferenceScreen(). A null key or a
     * null listener is simply not applied.
     */
    public final void addSwitchPreference(String key, String title, boolean defaultValue, Preference.OnPreferenceChangeListener listener) {
        SwitchPreferenceCompat pref = new SwitchPreferenceCompat(getPreferenceManager().getContext(), null);

        if (key != null) pref.setKey(key);
        pref.setDefaultValue(defaultValue);
        if (!TextUtils.equals(title, pref.getTitle())) {
            pref.setTitle(title);
        }

        pref.setWidgetLayoutResource(R.layout.a_switch_preference_material);
        pref.setLayoutResource(R.layout.a_preference_layoutm_material);

        if (listener != null) pref.setOnPreferenceChangeListener(listener);

        getPreferenceScreen().addPreference(pref);
    }
}

package app.dispatch5;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.preference.SwitchPreferenceCompat;

import com.norvirix.twics.inventorymanager.R;

/**
 * スイッチ付きの設定項目
 */
public class SwitchPreferenceFragment extends O2.q_2 {
    @Override
    public void L0(Bundle savedInstanceState, String rootKey) {
        Bundle args = b0;

        // The preferences go to the named shared preferences file, opened in private mode.
        U0.f = (String) args.get("ARG_SHARED_PREFERENCE_NAME");
        U0.g = (int)Context.MODE_PRIVATE;
        U0.c = null;

        // The bundle must hold an Integer resource id; a missing entry throws on unboxing.
        M0(((Integer) args.get("ARG_PREFERENCE_RESOURCE_ID")), rootKey);
    }

    @Override
    public void m0(Bundle savedInstanceState) {
        super.m0(savedInstanceState);

        Bundle args = b0;
        h.i activity = E();
        activity.setTitle((int) (Integer) args.get("ARG_FRAGMENT_TITLE"));
    }

    public final void addSwitchPreference(String key, String title, boolean defaultValue, O2.i listener) {
        SwitchPreferenceCompat pref = new SwitchPreferenceCompat(U0.a, null);

        if (key != null) pref.y(key);
        pref.q0 = defaultValue;
        // The title is set and the change notified only when it differs, which avoids a needless
        // refresh.
        if (!TextUtils.equals(title, pref.d0)) {
            pref.d0 = (title);
            pref.h();
        }

        pref.B0= R.layout.a_switch_preference_material;
        pref.C0= R.layout.a_preference_layoutm_material;

        // With a null listener, any listener already on the preference is kept.
        if (listener != null) pref.a0 = listener;

        U0.h.E(pref);
    }
}

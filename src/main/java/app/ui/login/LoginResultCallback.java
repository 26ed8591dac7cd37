/*
 * Activity-result handler for LoginActivity with two behaviors chosen by caseIndex. Case 0 takes
 * an OK result's ID and password extras, stores them in the activity's loginUrl and pendingUrl
 * fields, and launches LorreLixActivity through the activity's samlLauncher. Any other index
 * ignores the result: it looks up a LoginFragment2 by tag, copies those two fields into the
 * fragment's ID and password text views, and submits its form. The default case therefore submits
 * whatever the fields hold at that moment, such as values case 0 stored.
 */
package app.ui.login;

import android.content.Intent;
import android.os.BaseBundle;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;

import app.databinding.FormFieldsBinding;
import app.dispatch5.LoginFragment2;
import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;

import com.norvirix.twics.inventorymanager.ui.login.LoginActivity;
import com.norvirix.twics.inventorymanager.ui.lorrelix.LorreLixActivity;

public final /* synthetic */ class LoginResultCallback implements ActivityResultCallback<ActivityResult> {
    public final /* synthetic */ int caseIndex;
    public final /* synthetic */ LoginActivity activity;

    public /* synthetic */ LoginResultCallback(LoginActivity loginActivity, int i) {
        this.caseIndex = i;
        this.activity = loginActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        BaseBundle extras;
        int i = this.caseIndex;
        LoginActivity loginActivity = this.activity;
        ActivityResult activityResult = (ActivityResult) obj;
        switch (i) {
            case 0:
                int i2 = LoginActivity.UNUSED_FLAG;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // -1 is Activity.RESULT_OK. A canceled or other result leaves both fields
                // unchanged and launches nothing.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    if (intent != null) {
                        extras = intent.getExtras();
                    } else {
                        extras = null;
                    }
                    // Throws when the OK result carried no Intent or the Intent had no extras.
                    Intrinsics.checkNotNull(extras);
                    String string = extras.getString("ACTIVITY_RESULT_KEY_ID");
                    String string2 = extras.getString("ACTIVITY_RESULT_KEY_PASSWORD");
                    // A missing key becomes an empty string, so neither field is set to null here.
                    if (string == null) {
                        string = "";
                    }
                    loginActivity.loginUrl = string;
                    if (string2 == null) {
                        string2 = "";
                    }
                    loginActivity.pendingUrl = string2;
                    // The launch happens only after both fields are written.
                    loginActivity.getSamlLauncher().launch(new Intent(loginActivity, LorreLixActivity.class));
                    return;
                }
                return;
            default:
                int i3 = LoginActivity.UNUSED_FLAG;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                // If no fragment is found under this tag, nothing is filled or submitted.
                LoginFragment2 loginFragment2 = (LoginFragment2) loginActivity.getSupportFragmentManager().findFragmentByTag("M8.k");
                if (loginFragment2 != null) {
                    String loginUrl = loginActivity.loginUrl;
                    String pendingUrl = loginActivity.pendingUrl;
                    FormFieldsBinding binding = loginFragment2.binding;
                    // Each view is filled only when the binding and that view exist, but
                    // submitForm runs either way once the fragment is found.
                    if (binding != null) {
                        TextView idText = binding.idText;
                        if (idText != null) {
                            idText.setText(loginUrl);
                        }
                    }
                    FormFieldsBinding binding2 = loginFragment2.binding;
                    if (binding2 != null) {
                        TextView passwordText = binding2.passwordText;
                        if (passwordText != null) {
                            passwordText.setText(pendingUrl);
                        }
                    }
                    loginFragment2.submitForm();
                    return;
                }
                return;
        }
    }
}

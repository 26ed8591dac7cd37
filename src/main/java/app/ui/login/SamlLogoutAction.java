/*
 * Function1 for two TextView actions on SamlLoginActivity, chosen by caseIndex. Case 0 builds a
 * sign-in address from the saved SP_KEY_SAML_LOGIN_URL preference plus a JSON state parameter and
 * opens it with ACTION_VIEW. Any other index clears that saved address, starts LoginActivity and
 * finishes this activity. Both cases require a non-null TextView argument, and any Throwable,
 * JSONException included, is rethrown unchanged.
 */
package app.ui.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import preferences.AppPreferences;

import com.norvirix.twics.inventorymanager.ui.login.LoginActivity;
import com.norvirix.twics.inventorymanager.ui.login.SamlLoginActivity;

import org.json.JSONObject;

public final /* synthetic */ class SamlLogoutAction extends Lambda implements Function1 {
    public final /* synthetic */ int caseIndex;
    public final /* synthetic */ SamlLoginActivity activity;

    public /* synthetic */ SamlLogoutAction(SamlLoginActivity samlLoginActivity, int i) {
        super(1);
        this.caseIndex = i;
        this.activity = samlLoginActivity;
    }

    @Override // app.function.Function1
    public final Object invoke(Object obj) {
        try {
            switch (this.caseIndex) {
                case 0:
                    TextView textView = (TextView) obj;
                    Intrinsics.checkNotNullParameter(textView, "it");
                    int i = SamlLoginActivity.defaultState;
                    SamlLoginActivity samlLoginActivity = this.activity;
                    samlLoginActivity.getClass();
                    // The state is the JSON text of platform "android" plus the verifier value.
                    // That value must be a non-null String, or the check or the cast throws.
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("platform", "android");
                    Object value = samlLoginActivity.loginVerifier.getValue();
                    Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
                    jSONObject.put("verify", (String) value);
                    Uri parse = Uri.parse(AppPreferences.getUiPreferences(samlLoginActivity).getString("SP_KEY_SAML_LOGIN_URL", ""));
                    // Only the authority and path of the saved address are kept. The scheme is
                    // forced to https, any original query or fragment is dropped, and state
                    // becomes the single query parameter, encoded by Uri.Builder.
                    Uri build = new Uri.Builder().scheme("https").authority(parse.getAuthority()).path(parse.getPath()).appendQueryParameter("state", jSONObject.toString()).build();
                    // The sign-in page opens in the browser, which returns to this activity
                    // through the inventory-app://saml-auth-result redirect.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                    browserIntent.setData(build);
                    samlLoginActivity.startActivity(browserIntent);
                    return Unit.INSTANCE;
                default:
                    Intrinsics.checkNotNullParameter((TextView) obj, "it");
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so the cleared value is already visible when LoginActivity
                    // starts.
                    AppPreferences.getUiPreferences(this.activity).edit().putString("SP_KEY_SAML_LOGIN_URL", "").apply();
                    this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
                    this.activity.finish();
                    return Unit.INSTANCE;
            }
        } catch (Throwable undeclared) {
            // Catching Throwable lets checked exceptions from JSONObject.put leave invoke, which
            // declares none. The original object is rethrown, not wrapped.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception (such as JSONException) without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...), since the
        // method never returns normally.
        throw (T) thrown;
    }
}

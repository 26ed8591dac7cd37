/*
 * Function1 callback that reacts to a Boolean value for a LoginFragment2, with variant choosing
 * the action. Variant 0 submits the form when the value is true. Any other variant, when the value
 * is true, starts SignUpActivity through the update launcher of the host LoginActivity. A false
 * value does nothing, and a null value fails Intrinsics.checkNotNull.
 */
package app.dispatch5;

import android.content.Intent;

import com.norvirix.twics.inventorymanager.ui.login.LoginActivity;
import com.norvirix.twics.inventorymanager.ui.login.signup.SignUpActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * ViewModelからの通知を受け取る
 */
public final class LoginLambda extends Lambda implements Function1 {
    public final int variant;
    public final LoginFragment2 fragment;

    public LoginLambda(LoginFragment2 loginFragment2, int i) {
        super(1);
        this.variant = i;
        this.fragment = loginFragment2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Boolean it = (Boolean) obj;
                Intrinsics.checkNotNull(it);
                if (it.booleanValue()) {
                    this.fragment.submitForm();
                    break;
                }
                break;
            default:
                Boolean it2 = (Boolean) obj;
                Intrinsics.checkNotNull(it2);
                if (it2.booleanValue()) {
                    LoginFragmentListener listener = this.fragment.getListener();
                    Intrinsics.checkNotNull(listener);
                    // Requires the fragment's listener to be non-null and to be a LoginActivity.
                    LoginActivity loginActivity = (LoginActivity) listener;
                    Intent intent = new Intent(loginActivity, (Class<?>) SignUpActivity.class);
                    loginActivity.getUpdateLauncher().launch(intent);
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}

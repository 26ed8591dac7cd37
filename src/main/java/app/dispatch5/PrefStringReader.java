/*
 * Function0 that reads one string argument from a LoginFragment, with variant choosing the key: 0
 * reads auth_method, 1 reads login_token, 2 reads login_verify, 3 reads mfa_code, and any other
 * value reads password.
 */
package app.dispatch5;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * フラグメントの引数から文字列を読み出すクラス
 */
public final class PrefStringReader extends Lambda implements Function0 {
    public final int variant;
    public final LoginFragment fragment;

    public PrefStringReader(LoginFragment loginFragment, int i) {
        super(0);
        this.variant = i;
        this.fragment = loginFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // requireArguments throws IllegalStateException when the fragment has no
                // arguments, and getString returns null for a missing key.
                return this.fragment.requireArguments().getString("auth_method");
            case 1:
                return this.fragment.requireArguments().getString("login_token");
            case 2:
                return this.fragment.requireArguments().getString("login_verify");
            case 3:
                return this.fragment.requireArguments().getString("mfa_code");
            default:
                return this.fragment.requireArguments().getString("password");
        }
    }
}

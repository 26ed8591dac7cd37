package app.dispatch5

/**
 * Reads one sign-in parameter from the arguments of the LoginFragment: 0 the auth method, 1 the
 * login token, 2 the SAML login verifier, 3 the MFA code, 4 the password.
 */
class LoginParameterProvider(private val fragment: LoginFragment, private val kind: Int) : () -> String? {

    override fun invoke(): String? {
        val arguments = fragment.arguments ?: return null
        return when (kind) {
            0 -> arguments.getString("auth_method")
            1 -> arguments.getString("login_token")
            2 -> arguments.getString("login_verify")
            3 -> arguments.getString("mfa_code")
            else -> arguments.getString("password")
        }
    }
}

package com.norvirix.twics.inventorymanager.ui.login

import android.content.Context
import android.util.Base64
import java.security.SecureRandom

/**
 * The verifier that ties a SAML sign-in started in the browser to the token that comes back: a
 * fresh random value, sent in the request's state and again with the token.
 */
object CryptUtil {

    @JvmStatic
    fun getLoginVerifier(context: Context): String {
        val bytes = ByteArray(32)
        SecureRandom().nextBytes(bytes)
        return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }
}

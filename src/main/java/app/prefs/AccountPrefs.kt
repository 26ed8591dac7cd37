/*
 * Reads the saved login values through BindingAdapters; each getter returns an empty string
 * instead of null, so callers always get a non-null String.
 */
package app.prefs

import android.content.Context
import app.concurrent.BindingAdapters

object AccountPrefs {

  @JvmStatic
  fun getLoginToken(context: Context): String = BindingAdapters.getSamlUserId(context) ?: ""

  @JvmStatic
  fun getLoginVerify(context: Context): String = BindingAdapters.getSamlToken(context) ?: ""

  @JvmStatic
  fun getEmail(context: Context): String = BindingAdapters.getSavedEmail(context) ?: ""
}

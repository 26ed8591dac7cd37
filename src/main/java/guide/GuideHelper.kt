package guide

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import app.binding.AccountFeature
import app.binding.AccountManager

/**
 * Checks and helpers shared by the screens that show or hide parts by the account's plan.
 */
object GuideHelper {

    /** The optimal inventory level is shown only where the plan includes it. */
    @JvmStatic
    fun isOptimalInventoryLevelEnabled(context: Context, accountManager: AccountManager?): Boolean =
        (accountManager ?: AccountManager(context)).isFunctionAvailable(AccountFeature.OptimalInventoryLevel)

    @JvmStatic
    fun <T : Parcelable> getParcelable(arguments: Bundle?, key: String, clazz: Class<T>): T? =
        if (arguments == null) null else BundleCompat.getParcelable(arguments, key, clazz)
}

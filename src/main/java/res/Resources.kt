/*
 * Looks up colors and drawables by resource id through the application's context, so callers need
 * no Context of their own.
 */
package res

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.norvirix.twics.inventorymanager.InventoryManagerApplication

fun colorOf(colorRes: Int): Int = ContextCompat.getColor(InventoryManagerApplication.appContext, colorRes)

fun Int.drawableOf(): Drawable? = ContextCompat.getDrawable(InventoryManagerApplication.appContext, this)

/*
 * Builds Android typefaces from a family name, a TextStyle and an integer style flag, and serves
 * them through the FontProvider overrides. Both create overrides share the companion's
 * createTypeface, so font behaviour has one source. zza selects one of several static getters by
 * the constructor's type. runAllSuspending lets an UpdateApi update fill a list of clean-up
 * blocks, then drains that list.
 */
package app.font

import android.graphics.Typeface

import com.google.android.gms.internal.measurement.zzmz
import com.google.android.gms.internal.measurement.zznq
import com.google.android.gms.internal.measurement.zzoo
import com.google.android.gms.internal.measurement.zzph

import t2.UpdateApi
import t2.UpdateTransform
import u1.FontProvider
import u1.FontRequest
import u1.FontStyles
import u1.TextStyle

class TypefaceLoader(@JvmField val type: Int) : ConfirmDialogFragment, FontProvider {
    companion object {
        @JvmField
        var cachedInstance: TypefaceLoader? = null

        @JvmStatic
        fun createTypeface(fontFamilyName: String?, textStyle: TextStyle, fontStyle: Int): Typeface {
            // Shortcut: style 0, NORMAL and a null or empty name skip creating any typeface.
            if (FontStyles.isEqual(fontStyle, 0) && textStyle == TextStyle.NORMAL && (fontFamilyName == null || fontFamilyName.isEmpty())) {
                return Typeface.DEFAULT
            }
            // A non-null empty name reaches here only with a non-default style, and it is still
            // passed to Typeface.create.
            val baseFont = if (fontFamilyName == null) Typeface.DEFAULT else Typeface.create(fontFamilyName, Typeface.NORMAL)
            // The weight comes from textStyle, and italic is on only when fontStyle matches 1.
            return Typeface.create(baseFont, textStyle.weight, FontStyles.isEqual(fontStyle, 1))
        }

        // Collects clean-up blocks through the update, then runs each of them and rethrows the first failure.
        @JvmStatic
        @Throws(Throwable::class)
        suspend fun runAllSuspending(loader: TypefaceLoader, suspending: List<*>, api: UpdateApi) {
            val cleanUps = ArrayList<suspend () -> Unit>()
            // The update is expected to add blocks to cleanUps; if it throws, no block runs.
            api.update(UpdateTransform(suspending, cleanUps, null))
            var firstError: Throwable? = null
            // Blocks run in list order, and a failing block does not stop the ones after it.
            for (block in cleanUps) {
                try {
                    block()
                } catch (t: Throwable) {
                    if (firstError == null) {
                        firstError = t
                    } else {
                        // Later failures are attached to the first so none are lost.
                        firstError.addSuppressed(t)
                    }
                }
            }
            if (firstError != null) {
                throw firstError
            }
        }
    }
    /**
     * The requested name is ignored, so every named request yields sans-serif; weight is passed on
     * as the fontStyle flag.
     */
    override fun createNamed(name: FontRequest, style: TextStyle, weight: Int): Typeface {
        return createTypeface("sans-serif", style, weight)
    }
    override fun createDefault(style: TextStyle, weight: Int): Typeface {
        return createTypeface(null, style, weight)
    }
    override fun zza(): Any? {
        // Branches 4 and 5 convert their getter's result to Int; any type outside 0 to 5 falls
        // through to zznq.
        return when (type) {
            0 -> zzmz.zzaz()
            1 -> zzmz.zzao()
            2 -> zzph.zzb()
            3 -> zzoo.zzb()
            4 -> zzmz.zzak().toInt()
            5 -> zzmz.zzad().toInt()
            else -> zznq.zzb()
        }
    }
}

/*
 * Computes a background color with a tint that grows with a distance in pixels. The constructor
 * reads an enable flag, three attribute values and the display density once. blend returns the
 * color unchanged when tinting is disabled or when the opaque color differs from baseAlpha.
 * Otherwise it mixes the color through j.x, may overlay tintColor, and keeps the input alpha.
 */
package app.theme;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;
import com.norvirix.twics.inventorymanager.R;

import q6.j;

/**
 * 距離に応じて背景色に色味を重ねた色を求める。
 *
 * <p>属性から有効フラグと重ねる色を読み取り、距離から tintStrength(0..1) を導出して
 * 背景色に反映する。</p>
 */
public final class TintResolver {
    public final boolean enabled;
    public final int strength;
    public final int tintColor;
    public final int baseAlpha;
    public final float density;

    public TintResolver(Context context) {
        enabled = MaterialAttributes.resolveBoolean(context, R.attr.showAlpha, false);
        strength = j.s(context, R.attr.alpha, 0);
        tintColor = j.s(context, R.attr.alphaColor, 0);
        baseAlpha = j.s(context, R.attr.backgroundAlpha, 0);
        density = context.getResources().getDisplayMetrics().density;
    }

    public int blend(float distancePx, int resolvedBackgroundColor) {
        if (!enabled) return resolvedBackgroundColor;
        if (ColorUtils.setAlphaComponent(resolvedBackgroundColor, 255) != baseAlpha) return resolvedBackgroundColor;

        float tintStrength = 0f;
        if (!(density <= 0f) && !(distancePx <= 0f)) {
            // Example: density 2 and distancePx 2 give log1p(1) ≈ 0.693, so tintStrength ≈ (2 +
            // 3.12) / 100 ≈ 0.051. A zero or negative distance or density leaves it at 0.
            float normalized = (float) Math.log1p(distancePx / density);
            tintStrength = (2.0f + 4.5f * normalized) / 100.0f;
            if (tintStrength > 1.0f) tintStrength = 1.0f;
        }

        int finalAlpha = Color.alpha(resolvedBackgroundColor);
        int alphaedBackgroundColor = ColorUtils.setAlphaComponent(resolvedBackgroundColor, 255);
        int finalColor = j.x(alphaedBackgroundColor, tintStrength, strength);
        // The overlay uses tintColor at alpha ROUND_FACTOR, which evaluates to 5, and is skipped
        // when tintStrength is 0 or tintColor is 0.
        if (tintStrength > 0f && tintColor != 0) {
            finalColor = ColorUtils.compositeColors(ColorUtils.setAlphaComponent(tintColor, ROUND_FACTOR), finalColor);
        }

        return ColorUtils.setAlphaComponent(finalColor, finalAlpha);
    }

    public static final int ROUND_FACTOR = (int) Math.round(5.1000000000000005);
}

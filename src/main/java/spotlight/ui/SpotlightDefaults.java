/*
 * Shared spotlight defaults sit beside mutable per-instance settings: the default duration is one
 * second converted to milliseconds (1000), and the default curve decelerates with factor 2.
 */
package spotlight.ui;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.concurrent.TimeUnit;

public final class SpotlightDefaults {
    public static final long ANIMATION_DURATION = TimeUnit.SECONDS.toMillis(1L);
    public static final DecelerateInterpolator DEFAULT_INTERPOLATOR = new DecelerateInterpolator(2.0F);
    // Overlay colour as ARGB 0x06000000
    public static final int DEFAULT_BACKGROUND_COLOR;
    public SpotlightTarget[] targets;
    public long duration;
    public TimeInterpolator interpolator;
    public int backgroundColor;

    static {
        DEFAULT_BACKGROUND_COLOR = 100663296;
    }
}

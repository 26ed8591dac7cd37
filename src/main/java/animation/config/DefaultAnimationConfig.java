/*
 * Fixed animation settings: a duration of 0 milliseconds, a linear interpolator and a repeat count
 * of 2, the same for every instance.
 */
package animation.config;

import kotlin.jvm.internal.Intrinsics;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;

import java.util.concurrent.TimeUnit;

public final class DefaultAnimationConfig implements AnimationConfig {
    /**
     * TimeUnit.MILLISECONDS.toMillis(0L) is simply 0, and the one static interpolator object is
     * shared by all configs.
     */
    public static final long DEFAULT_DURATION = TimeUnit.MILLISECONDS.toMillis(0L);
    public static final LinearInterpolator DEFAULT_INTERPOLATOR = new LinearInterpolator();
    public final long duration;
    public final TimeInterpolator interpolator;
    public final int repeatCount;

    public DefaultAnimationConfig() {
        LinearInterpolator interpolator = DEFAULT_INTERPOLATOR;
        Intrinsics.checkNotNullParameter(interpolator, "interpolator");
        this.duration = DEFAULT_DURATION;
        this.interpolator = DEFAULT_INTERPOLATOR;
        this.repeatCount = 2;
    }
}

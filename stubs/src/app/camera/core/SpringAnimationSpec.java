// Bridge for a Compose animation-core internal that app/dispatch4/Dispatcher's R8-merged
// VectorizedSpringSpec branch builds (the per-dimension spring animations of
// createSpringAnimations when a visibility threshold is given), over the real Compose classes.
package app.camera.core;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.Animations;
import androidx.compose.animation.core.FloatAnimationSpec;
import androidx.compose.animation.core.FloatSpringSpec;

/** One spring per dimension of the threshold vector, each with that dimension's threshold. */
public final class SpringAnimationSpec implements Animations {
    private final FloatSpringSpec[] springs;

    public SpringAnimationSpec(float dampingRatio, float stiffness, AnimationVector visibilityThreshold) {
        final int size = visibilityThreshold.getSize$animation_core_release();
        springs = new FloatSpringSpec[size];
        for (int i = 0; i < size; i++) {
            springs[i] = new FloatSpringSpec(dampingRatio, stiffness, visibilityThreshold.get$animation_core_release(i));
        }
    }

    @Override
    public FloatAnimationSpec get(int index) {
        return springs[index];
    }
}

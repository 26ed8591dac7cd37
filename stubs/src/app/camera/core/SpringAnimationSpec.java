// Bridge to androidx.compose.animation.core.VectorizedAnimationSpecKt.createSpringAnimations (private, so called through LibraryCalls), whose real Animations every get() forwards to: name kept because the first-commit importer app/dispatch4/Dispatcher (the R8-merged VectorizedSpringSpec branch) names it.
package app.camera.core;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.Animations;
import androidx.compose.animation.core.FloatAnimationSpec;
import app.evaluation.LibraryCalls;

/** The real per-dimension spring animations for a visibility threshold. */
public final class SpringAnimationSpec implements Animations {
    private final Animations animations;

    public SpringAnimationSpec(float dampingRatio, float stiffness, AnimationVector visibilityThreshold) {
        animations = LibraryCalls.callStatic("androidx.compose.animation.core.VectorizedAnimationSpecKt", "createSpringAnimations", visibilityThreshold, dampingRatio, stiffness);
    }

    @Override
    public FloatAnimationSpec get(int index) {
        return animations.get(index);
    }
}

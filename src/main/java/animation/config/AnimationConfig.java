package animation.config;

/**
 * An effect given by its animation settings (duration, interpolator, repeat count), as
 * DefaultAnimationConfig is.
 */
public interface AnimationConfig extends Effect {
}

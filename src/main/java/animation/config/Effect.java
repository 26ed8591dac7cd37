package animation.config;

/**
 * The effect a spotlight target plays around its shape (the app's side of Spotlight's Effect):
 * its settings (duration, interpolator, repeat) are held by the implementing class, e.g.
 * DefaultAnimationConfig, the no-effect default every GuideTargetBuilder target gets.
 */
public interface Effect {
}

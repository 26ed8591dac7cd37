package app.backgesture;

/**
 * Base for back animations built without a target view.
 */
public abstract class BaseBackAnimation extends BackAnimatorBase {
    protected BaseBackAnimation() {
        super(null);
    }
}

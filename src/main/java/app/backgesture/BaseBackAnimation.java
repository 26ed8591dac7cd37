package app.backgesture;

import android.view.View;

/**
 * Base for back animations built on a target view.
 */
public abstract class BaseBackAnimation extends BackAnimatorBase {
    protected BaseBackAnimation(View view) {
        super(view);
    }
}

/*
 * Abstract Drawable that also implements Animatable, so subclasses supply drawing plus start, stop
 * and running checks.
 */
package app.drawable;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class AnimatableDrawable extends Drawable implements Animatable
{
    /**
     * コンストラクタ
     */
    public AnimatableDrawable()
    {
        super();
    }
}

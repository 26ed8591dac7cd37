/*
 * Empty abstract subclass of AnimatableDrawable that adds no members of its own.
 */
package app.drawable;

public abstract class StaticDrawableBase extends AnimatableDrawable {
   }

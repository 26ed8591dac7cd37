// Stand-in for a library internal that a branch of the R8-merged app/dispatch4/Dispatcher uses (material ViewUtils insets of a root view). Only members used.
package app.insets;

/** The system window insets of a view. */
public interface ViewDataBinding {
    int leftInset();

    int topInset();

    int rightInset();
}

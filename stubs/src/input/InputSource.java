// Bridge to androidx.compose.foundation.MutatePriority (each constant carries the real constant of the same name): name kept because the first-commit importer app/dispatch6/ConnectionState (runUserInput, the anchored-draggable branch) names it.
package input;

import androidx.compose.foundation.MutatePriority;

/** Who drives a drag: the real MutatePriority of the same name. */
public enum InputSource {
    Default, UserInput, PreventUserInput;

    public final MutatePriority priority = MutatePriority.valueOf(name());
}

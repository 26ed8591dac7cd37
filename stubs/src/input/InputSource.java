// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/ConnectionState uses (Compose foundation MutatePriority as the anchored-draggable copy passes it).
package input;

/** Who drives a drag: the user or a program. */
public enum InputSource {
    Default, UserInput, PreventUserInput
}

package app.callbacks;

/**
 * Carries the screen that asked for an input and the value it handed over, so that the dialog
 * collecting the input can return it; kind names the screen.
 */
public final class InputHost {
    public final int kind;
    public final Object target;
    public final Object value;

    public InputHost(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }
}

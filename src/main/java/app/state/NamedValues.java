package app.state;

public final class NamedValues {
    /**
     * Both strings start empty rather than null.
     */
    public String label = "";
    public String hint = "";
}

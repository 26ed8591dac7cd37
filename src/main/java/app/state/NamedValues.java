package app.state;

public final class NamedValues {
    /**
     * Both strings start empty rather than null.
     */
    public String label = "";
    public String hint = "";

    /** A reader reply (com.mellerix.scannersdk Connection.getResponse): its result code text. */
    public String code = "";

    /** A reader reply: the text after the code (parameters, or "NOT_SUPPORT..." for an unsupported command). */
    public String body = "";
}

package text;

/**
 * R8 outline the RFID command builders of app/dispatch6/ConnectionState call: a StringBuilder
 * that starts with the text so far, to which the next field is appended.
 */
public final class Builders {

    private Builders() {
    }

    /** A new builder holding start (the text "null" when start is null, as concatenation does). */
    public static StringBuilder of(String start) {
        return new StringBuilder(String.valueOf(start));
    }
}

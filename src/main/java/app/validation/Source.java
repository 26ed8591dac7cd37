package app.validation;

/**
 * One validation message source; an empty or null string means no error.
 */
public interface Source {
    String get();

    /** The name some checks use for the same message ({@link #get()}). */
    default String load() {
        return get();
    }
}

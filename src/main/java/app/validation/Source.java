package app.validation;

/**
 * One validation message source; an empty or null string means no error.
 */
public interface Source {
    String get();
}

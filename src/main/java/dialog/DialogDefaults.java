package dialog;

/**
 * Shared defaults of the search and dialog forms. NO_TEXT is the text of a search condition that has no
 * value yet: app/stocktake3/StocktakeWorkObserver shows its placeholder for it.
 */
public final class DialogDefaults {
    /** The text of a condition without a value (an empty string). */
    public static final String NO_TEXT = "";

    private DialogDefaults() {
    }
}

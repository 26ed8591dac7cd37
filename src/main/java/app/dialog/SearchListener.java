package app.dialog;

/**
 * Host of a search screen: runs the search again after a dialog changed its filter.
 */
public interface SearchListener {
    void onSearch();
}

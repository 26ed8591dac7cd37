package dispatch;

/**
 * Told when the user's hidden attributes have been loaded and saved (the success of the
 * hidden-attributes request that app/dispatch6/SharedPrefs receives as a BillListCallback).
 */
public interface AttributesCallback {
    void onLoaded();
}

/*
 * Callback that receives a changed search query as a string.
 */
package app.barcodescanning;

public interface SearchQueryCallback {
    void onQueryChanged(String str);
}

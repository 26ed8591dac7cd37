/*
 * Serves recent search suggestions: the constructor registers this authority with
 * SearchRecentSuggestionsProvider in DATABASE_MODE_QUERIES, which saves each entered query.
 */
package com.norvirix.twics.inventorymanager.contentprovider;

import android.content.SearchRecentSuggestionsProvider;

public class StockSuggestionProvider extends SearchRecentSuggestionsProvider {
    public StockSuggestionProvider() {
        setupSuggestions("com.norvirix.twics.inventorymanager.contentprovider.StockSuggestionProvider", DATABASE_MODE_QUERIES);
    }
}

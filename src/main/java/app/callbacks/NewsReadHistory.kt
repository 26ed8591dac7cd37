/*
 * Reads and writes the ids of read news articles as one string set in the private news cache
 * preferences; callers get a copy they may change, then save it back.
 */
package app.callbacks

import android.content.Context

/**
 * The news articles already read, kept with the news cache.
 */
object NewsReadHistory {

    /**
     * A missing key gives an empty set.
     */
    @JvmStatic
    fun getReadIds(context: Context): MutableSet<String> = HashSet(
        context.getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_NEWS_CACHE", Context.MODE_PRIVATE)
            .getStringSet("SP_KEY_READ_NEWS", emptySet()) ?: emptySet()
    )

    @JvmStatic
    fun saveReadIds(context: Context, ids: Set<String>) {
        context.getSharedPreferences("SHAREDPREFERENCES_FILE_NAME_FOR_NEWS_CACHE", Context.MODE_PRIVATE)
            .edit()
            .putStringSet("SP_KEY_READ_NEWS", HashSet(ids))
            .apply()
    }
}

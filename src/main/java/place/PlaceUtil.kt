package place

/**
 * Display helpers for places.
 */
object PlaceUtil {

    /** The place as shown to the user; no place (all places) shows as "-". */
    @JvmStatic
    fun getPlaceName(place: String?): String {
        val name = place?.trim()
        return if (name.isNullOrEmpty()) "-" else name
    }
}

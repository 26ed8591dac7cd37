package loadstate

/**
 * What a packing-slip load hands to its result callbacks (app.cysavel.PackingSlipLoadLambda):
 * the view model that takes the loaded slip ([model]), the [context] used for the unit lookups,
 * and whether the save button is enabled once the slip is in ([flag]). [kind] is the callback
 * kind the caller chose.
 */
class PackingSlipLoadState(
    @JvmField val model: Any,
    @JvmField val context: Any,
    @JvmField val flag: Boolean,
    @JvmField val kind: Int,
)

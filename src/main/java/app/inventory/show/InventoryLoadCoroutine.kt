package app.inventory.show

import kotlin.coroutines.Continuation

/**
 * The pairing step of a zipped load: each pair of values of the two flows becomes one
 * kotlin.Pair. Kind 0 keeps the order (first flow, second flow); kind 1 puts the second flow's
 * value first (the variant input screen zips the suggestion with the enabled variant settings and
 * its collector reads the settings as first, the suggestion as second).
 */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun InventoryLoadCoroutine(arity: Int, completion: Continuation<*>?, kind: Int): suspend (Any?, Any?) -> Pair<Any?, Any?> =
    if (kind == 1) {
        { first, second -> Pair(second, first) }
    } else {
        { first, second -> Pair(first, second) }
    }

/*
 * Saves the hidden attributes and then passes the same list to the listener's onSuccess.
 */
package inventory.sync

import com.norvirix.twics.inventorymanager.model.UserHiddenAttribute

internal class SaveHiddenAttributesAction(
    private val listener: BillListCallback
) : Function1<List<UserHiddenAttribute>, Unit> {

    override fun invoke(hiddenAttributes: List<UserHiddenAttribute>) {
        // If saving throws, the listener is never notified.
        UserHiddenAttribute.saveAll(hiddenAttributes)
        listener.onSuccess(hiddenAttributes)
    }
}

package com.norvirix.twics.inventorymanager.ui.inventories.variant.move.input

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.DefaultLifecycleObserver
import app.ui.BaseViewModel
import app.device.AppUtils
import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantSettingItem
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariantItem
import com.norvirix.twics.inventorymanager.model.Stock
import inventory.sync.DataRepository
import inventory.sync.DatabaseRepository
import java.math.BigDecimal
import kotlinx.coroutines.sync.Mutex

class MoveVariantInputViewModel(
    val repository: DataRepository,
    val database: DatabaseRepository
) : BaseViewModel(), DefaultLifecycleObserver {

    @JvmField
    var settingItems: List<InventoryMasterVariantSettingItem>? = null

    @JvmField
    val variantList = MutableLiveData<List<InventoryVariant>>(emptyList())
    /** The source variant loaded for the screen (ApplyVariantStateJob sets it; MoveVariantInputUpdater kind 0 shows it). */
    @JvmField
    val loading = MutableLiveData<InventoryVariant?>()
    @JvmField
    val selectedItems = MutableLiveData<List<InventoryVariantItem>?>()
    @JvmField
    val validationErrors = MutableLiveData<List<String>>()
    @JvmField
    val originalItems = MutableLiveData<List<InventoryVariantItem>?>()

    @JvmField
    val availableQuantity = MutableLiveData(BigDecimal.ZERO)
    @JvmField
    val destinationQuantity = MutableLiveData(BigDecimal.ZERO)
    @JvmField
    val inputQuantity = MutableLiveData(BigDecimal.ZERO)

    @JvmField
    val saveResult = MutableLiveData<Boolean>()

    /** Position (in originalItems) of the item whose value picker is open (ItemClickHandler sets it, MoveVariantInputUpdater kind 7 opens the picker), or null. */
    @JvmField
    val variantSelection = MutableLiveData<Int?>(null)

    val lock: Mutex = Mutex()

    /**
     * Returns the first variant whose items all carry the same values as the original items.
     */
    fun findMatchingVariant(): InventoryVariant? {
        // Returns null whenever nothing is selected, even if variants exist.
        selectedItems.value ?: return null
        return variantList.value?.firstOrNull { variant ->
            val hasMismatch = variant.items?.values?.let { fields ->
                (fields.toList() as Iterable<InventoryVariantItem>).map { field ->
                    originalItems.value
                        ?.firstOrNull { setting -> setting.id == field.id }
                        ?.value == field.value
                }.contains(false)
            } ?: true
            !hasMismatch
        }
    }

    fun getSettingLabel(settingItemId: Long): String? {
        return settingItems
            ?.firstOrNull { setting -> setting.id == settingItemId }
            ?.label
    }

    fun getSettingItemType(settingItemId: Long): InventoryMasterVariantSettingItem.ItemType {
        // The !! throws when settingItems is null or holds no entry with this id.
        return InventoryMasterVariantSettingItem.ItemType.getTypeOf(
            settingItems
                ?.firstOrNull { setting -> setting.id == settingItemId }
                ?.itemType!!
        )
    }

    fun formatQuantity(
        stock: Stock,
        quantity: BigDecimal
    ): String = AppUtils.formatCurrency(quantity) + stock.unit

    fun hasChanges(): Boolean {
        val current = selectedItems.value ?: emptyList()
        val original = originalItems.value ?: emptyList()
        // If ids repeat, associateBy keeps the last item for each id.
        val originalMap = original.associateBy { it.id }

        // An item counts as changed only when its original exists and holds a different value
        val hasValueChanged = current.any {
            val originalItem = originalMap[it.id]
            originalItem != null && it.value != originalItem.value
        }

        // A changed value alone is not enough. The input quantity must also be non-null.
        return hasValueChanged && inputQuantity.value != null
    }

    /**
     * A move needs a loaded variant, a chosen destination and a positive quantity no larger than
     * what the source holds.
     */
    fun isInputValid(): Boolean {
        val quantity = inputQuantity.value ?: return false
        if (loading.value == null || selectedItems.value == null) return false
        val available = availableQuantity.value ?: BigDecimal.ZERO
        return quantity.signum() > 0 && quantity <= available
    }
}

package com.norvirix.twics.inventorymanager.ui.bravifen

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import com.norvirix.twics.inventorymanager.ui.inventories.variant.scan_select.InventoryVariantVelroBexActivity
import app.barcodescanning.BarcodeScanningFragment
import app.weightscale.WeightScaleFragment
import preferences.AppPreferences
import com.norvirix.twics.inventorymanager.data.entity.InventoryMasterVariantSettingItem
import com.norvirix.twics.inventorymanager.data.entity.InventoryVariant
import com.norvirix.twics.inventorymanager.model.Stock
import inventory.sync.DataRepository
import inventory.sync.DatabaseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** The stored variants whose code is [code] (empty when none or no variant table). */
@Suppress("UNCHECKED_CAST")
suspend fun DataRepository.findVariantsByCode(code: String): List<InventoryVariant> =
    (getByCode(code) as Flow<List<InventoryVariant>?>).first() ?: emptyList()

/**
 * The enabled variant setting items of the stock's inventory master; null when the master has no
 * enabled variant setting.
 */
@Suppress("UNCHECKED_CAST")
suspend fun DatabaseRepository.getVariantMasters(stock: Stock): List<InventoryMasterVariantSettingItem>? =
    (observeItem(stock.inventoryMasterId) as Flow<List<InventoryMasterVariantSettingItem>?>).first()

/** Starts the weight-scale service for the device found by the scan and binds to it. */
fun WeightScaleFragment<*>.connectDevice(device: BluetoothDevice, name: String) = onStartService(device, name)

/** The stored variant with the given id, or null. */
@Suppress("UNCHECKED_CAST")
suspend fun DataRepository.findVariantById(id: Long): InventoryVariant? =
    (getById(id) as Flow<InventoryVariant?>).first()

/**
 * Intent of the variant chooser for a scanned code; it answers with EXTRA_INVENTORY_VARIANT_ID and
 * EXTRA_CODE, or RESULT_CANCELED (RESULT_NONE) when nothing was chosen.
 */
fun InventoryVariantVelroBexActivity.Companion.createIntent(context: Context, code: String): Intent =
    Intent(context, InventoryVariantVelroBexActivity::class.java).putExtra("EXTRA_CODE", code)

/** Turns the camera's torch on or off as the light setting says. */
fun BarcodeScanningFragment.applyLightSetting() {
    cameraControl?.enableTorch(AppPreferences.isLightEnabled(requireContext()))
}

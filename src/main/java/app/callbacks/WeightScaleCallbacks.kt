package app.callbacks

import android.os.RemoteException
import android.widget.Toast
import app.device.AppUtils
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.activity.WeightScaleActivity
import com.norvirix.twics.inventorymanager.model.EachBeaconData
import com.norvirix.twics.inventorymanager.model.InventoryTransactionOperation
import com.norvirix.twics.inventorymanager.model.Stock
import com.norvirix.twics.inventorymanager.model.ZaiconDataHistory
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.MonitorNotifier
import org.altbeacon.beacon.RangeNotifier
import org.altbeacon.beacon.Region
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Starts ranging the weight scale region as soon as the device is inside it. */
class WeightScaleRegionCallback(private val activity: WeightScaleActivity) : MonitorNotifier {
    override fun didEnterRegion(region: Region) {}

    override fun didExitRegion(region: Region) {}

    override fun didDetermineStateForRegion(state: Int, region: Region) {
        if (state != MonitorNotifier.INSIDE) return
        try {
            activity.mBeaconManager.startRangingBeaconsInRegion(region)
        } catch (e: RemoteException) {
            // Ranging stays off; the next state change tries again.
            e.message
        }
    }
}

/**
 * Turns ZAICON weight scale readings into stock updates. A beacon's first id names the scale
 * (matched against the stocks' ZAICON id), its second packs temperature and battery level, its
 * third carries the weight in grams. Once every scale of a stock has reported, the stock gets
 * the total weight (and the quantity derived from it), a row in the list and an entry in its
 * history.
 */
class WeightScaleDataCallback(private val activity: WeightScaleActivity) : RangeNotifier {
    override fun didRangeBeaconsInRegion(beacons: MutableCollection<Beacon>?, region: Region?) {
        beacons ?: return
        for (beacon in beacons) {
            handleBeacon(beacon)
        }
    }

    private fun handleBeacon(beacon: Beacon) {
        val zaiconId = beacon.id1.toString().uppercase(Locale.ROOT)
        val stocks = Stock.findMultiByZaiconId(activity, zaiconId)
        if (stocks.isEmpty()) return
        if (stocks.size >= 2) {
            // The reading can't be tied to one stock.
            Toast.makeText(activity, "[" + zaiconId + "]" + activity.getString(R.string.delete_toast), Toast.LENGTH_LONG).show()
            return
        }
        // Bits from index 5 of the 16-bit second id: sign, 6 bits integer, half, 3 bits battery key.
        val bits = Integer.toBinaryString(beacon.id2.toString().toInt()).padStart(16, '0')
        var temperature = bits.substring(6, 12).toInt(2).toDouble()
        if (bits.substring(12, 13).toInt(2) == 1) temperature += 0.5
        if (bits.substring(5, 6).toInt(2) == 1) temperature = -temperature
        val battery = activity.percentOptions[bits.substring(13, 16).toInt(2)] ?: ""
        val weightId = beacon.id3.toString()

        val stock = stocks[0]
        if (!stock.mIsReceiveZaicon) return
        if (!stock.optionalAttribute.containsKey("計測重量[g]")) {
            stock.setOptionalAttribute("計測重量[g]", "0")
        }
        // One slot per ZAICON id listed on the stock; a stock may stand on several scales.
        val slots = activity.beaconMap.getOrPut(stock.commonId) {
            HashMap<String, BigDecimal?>().also { map ->
                for ((name, attribute) in stock.optionalAttribute) {
                    val value = attribute?.value
                    if (name.contains("ZAICON ID") && !value.isNullOrEmpty()) map[value.uppercase(Locale.ROOT)] = null
                }
            }
        }
        if (slots.containsKey(zaiconId)) {
            slots[zaiconId] = BigDecimal(weightId)
        }
        if (slots.values.any { it == null }) return
        val total = slots.values.fold(BigDecimal.ZERO) { sum, w -> sum.add(w) }

        val previous = activity.scaleList.firstOrNull { it.stockCommonId == stock.commonId }?.totalWeight ?: BigDecimal.ZERO
        val quantity = quantityFor(stock, total)
        if (quantity != null) {
            stock.setQuantity(quantity.toString())
        }
        stock.setOptionalAttribute("計測重量[g]", total.toString())
        stock.saveWithInventoryTransaction(activity, InventoryTransactionOperation.initForInventoriesUpdateZAICON(), activity.getString(R.string.delete))
        val upOrDown = if (previous <= total) "up" else "down"
        val time = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date())
        val row = EachBeaconData(time, stock.commonId, zaiconId, stock.title.toString(), total, quantity, temperature.toString(), battery, upOrDown)
        // The stock's previous row makes way for the newest, shown first.
        val last = activity.scaleList.indexOfLast { it.stockCommonId == stock.commonId }
        if (last >= 0) activity.scaleList.removeAt(last)
        activity.scaleList.add(0, row)
        activity.listAdapter.notifyDataSetChanged()
        val history = activity.deviceMap.getOrPut(stock.commonId) { ZaiconDataHistory(ArrayList()) } as ZaiconDataHistory
        history.list?.add(0, row)
    }

    /**
     * Items on the scale from the net weight: whole boxes first, then loose items in what is
     * left beyond one empty box, rounded up from .9. Null without a usable per-item weight.
     */
    private fun quantityFor(stock: Stock, total: BigDecimal): Int? {
        val perItem = stock.findOptionalAttribute("1個あたり重量[g]")
        if (perItem.isNullOrEmpty()) return null
        val itemWeight = AppUtils.parseSignedNumber(perItem) ?: return null
        if (itemWeight.compareTo(BigDecimal.ZERO) == 0) return null
        val boxWeight = WeightScaleActivity.getPositiveDecimalAttribute(stock, "ダンボールのみの重量[g]", BigDecimal.ZERO)
        val perBox = WeightScaleActivity.getPositiveDecimalAttribute(stock, "ひとつのダンボールに入る個数", BigDecimal.ONE)
        val net = total.subtract(WeightScaleActivity.getPositiveDecimalAttribute(stock, "パレット重量[g]", BigDecimal.ZERO)).max(BigDecimal.ZERO)
        val fullBox = itemWeight.multiply(perBox).add(boxWeight)
        val boxes = net.divide(fullBox, 0, RoundingMode.DOWN)
        var rest = net.subtract(fullBox.multiply(boxes))
        rest = if (rest > boxWeight) rest.subtract(boxWeight).divide(itemWeight, 3, RoundingMode.HALF_UP) else BigDecimal.ZERO
        return boxes.multiply(perBox).add(rest).add(BigDecimal("0.1")).setScale(0, RoundingMode.DOWN).toInt()
    }
}

/*
 * Finds weight scale beacons over Bluetooth with the AltBeacon library and lists them. onCreate
 * registers a parser with a fixed beacon layout, attaches a StockListAdapter over scaleList and
 * checks Bluetooth. A missing adapter or Bluetooth being off shows an AlertDialogFragment under
 * its own tag. The beacon manager is bound in onResume and unbound in onPause, so beacon work runs
 * only while the screen is in the foreground. Each bind leads to onBeaconServiceConnect, which
 * clears old notifiers and ranging and then adds WeightScaleRegionCallback and
 * WeightScaleDataCallback; both get this activity and can reach its public scaleList, deviceMap,
 * beaconMap and listAdapter fields. getPositiveDecimalAttribute reads a positive number from a
 * stock attribute, with a fallback.
 */
package com.norvirix.twics.inventorymanager.activity

import android.bluetooth.BluetoothManager
import android.content.Intent
import android.os.Bundle
import android.os.RemoteException
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.adapter.StockListAdapter
import app.callbacks.ItemClickHandler
import app.callbacks.WeightScaleDataCallback
import app.callbacks.WeightScaleRegionCallback
import app.device.AppUtils
import app.dialog.AlertDialogFragment
import app.dialog.ItemActionListener
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.EachBeaconData
import com.norvirix.twics.inventorymanager.model.Stock
import org.altbeacon.beacon.BeaconConsumer
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.BeaconParser
import org.altbeacon.beacon.Region
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap

class WeightScaleActivity : AppCompatActivity(), BeaconConsumer, ItemActionListener,
    AlertDialogFragment.AlertDialogListener {

    // The Bluetooth dialogs' OK is their remove action: close the screen, or open the Bluetooth settings.
    override fun onPositiveButtonClicked() {
        // Each of the two tagged dialogs that is still attached is passed to onItemRemove, and if
        // neither is found nothing happens.
        listOf(cannotUseBluetoothTag, bluetoothOffTag).mapNotNull { supportFragmentManager.findFragmentByTag(it) as DialogFragment? }.forEach { onItemRemove(it) }
    }
    override fun onNegativeButtonClicked() {}
    override fun onCheckBoxValueChanged(isChecked: Boolean) {}

    @JvmField val logTag = "ACMECON"
    private val cannotUseBluetoothTag = "TAG_CANNOT_USE_BLUETOOTH"
    private val bluetoothOffTag = "TAG_BLUETOOTH_IS_OFF"
    /**
     * Keys 0 to 7 map to labels for approximate percentages. A HashMap lookup with any other key
     * returns null.
     */
    @JvmField
    val percentOptions = hashMapOf(
        Pair(0, "9%以下"),
        Pair(1, "10%程度"),
        Pair(2, "25%程度"),
        Pair(3, "40%程度"),
        Pair(4, "55%程度"),
        Pair(5, "70%程度"),
        Pair(6, "85%程度"),
        Pair(7, "100%程度")
    )
    /**
     * Passed to BeaconParser.setBeaconLayout in onCreate, which tells the beacon manager how to
     * parse advertisement bytes.
     */
    private val beaconLayout = "m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"

    @JvmField
    val scaleList = ArrayList<EachBeaconData>()
    lateinit var listAdapter: StockListAdapter

    lateinit var mBeaconManager: BeaconManager
    @JvmField val deviceMap = HashMap<Any, Any>()
    @JvmField
    val beaconMap = HashMap<String, HashMap<String, BigDecimal?>>()
    /**
     * Built with no arguments; onBeaconServiceConnect starts monitoring this region.
     */
    private val region = Region()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        title = getString(R.string.weight_scale)
        setContentView(R.layout.activity_weight_scale)

        // getInstanceForApplication returns one manager for the whole app. That is why
        // onBeaconServiceConnect clears notifiers: without it, notifiers from an earlier bind
        // would stay registered alongside the new ones.
        mBeaconManager = BeaconManager.getInstanceForApplication(this)
        mBeaconManager.beaconParsers.add(BeaconParser(
        ).setBeaconLayout(beaconLayout))

        val itemListView = findViewById<ListView>(R.id.list_view)
        listAdapter = StockListAdapter(this, scaleList)
        itemListView.adapter = listAdapter
        itemListView.onItemClickListener = ItemClickHandler(this,
            0
        )

        // A null adapter means the device has no Bluetooth, and that warning's OK closes the
        // screen. An adapter that is present but off gets a separate warning whose OK opens the
        // system settings.
        val bluetoothAdapter = (getSystemService(BLUETOOTH_SERVICE) as BluetoothManager).adapter
        if (bluetoothAdapter == null) {
            val args = Bundle()
            args.putString(
                "TITLE_KEY",
                getString(R.string.warning_general)
            )
            args.putString(
                "MESSAGE_KEY",
                getString(R.string.warning_cannot_use_bluetooth)
            )
            args.putString(
                "POSITIVE_BUTTON_TEXT_KEY",
                getString(android.R.string.ok)
            )
            AlertDialogFragment().apply { arguments = args }.show(
                supportFragmentManager, cannotUseBluetoothTag
            )
        } else if (!bluetoothAdapter.isEnabled) {
            val args = Bundle()
            args.putString(
                "TITLE_KEY",
                getString(R.string.warning_general)
            )
            args.putString(
                "MESSAGE_KEY",
                getString(R.string.warning_bluetooth_is_off)
            )
            args.putString(
                "POSITIVE_BUTTON_TEXT_KEY",
                getString(android.R.string.ok)
            )
            AlertDialogFragment().apply { arguments = args }.show(
                supportFragmentManager, bluetoothOffTag
            )
        }
    }

    /**
     * Unbinding in onPause, paired with binding in onResume, stops beacon work whenever the screen
     * leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        mBeaconManager.unbind(this)
    }

    override fun onResume() {
        super.onResume()
        mBeaconManager.bind(this)
    }

    /**
     * Dialogs with any other tag are ignored.
     */
    override fun onItemRemove(dialog: DialogFragment) {
        if (dialog.tag == cannotUseBluetoothTag) {
            finish()
        } else if (dialog.tag == bluetoothOffTag) {
            val intent = Intent()
            // This action string opens the system Bluetooth settings screen.
            intent.action = "android.settings.BLUETOOTH_SETTINGS"
            startActivity(intent)
        }
    }

    override fun onItemOpen(dialog: DialogFragment) {
    }

    override fun onBeaconServiceConnect() {
        mBeaconManager.removeAllMonitorNotifiers()
        mBeaconManager.removeAllRangeNotifiers()
        // Ranging is stopped for every region left from an earlier connection, so only the
        // notifiers added below receive results.
        val regionsToRemove = mBeaconManager.rangedRegions
        for (region in regionsToRemove) {
            mBeaconManager.stopRangingBeaconsInRegion(region)
        }
        mBeaconManager.addMonitorNotifier(WeightScaleRegionCallback(this))
        // A RemoteException is only printed; the range notifier below is still added.
        try {
            mBeaconManager.startMonitoringBeaconsInRegion(region)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
        mBeaconManager.addRangeNotifier(WeightScaleDataCallback(this))
    }

    companion object {

        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun getPositiveDecimalAttribute(stock: Stock, attrName: String, default: BigDecimal): BigDecimal {
            if (stock.findOptionalAttribute(attrName) == null) {
                return default
            }
            val value = AppUtils.parseSignedNumber(
                stock.findOptionalAttribute(attrName)
            ) ?: return default
            return if (value > BigDecimal.ZERO) value else default
        }
    }
}

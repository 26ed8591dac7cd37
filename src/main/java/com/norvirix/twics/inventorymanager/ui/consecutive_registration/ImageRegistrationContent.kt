package com.norvirix.twics.inventorymanager.ui.consecutive_registration

import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.barcodescanning.BarcodeScanningFragment
import app.barcodescanning.BarcodeScanningFragmentFactory
import app.dispatch5.TagListFragment
import app.scan.ScanMethod
import app.summary.BarcodeScanListener
import scanview.setupScannerView
import com.norvirix.twics.inventorymanager.R
import com.norvirix.twics.inventorymanager.model.Stock
import ui.consecutive_registration.callbacks.ScanActionLambda

/**
 * The screen of [ConsecutiveRegistrationScanActivity] (the argument carries nothing): a top bar
 * that closes the screen or opens the scan settings, the camera frame while the camera runs with
 * the camera scan method, the RFID reader's tag list with the RFID scan method, and the codes
 * registered so far with their titles.
 */
@Composable
fun ImageRegistrationContent(unit: Unit) {
    val activity = LocalContext.current as ConsecutiveRegistrationScanActivity
    val viewModel = activity.getViewModel() as ConsecutiveRegistrationScanViewModel
    val registered = remember { mutableStateOf(viewModel.commonIds.value ?: emptyMap()) }
    DisposableEffect(viewModel) {
        val observer = Observer<Map<String, Stock>> { registered.value = it ?: emptyMap() }
        viewModel.commonIds.observe(activity, observer)
        onDispose { viewModel.commonIds.removeObserver(observer) }
    }
    val cameraActive by activity.cameraActive
    val scannerMode = remember { mutableStateOf(viewModel.scannerMode.value) }
    DisposableEffect(viewModel) {
        val observer = Observer<ScanMethod> { scannerMode.value = it }
        viewModel.scannerMode.observe(activity, observer)
        onDispose { viewModel.scannerMode.removeObserver(observer) }
    }
    Column(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
            // ScanActionLambda kind 3 closes the screen; kind 4 opens the scan settings.
            TextButton(onClick = { ScanActionLambda(activity, 3).invoke() }) {
                Text(stringResource(R.string.close))
            }
            Text(
                text = stringResource(R.string.consecutive_registration_overlay_content_title),
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.weight(1f).padding(top = 12.dp)
            )
            TextButton(onClick = { ScanActionLambda(activity, 4).invoke() }) {
                Text(stringResource(R.string.settings))
            }
        }
        if (cameraActive && viewModel.scannerMode.value == ScanMethod.CAMERA) {
            AndroidView(
                factory = { context ->
                    FrameLayout(context).apply { id = View.generateViewId() }
                },
                update = { frame -> activity.showCameraIn(frame) },
                modifier = Modifier.fillMaxWidth().height(280.dp)
            )
        }
        // The RFID reader's tag list (its reader panel), as FragmentContainerFactory kinds 5 and 6
        // add it: each tag read comes to the screen as a code (TagFilter.accept2).
        if (scannerMode.value == ScanMethod.UHF_RFID) {
            AndroidView(
                factory = { context ->
                    FrameLayout(context).apply { id = View.generateViewId() }
                },
                update = { frame -> activity.showTagListIn(frame) },
                modifier = Modifier.fillMaxWidth()
            )
        }
        // The external reader's or a handheld terminal's panel (scanview.setupScannerView): its codes
        // come to the screen as scanned codes (accept; the terminals' through StringAction). Built
        // anew for each reader (key), so a changed reader shows its own panel.
        val reader = scannerMode.value
        if (reader == ScanMethod.EXTERNAL_SCANNER || reader == ScanMethod.BHT || reader == ScanMethod.FENDELIN) key(reader) {
            AndroidView(
                factory = { context ->
                    FrameLayout(context).also { frame ->
                        activity.setupScannerView(reader, frame, BarcodeScanListener { activity.accept(it) },
                            { app.dialog.BarcodeHelpDialog().R0(activity.supportFragmentManager, "I8.d") }, false)
                    }
                },
                modifier = Modifier.fillMaxWidth()
            )
        }
        // Saves every listed stock in the view model's scope (SaveStocksCoroutine), as the save
        // action does (ui/consecutive_registration/callbacks/ViewModelActionLambda).
        TextButton(
            onClick = {
                @Suppress("UNCHECKED_CAST")
                val save = ui.consecutive_registration.callbacks.SaveStocksCoroutine(viewModel, null)
                    as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                viewModel.viewModelScope.launch(block = save)
            },
            enabled = registered.value.isNotEmpty()
        ) {
            Text(stringResource(R.string.consecutive_registration_save))
        }
        LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
            items(registered.value.values.toList()) { stock ->
                Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                    Text(text = stock.title ?: "", style = MaterialTheme.typography.bodyLarge)
                    Text(text = stock.code ?: "", style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}

/** Puts the camera scanner fragment into [frame] unless it is already shown there. */
internal fun ConsecutiveRegistrationScanActivity.showCameraIn(frame: FrameLayout) =
    showFragmentIn(frame, BarcodeScanningFragment::class.java.simpleName) { BarcodeScanningFragmentFactory.newInstance(false, false) }

/** Puts the RFID tag list into [frame] unless it is already shown there (tag "M8.z", as FragmentContainerFactory adds it). */
internal fun ConsecutiveRegistrationScanActivity.showTagListIn(frame: FrameLayout) =
    showFragmentIn(frame, "M8.z") { TagListFragment.newInstance(false, false) }

/**
 * Adds the fragment that [create] makes to [frame] under [tag] unless the tag's fragment is already
 * there. One that an earlier frame held (a frame made anew, as on a turned screen) is taken away first.
 */
private fun ConsecutiveRegistrationScanActivity.showFragmentIn(frame: FrameLayout, tag: String, create: () -> Fragment) {
    val shown = supportFragmentManager.findFragmentByTag(tag)
    if (shown?.id != frame.id && !isFinishing) {
        supportFragmentManager.beginTransaction().apply { if (shown != null) remove(shown) }
            .add(frame.id, create(), tag)
            .commitAllowingStateLoss()
    }
}

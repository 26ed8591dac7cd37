package com.norvirix.twics.inventorymanager.ui.inventories.add_cysavel_and_receive

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

/** Opens the screen of [intent]; without an intent (no stock chosen) nothing is opened. */
internal fun ActivityResultLauncher<Intent>.launch(intent: Intent?) {
    if (intent != null) launch(intent)
}

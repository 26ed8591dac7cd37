package com.norvirix.twics.inventorymanager.ui.inventories.show

import android.graphics.Bitmap
import androidx.lifecycle.a0_2
import androidx.lifecycle.s_2
import hd.BaseViewModel

/**
 * 商品画像の表示のViewModel
 */
class InventoryShowImageViewViewModel : BaseViewModel(), s_2 {

    /**
     * 画像のBitmap
     */
    val bitmap = a0_2<Bitmap?>(null)
}

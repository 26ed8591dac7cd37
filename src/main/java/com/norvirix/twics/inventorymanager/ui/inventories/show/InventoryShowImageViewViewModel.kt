package com.norvirix.twics.inventorymanager.ui.inventories.show

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver
import app.ui.BaseViewModel
/**
 * 商品画像の表示のViewModel
 */
class InventoryShowImageViewViewModel : BaseViewModel(), LifecycleObserver {

    /**
     * 画像のBitmap
     */
    val bitmap = MutableLiveData<Bitmap?>(null)
}

package com.norvirix.twics.inventorymanager.ui.imagerecognition

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver
import app.ui.BaseViewModel
import com.google.mlkit.vision.text.TextRecognizer
import app.text.TextSymbolEntity

class ImageRecognitionMlViewModel(recognizer: TextRecognizer) :
    BaseViewModel(), LifecycleObserver {
    /* Taps the layout binding's click listeners report (app/databinding, one listener each). */
    @JvmField
    val flagClickEvent = app.billing.FlagLiveData<Boolean>()
    @JvmField
    val triggerClickEvent = app.billing.FlagLiveData<Boolean>()

    val recognizer: TextRecognizer = recognizer
    val recognitionResult = MutableLiveData<app.text.TextResultBuilder>()

    /** Whether a recognition runs (set before the recognizer starts, cleared when its result comes). */
    @JvmField
    val isRecognizing = MutableLiveData<Boolean?>(false)

    /** The text the recognizer found in the last image (its success callback, app/lambdas/SwitchLambda kind 25, posts it). */
    @JvmField
    val recognizedText = MutableLiveData<Any?>()
    @JvmField
    /** The image to recognize: the gallery pick or the taken photo (app/ui/injection/ImageRecognitionUriListener). */
    val attributesLoaded = MutableLiveData<android.net.Uri?>()
    val selectedItem = MutableLiveData<TextSymbolEntity>()
    val isProcessing: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)
    val isCompleted: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(false)
    @JvmField
    val attributeValues: HashMap<String?, String?> = HashMap<String?, String?>()
    @JvmField
    val columnValues: HashMap<String?, String?> = HashMap<String?, String?>()

    /**
     * The recognizer is closed when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        recognizer.close()
    }

    companion object {
        @JvmStatic
        fun removeEntriesWithValue(value: String, map: HashMap<String?, String?>) {
            val iterator = map.entries.iterator()

            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (value == entry.value) {
                    iterator.remove()
                }
            }
        }
    }
}

package imagecallbacks

import android.view.GestureDetector
import android.view.MotionEvent
import com.norvirix.twics.inventorymanager.ui.imagerecognition.ImageRecognitionMlActivity
import com.norvirix.twics.inventorymanager.ui.imagerecognition.ImageRecognitionMlViewModel

/**
 * Taps on the recognition overlay of [ImageRecognitionMlActivity] (kind 0, the only one used): a
 * confirmed single tap on a recognised text selects it, which opens the field picker; a tap
 * outside every text box selects nothing.
 */
class GestureListener(private val activity: ImageRecognitionMlActivity, private val kind: Int) :
    GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        val symbol = activity.binding.annotationCanvas.findSymbolAt(e.x, e.y) ?: return false
        (activity.getViewModel() as ImageRecognitionMlViewModel).selectedItem.value = symbol
        return true
    }
}

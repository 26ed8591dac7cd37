/*
 * Holds the views of the image recognition screen: a photo view overlaid by an annotation canvas,
 * side panels, status texts and the toolbar, plus the ImageRecognitionMlViewModel variable.
 * Several fields and getOverlay are second names for the same view objects. Code that reads
 * zoomView, imageView or the overlay therefore reaches the single OcrImageView passed in.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.ui.imagerecognition.ImageRecognitionMlViewModel;
import com.norvirix.twics.inventorymanager.view.BlinkingTextView;
import com.norvirix.twics.inventorymanager.view.ImageRecognitionAnnotationCanvas;
import com.norvirix.twics.inventorymanager.view.OcrImageView;

public abstract class OcrAnnotationBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Stays null until assigned from outside, because the constructor never sets it.
   */
  public ImageRecognitionMlViewModel viewModel;

  public final ImageRecognitionAnnotationCanvas annotationCanvas;

  public final OcrImageView ocrImage;

  public final RelativeLayout container;

  public final TextView statusText;

  public final LinearLayout leftPanel;

  public final BlinkingTextView statusBadge;

  public final MaterialToolbar toolbar;

  public final LinearLayout rightPanel;

  /** The same views under the names the screen's posted steps read (app/ui/dispatch/DispatchRunnable kind 19, app/ui/injection/ImageRecognitionMlLambda): the photo view, the blinking status badge and the frame that holds the photo. */
  public final OcrImageView zoomView;
  public final OcrImageView imageView;
  public final BlinkingTextView loadingLayout;
  public final RelativeLayout previewContainer;


  public OcrAnnotationBinding(Object _bindingComponent, View _root,
      OcrImageView ocrImage, ImageRecognitionAnnotationCanvas annotationCanvas,
      RelativeLayout container, TextView statusText, LinearLayout leftPanel,
      LinearLayout rightPanel, BlinkingTextView statusBadge, MaterialToolbar toolbar) {
    // One slot is reserved for an observed field.
    super(_bindingComponent, _root, 1);
    this.ocrImage = ocrImage;
    this.annotationCanvas = annotationCanvas;
    this.container = container;
    this.statusText = statusText;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.statusBadge = statusBadge;
    this.toolbar = toolbar;
    // Both names point at the same object, so a change made through either is seen through the
    // other.
    this.zoomView = ocrImage;
    this.imageView = ocrImage;
    this.loadingLayout = statusBadge;
    this.previewContainer = container;
  }

  /** The photo view the recognised texts are drawn over (read as binding.overlay). */
  public OcrImageView getOverlay() {
    // Same object as zoomView and imageView.
    return ocrImage;
  }
}

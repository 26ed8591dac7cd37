package app.databinding;

import android.view.View;

import com.ortiz.touchview.TouchImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding with no variables. It only exposes the zoomable image view.
 */
public abstract class ImageViewerBinding extends ViewDataBinding {
    /** The static R8 kept the inflate sites' class-initialisation read of (app/ui/listeners/MixedItemAdapter reads it before inflating). */
    public static final int INIT_FLAG = 0;
  public static final int DEFAULT_FLAG = 0;

  public final TouchImageView imageView;
  /** The zoomable image (= imageView), as RecyclerTouchListener names it. */
  public final TouchImageView zoomImage;

  public ImageViewerBinding(Object _bindingComponent, View _root, TouchImageView imageView) {
    // The 0 goes to the base constructor as this binding's first argument.
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.zoomImage = imageView;
  }
}

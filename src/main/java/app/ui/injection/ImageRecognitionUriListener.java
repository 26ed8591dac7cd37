/*
 * Receives activity results for the image-recognition screen and records a photo Uri in the view
 * model's attributesLoaded: kind 0 stores the Uri it is given, and any other kind stores the
 * activity's own photoUri.
 */
package app.ui.injection;

import android.net.Uri;

import results.ResultCallback;

import com.norvirix.twics.inventorymanager.ui.imagerecognition.ImageRecognitionMlActivity;
import com.norvirix.twics.inventorymanager.ui.imagerecognition.ImageRecognitionMlViewModel;

public final class ImageRecognitionUriListener<T> implements ResultCallback<T> {
    public final int kind;
    public final ImageRecognitionMlActivity activity;

    public ImageRecognitionUriListener(ImageRecognitionMlActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        ImageRecognitionMlActivity target = this.activity;
        switch (kind) {
            case 0:
                {
                    // Any Uri, null included, is stored as given.
                    Uri uri = (Uri) obj;
                    int i = ImageRecognitionMlActivity.DEFAULT_CODE;
                    ((ImageRecognitionMlViewModel) target.getViewModel()).attributesLoaded.setValue(uri);
                    return;
                }
            default:
                {
                    // Here the result is a Boolean; only true stores photoUri, and false leaves
                    // attributesLoaded as it was.
                    Boolean granted = (Boolean) obj;
                    int i = ImageRecognitionMlActivity.DEFAULT_CODE;
                    if (granted) {
                        ((ImageRecognitionMlViewModel) target.getViewModel()).attributesLoaded.setValue(target.photoUri);
                    }
                    return;
                }
        }
    }
}

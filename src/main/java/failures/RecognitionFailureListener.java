package failures;

import com.google.android.gms.tasks.OnFailureListener;
import com.norvirix.twics.inventorymanager.ui.imagerecognition.ImageRecognitionMlViewModel;

/**
 * Failure listener of the photo text recognition (app/ui/injection/ImageRecognitionMlLambda kind 0
 * adds it with kind 23): the processing state ends and the error goes to the view model's error
 * handling, as the success path (app/lambdas/SwitchLambda kind 25) ends it with a result.
 */
public final class RecognitionFailureListener implements OnFailureListener {
    public final Object viewModel;
    public final int kind;

    public RecognitionFailureListener(Object viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        ImageRecognitionMlViewModel model = (ImageRecognitionMlViewModel) this.viewModel;
        model.isProcessing().setValue(Boolean.FALSE);
        model.handleError(e);
    }
}

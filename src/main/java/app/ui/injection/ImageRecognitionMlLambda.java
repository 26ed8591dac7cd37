/*
 * Handles the image-recognition screen's callbacks in one function object, with kind choosing the
 * behaviour. Kind 0 opens a picked image, decodes a reduced bitmap, applies its EXIF rotation,
 * clears earlier results, shows it and starts text recognition, whose results reach a SwitchLambda
 * on the main executor. Kind 1 draws a recognition result, kind 2 opens a dialog of attribute
 * names, kind 3 takes a picture once permitted, and other kinds return the filled origin stock as
 * the activity result. Every branch returns Unit; any throwable escapes unchanged.
 */
package app.ui.injection;

import android.media.ExifInterface;

import kotlin.Pair;
import kotlin.Unit;

import app.databinding.OcrAnnotationBinding;

import android.graphics.BitmapFactory;



import app.listeners.SuccessListenerAdapter;

import kotlin.jvm.functions.Function1;

import failures.RecognitionFailureListener;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.SystemClock;

import app.text.TextResultBuilder;
import app.text.TextSymbolEntity;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.google.android.gms.internal.mlkit_vision_common.ImageLogging;
import com.google.android.gms.internal.mlkit_vision_common.VisionLoggerProvider;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.ui.imagerecognition.ImageRecognitionMlActivity;
import com.norvirix.twics.inventorymanager.ui.imagerecognition.ImageRecognitionMlViewModel;
import com.norvirix.twics.inventorymanager.view.ImageRecognitionAnnotationCanvas;

import app.dispatch5.ListDialogFragment;

import com.google.mlkit.vision.common.InputImage;

import app.lambdas.SwitchLambda;

import app.text.TextRecognizerClient;

import androidx.core.content.ContextCompat;
import com.google.android.gms.tasks.Task;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Extends Kotlin's Lambda so the instance can be passed wherever a one-argument Kotlin function is
 * expected; one class serves several callbacks, told apart by kind.
 */
public final class ImageRecognitionMlLambda extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * 0 to 3 each select their own branch; any other value runs the result-returning default
     * branch.
     */
    public final int kind;
    /**
     * The screen whose binding, view model and intent the branches read; if its binding is still
     * null, Kotlin's uninitialized-property exception is thrown.
     */
    public final ImageRecognitionMlActivity activity;

    public ImageRecognitionMlLambda(ImageRecognitionMlActivity activity, int kind) {
        // The arity passed to Lambda is 1, matching the single argument invoke takes.
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // rotation stays 0 unless the EXIF orientation is 3, 6 or 8, and originStock stays
            // null unless the intent extra is a Stock.
            int rotation = 0;
            Stock originStock = null;
            Unit unit = Unit.INSTANCE;
            ImageRecognitionMlActivity activity = this.activity;
            switch (kind) {
                case 0:
                    {
                        Uri uri = (Uri) obj;
                        OcrAnnotationBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The preview container's width, capped at 1200 pixels, serves as both
                        // target width and height: a 1080-pixel container asks for 1080 by 1080, a
                        // 1600-pixel one for 1200 by 1200.
                        int width = binding.previewContainer.getWidth();
                        if (width > 1200) {
                            width = 1200;
                        }
                        Bitmap.Config defaultFormat = Bitmap.Config.ARGB_8888;
                        ParcelFileDescriptor descriptor = activity.getContentResolver().openFileDescriptor(uri, "r");
                        Bitmap bitmap;
                        try {
                            FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
                            bitmap = decodeSampledBitmap(fileDescriptor, width, width);
                            // Orientation 3 rotates by 180, 6 by 90 and 8 by 270 degrees; a
                            // missing tag reads as 1, and that and every other value leave the
                            // bitmap unrotated.
                            int orientation = new ExifInterface(fileDescriptor).getAttributeInt("Orientation", 1);
                            if (orientation != 3) {
                                if (orientation != 6) {
                                    if (orientation == 8) {
                                        rotation = 270;
                                    }
                                } else {
                                    rotation = 90;
                                }
                            } else {
                                rotation = 180;
                            }
                            // The rotated copy replaces the decoded bitmap and the original is
                            // recycled right after; a null bitmap skips rotation entirely.
                            if (rotation != 0 && bitmap != null) {
                                Matrix matrix = new Matrix();
                                matrix.postRotate(rotation);
                                Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                                        bitmap.getHeight(), matrix, true);
                                bitmap.recycle();
                                bitmap = rotated;
                            }
                        } catch (Throwable e) {
                            if (descriptor != null) {
                                try {
                                    descriptor.close();
                                } catch (Throwable closeError) {
                                    e.addSuppressed(closeError);
                                }
                            }
                            throw e;
                        }
                        descriptor.close();
                        // A bitmap that could not be decoded posts null to attributesLoaded and
                        // starts no recognition.
                        if (bitmap == null) {
                            ((ImageRecognitionMlViewModel) activity.getViewModel()).attributesLoaded.postValue(null);
                        } else {
                            OcrAnnotationBinding binding1 = activity.binding;
                            if (binding1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Detected and selected texts, and the attribute and column values
                            // collected for an earlier image, are cleared before the new image is
                            // shown so that they cannot carry over to it.
                            ImageRecognitionAnnotationCanvas canvas = binding1.annotationCanvas;
                            canvas.setDetectedTexts(null);
                            canvas.selectedTexts.clear();
                            OcrAnnotationBinding binding2 = activity.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding2.annotationCanvas.invalidate();
                            ImageRecognitionMlViewModel viewModel = (ImageRecognitionMlViewModel) activity.getViewModel();
                            viewModel.attributeValues.clear();
                            viewModel.columnValues.clear();
                            OcrAnnotationBinding binding3 = activity.binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding3.imageView.setImage(ImageSource.bitmap(bitmap));
                            OcrAnnotationBinding binding4 = activity.binding;
                            if (binding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // A status text is shown and its blinking animation started before
                            // recognition begins.
                            binding4.loadingLayout.setText(2131887325);
                            OcrAnnotationBinding binding5 = activity.binding;
                            if (binding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ValueAnimator valueAnimator = binding5.loadingLayout.blinkingAnimation;
                            if (valueAnimator == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("blinkingAnimation");
                                throw null;
                            }
                            valueAnimator.start();
                            ImageRecognitionMlViewModel viewModel1 = (ImageRecognitionMlViewModel) activity.getViewModel();
                            InputImage input;
                            try {
                                // Keeps the IOException handler below valid for the compiler
                                if (false) {
                                    throw (IOException) null;
                                }
                                // The time is taken before the InputImage is built and logged
                                // together with the bitmap's height, width and allocation size;
                                // rotation 0 is passed because the bitmap was already rotated
                                // above.
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                input = InputImage.fromBitmap(bitmap, 0);
                                int height = bitmap.getHeight();
                                int bitmapWidth = bitmap.getWidth();
                                int allocationByteCount = bitmap.getAllocationByteCount();
                                ImageLogging.logInputImage(VisionLoggerProvider.getLogger("vision-common"), -1, 1,
                                        elapsedRealtime, height, bitmapWidth, allocationByteCount, 0);
                            } catch (IOException e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                                return unit;
                            }
                            // isRecognizing is posted true before the task starts; successes run
                            // on the activity's main executor through SuccessListenerAdapter and
                            // SwitchLambda, both given kind 25, while failures go to
                            // RecognitionFailureListener with kind 23.
                            viewModel1.isRecognizing.postValue(Boolean.TRUE);
                            Task task = viewModel1.getRecognizer().process(input);
                            SwitchLambda resultHandler = new SwitchLambda(viewModel1, 25);
                            SuccessListenerAdapter successListener = new SuccessListenerAdapter(resultHandler, 25);
                            // The getClass() call only throws if process returned null.
                            task.getClass();
                            task.addOnSuccessListener(ContextCompat.getMainExecutor(activity), successListener);
                            task.addOnFailureListener(new RecognitionFailureListener(viewModel1, 23));
                        }
                        return unit;
                    }
                case 1:
                    {
                        // An empty line list means nothing was read, so another message is shown
                        // and the canvas drops any detected and selected texts, while a non-empty
                        // result is handed to the canvas to draw.
                        TextResultBuilder it1 = (TextResultBuilder) obj;
                        if (Collections.unmodifiableList(it1.lines).isEmpty()) {
                            OcrAnnotationBinding binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.loadingLayout.setText(2131887299);
                            OcrAnnotationBinding binding1 = activity.binding;
                            if (binding1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ValueAnimator valueAnimator = binding1.loadingLayout.blinkingAnimation;
                            if (valueAnimator == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("blinkingAnimation");
                                throw null;
                            }
                            valueAnimator.start();
                            OcrAnnotationBinding binding2 = activity.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ImageRecognitionAnnotationCanvas canvas = binding2.annotationCanvas;
                            canvas.setDetectedTexts(null);
                            canvas.selectedTexts.clear();
                        } else {
                            OcrAnnotationBinding binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.loadingLayout.setText(2131887354);
                            OcrAnnotationBinding binding1 = activity.binding;
                            if (binding1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ValueAnimator valueAnimator = binding1.loadingLayout.blinkingAnimation;
                            if (valueAnimator == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("blinkingAnimation");
                                throw null;
                            }
                            valueAnimator.start();
                            OcrAnnotationBinding binding2 = activity.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding2.annotationCanvas.setDetectedTexts(it1);
                        }
                        OcrAnnotationBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Both outcomes end with invalidate so the canvas redraws with its new
                        // state.
                        binding.annotationCanvas.invalidate();
                        return unit;
                    }
                case 2:
                    {
                        // The tapped symbol is not read; the dialog lists the first value of every
                        // attribute item, with title and message taken from string resources.
                        TextSymbolEntity it2 = (TextSymbolEntity) obj;
                        int i2 = ImageRecognitionMlActivity.DEFAULT_CODE;
                        String string = activity.getString(2131886743);
                        String string2 = activity.getString(2131887187);
                        ArrayList attributeItems = activity.getAttributeItems();
                        // Sized to the item count so filling it needs no growth.
                        ArrayList itemValues = new ArrayList<>(attributeItems.size());
                        for (Pair item : (ArrayList<Pair>) attributeItems) {
                            itemValues.add((String) item.getFirst());
                        }
                        // The array holds one entry per attribute item, in the same order, and the
                        // dialog is shown under the fragment tag M8.n.
                        ListDialogFragment.newInstance(string, string2, (String[]) itemValues.toArray(new String[0]))
                                .showDialog(activity.obtainFragmentManager(), "M8.n");
                        return unit;
                    }
                case 3:
                    {
                        // A denied permission does nothing, and a null Boolean throws on unboxing;
                        // when granted, the picture is taken first and isProcessing is posted
                        // false afterwards.
                        Boolean granted = (Boolean) obj;
                        if (granted) {
                            int i2 = ImageRecognitionMlActivity.DEFAULT_CODE;
                            activity.takePicture();
                            ((ImageRecognitionMlViewModel) activity.getViewModel()).isProcessing().postValue(Boolean.FALSE);
                        }
                        return unit;
                    }
                default:
                    {
                        // Only a granted result together with a Stock extra finishes the screen;
                        // otherwise the activity stays open and no result is set.
                        Boolean granted1 = (Boolean) obj;
                        if (granted1) {
                            Serializable extra = activity.getIntent().getSerializableExtra("ARG_ORIGIN_STOCK");
                            if (extra instanceof Stock) {
                                originStock = (Stock) extra;
                            }
                            if (originStock != null) {
                                // attributeValues is applied first through setPropertyWithMap,
                                // then each columnValues entry is stored as an optional attribute
                                // under its own key.
                                originStock.setPropertyWithMap(((ImageRecognitionMlViewModel) activity.getViewModel()).attributeValues);
                                for (Map.Entry elem : (Set<Map.Entry>) (Set) ((ImageRecognitionMlViewModel) activity.getViewModel()).columnValues
                                        .entrySet()) {
                                    originStock.setOptionalAttribute((String) elem.getKey(), (String) elem.getValue());
                                }
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("RECOGNIZED_STOCK", originStock);
                                // The photo Uri is attributesLoaded's current value, which
                                // ImageRecognitionUriListener sets and kind 0 may post as null.
                                bundle.putParcelable("PHOTO_URI",
                                        (Parcelable) ((ImageRecognitionMlViewModel) activity.getViewModel()).attributesLoaded.getValue());
                                Intent intent = new Intent();
                                intent.putExtras(bundle);
                                // -1 is Activity.RESULT_OK, so the caller receives the stock and
                                // photo Uri in the result intent.
                                activity.setResult(-1, intent);
                                activity.finish();
                            }
                        }
                        return unit;
                    }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked I/O exceptions without declaring them on invoke.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Decodes the picture sampled down by powers of two until it is no larger than twice the
     * requested size, so a large photo is not decoded at full resolution.
     */
    private static Bitmap decodeSampledBitmap(FileDescriptor fileDescriptor, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only measures: with inJustDecodeBounds set it returns no bitmap and
        // fills outWidth and outHeight.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
        int sampleSize = 1;
        // Example: a 4000 by 3000 photo with 1080 requested doubles once, since 2000 and 1500 are
        // both at least 1080, then stops because 4000 / 4 = 1000 is below it, so sampleSize is 2
        // and about 2000 by 1500 pixels are decoded.
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        // The second pass decodes the pixels at the chosen power-of-two sample size.
        options.inSampleSize = sampleSize;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
    }
}

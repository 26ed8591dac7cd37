/*
 * Lets the user pick or photograph an image, runs Google Cloud Vision text detection on it, and
 * lets them assign detected paragraphs to inventory columns. The scaled image is shown in
 * imageView and sent from an AsyncTask, and the returned paragraphs go to annotationCanvas, which
 * redraws them using the scale and center imageView reports on each draw. Tapping inside a
 * paragraph's box stores it in selectedAnnotation and opens the field dialog. The chosen column
 * then gets that text in fieldValues and a label on the canvas, and submit returns fieldValues
 * inside a Stock.
 */
package com.norvirix.twics.inventorymanager.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.crashlytics.android.Crashlytics;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.apache.ApacheHttpTransport;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.GenericJson;
import com.google.api.services.vision.v1.Vision;
import com.google.api.services.vision.v1.VisionRequest;
import com.google.api.services.vision.v1.VisionRequestInitializer;
import com.google.api.services.vision.v1.model.AnnotateImageRequest;
import com.google.api.services.vision.v1.model.AnnotateImageResponse;
import com.google.api.services.vision.v1.model.BatchAnnotateImagesRequest;
import com.google.api.services.vision.v1.model.BatchAnnotateImagesResponse;
import com.google.api.services.vision.v1.model.Block;
import com.google.api.services.vision.v1.model.DetectedLanguage;
import com.google.api.services.vision.v1.model.Feature;
import com.google.api.services.vision.v1.model.Image;
import com.google.api.services.vision.v1.model.ImageContext;
import com.google.api.services.vision.v1.model.Page;
import com.google.api.services.vision.v1.model.Paragraph;
import com.google.api.services.vision.v1.model.Symbol;
import com.google.api.services.vision.v1.model.TextAnnotation;
import com.google.api.services.vision.v1.model.Vertex;
import com.google.api.services.vision.v1.model.Word;
import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.contentprovider.InventoryContract;
import com.norvirix.twics.inventorymanager.fragment.InventoryFieldDialogFragment;
import com.norvirix.twics.inventorymanager.helper.AppPermissionChecker;
import com.norvirix.twics.inventorymanager.model.Stock;
import com.norvirix.twics.inventorymanager.util.AppUtils;
import com.norvirix.twics.inventorymanager.util.SignatureHelper;
import com.norvirix.twics.inventorymanager.view.BlinkingTextView;
import com.norvirix.twics.inventorymanager.view.ImageRecognitionAnnotationCanvas;
import com.norvirix.twics.inventorymanager.view.OcrImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ImageRecognitionActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    public static final String TAG = ImageRecognitionActivity.class.getName();

    private OcrImageView imageView;
    private BlinkingTextView messageText;
    private ImageRecognitionAnnotationCanvas annotationCanvas;
    private RelativeLayout imageFrame;

    /**
     * Label string ids in the order given to the field dialog; onItemClick indexes this array by
     * the clicked position, so both must keep the same order.
     */
    private int[] columnNameIds;
    /** ユーザが選択したテキスト */
    private GenericJson selectedAnnotation;
    /**
     * Recognized text per column name, filled by onItemClick, cleared when a new image loads, and
     * copied into the Stock on submit.
     */
    private androidx.b.a_2<String, String> fieldValues;
    boolean betaNoticeShown;
    /**
     * Paragraphs of the last successful recognition; it stays null until then and after a failed
     * one, so taps are not handled.
     */
    private ArrayList<GenericJson> detectedParagraphs;
    /**
     * Set once the image chooser has been shown, so onResume does not reopen it when returning
     * from the gallery or camera.
     */
    private boolean chooserShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_recognition);

        setTitle(getString(R.string.title_activity_image_recognition));
        findViewById(R.id.menu_item_submit).setOnClickListener(this);
        findViewById(R.id.menu_item_reselect).setOnClickListener(this);

        imageView =  findViewById(R.id.image);
        messageText = findViewById(R.id.message);
        annotationCanvas = findViewById(R.id.image_decoration);
        imageFrame = findViewById(R.id.image_frame);

        columnNameIds = new int[] {
                R.string.logical_column_name_title, R.string.logical_column_name_place, R.string.logical_column_name_state,
                R.string.logical_column_name_code, R.string.logical_column_name_etc
        };

        fieldValues = new androidx.b.a_2<>();

        // Read from the same preference key that the beta notice's accept button writes to true.
        betaNoticeShown = AppPermissionChecker.getPreferences(this).getBoolean("SP_HAS_IMAGE_RECOGNITION_BETA_NOTIFICATION_SHOWN", false);

        final GestureDetector gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Touch coordinates are in view space, so the detected boxes below are converted
                // from image to view space before comparing.
                int tappedX = (int) e.getX(), tappedY = (int) e.getY();
                if (detectedParagraphs != null) {
                    // タップ位置を含む検出テキストを探す
                    GenericJson tappedAnnotation = null;
                    if (annotationCanvas.detectedTexts != null) {
                        for (int index = 0; index < annotationCanvas.detectedTexts.size(); index++) {
                            GenericJson annotation = annotationCanvas.detectedTexts.get(index);
                            // Vertex 0 is used as the top-left corner and vertex 2 as the
                            // bottom-right; boxes with a missing coordinate on either corner are
                            // skipped.
                            List<Vertex> vertices = ImageRecognitionAnnotationCanvas.getVertices(annotation);
                            if (vertices.get(0).x != null && vertices.get(0).y != null
                                    && vertices.get(2).x != null && vertices.get(2).y != null) {
                                Vertex topLeft = vertices.get(0);
                                Vertex bottomRight = vertices.get(2);
                                // The first paragraph, in list order, whose box contains the tap
                                // wins, even where boxes overlap.
                                if (annotationCanvas.toViewX(topLeft.x.intValue()) <= tappedX
                                        && annotationCanvas.toViewX(bottomRight.x.intValue()) >= tappedX
                                        && annotationCanvas.toViewY(topLeft.y.intValue()) <= tappedY
                                        && annotationCanvas.toViewY(bottomRight.y.intValue()) >= tappedY) {
                                    tappedAnnotation = annotation;
                                    break;
                                }
                            }
                        }
                    }
                    if (tappedAnnotation != null) {
                        selectedAnnotation = tappedAnnotation;
                        InventoryFieldDialogFragment.newInstance(
                                getString(R.string.label_choose_inventory_field),
                                getString(R.string.message_choose_inventory_field),
                                AppUtils.getStrings(ImageRecognitionActivity.this, columnNameIds)
                        ).a(f(), InventoryFieldDialogFragment.TAG);
                        return true;
                    }
                }

                // Taps outside every box, or before any recognition, fall through to the default
                // handling.
                return super.onSingleTapConfirmed(e);
            }
        });
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return gestureDetector.onTouchEvent(motionEvent);
            }
        });

        imageView.setOnDrawListener(new Runnable() {
            @Override
            public void run() {
                annotationCanvas.scale = imageView.getScale();
                annotationCanvas.center = imageView.getCenter();
                // Puts the image center at the canvas middle; e.g. width 1000, center.x 300 and
                // scale 2 give offsetX = 500 - 600 = -100.
                annotationCanvas.offsetX = annotationCanvas.getWidth() / 2 - annotationCanvas.center.x * annotationCanvas.scale;
                annotationCanvas.offsetY = annotationCanvas.getHeight() / 2 - annotationCanvas.center.y * annotationCanvas.scale;
                annotationCanvas.invalidate();
            }
        });

        // Both buttons start disabled until recognition finishes, but reselect is re-enabled right
        // after so a new image can be chosen at any time.
        setButtonsEnabled(false);
        findViewById(R.id.menu_item_reselect).setClickable(true);
        ((TextView) findViewById(R.id.label_item_reselect)).setTextColor(Color.WHITE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // On first use the beta notice must be accepted before the chooser appears; cancel closes
        // the activity, and accepting saves the flag so the notice is not shown again.
        if (!betaNoticeShown) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .a(R.string.title_dialog_image_recognition_beta_explanation)
                    .b(R.string.message_dialog_image_recognition_beta_explanation)
                    .a(R.string.label_button_accept_and_use, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            SharedPreferences.Editor editor = AppPermissionChecker.getPreferences(ImageRecognitionActivity.this).edit();
                            editor.putBoolean("SP_HAS_IMAGE_RECOGNITION_BETA_NOTIFICATION_SHOWN", true);
                            editor.apply();

                            betaNoticeShown = true;
                            showImageSourceDialog();
                        }
                    })
                    .b(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    });
            builder.a.r = false;
            builder.b();
        } else {
            // Shows the chooser once per activity instance; later choices come from the reselect
            // button.
            if (!chooserShown) {
                showImageSourceDialog();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 is the gallery picker, whose result carries the image URI in data.
        if ((requestCode == 0) && (resultCode == RESULT_OK)) {
            if (data != null) {
                loadImage(data.getData());
            }
        } else if ((requestCode == 1) && (resultCode == RESULT_OK)) {
            // Request code 1 is the camera; the photo was written to the temp file passed as
            // EXTRA_OUTPUT, so its URI is rebuilt with the same authority launchCamera used.
            File file = getTempImageFile();
            Uri uri = FileProvider.getUriForFile(ImageRecognitionActivity.this,
                    ImageRecognitionActivity.this.getApplicationContext().getPackageName() + ".fileprovider", file);
            loadImage(uri);
        }
    }

    private void loadImage(Uri uri) {
        if (uri != null) {
            try {
                // Clears the previous image's boxes, labels and field values so none carry over to
                // the new image.
                annotationCanvas.clearAnnotations();
                fieldValues.clear();

                int imageViewWidth, actualWidth;
                actualWidth = imageViewWidth = imageFrame.getWidth();
                // Target size is the frame width, capped at 1200 pixels.
                if (imageViewWidth > 1200) {
                    actualWidth = 1200;
                }

                // Buttons stay disabled until onPostExecute of the recognition task re-enables
                // them.
                setButtonsEnabled(false);

                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                bitmap = scaleBitmap(bitmap, actualWidth);
                // The same scaled bitmap is sent for recognition and displayed, so the box
                // coordinates returned match the image coordinates the canvas converts.
                recognizeText(bitmap);
                imageView.setVisibility(View.VISIBLE);

                ImageSource src = ImageSource.bitmap(bitmap);
                imageView.setImage(src);
                return;
            } catch (IOException e) {
            }
        }

        // Reached for a null URI or when reading the bitmap throws IOException.
        Toast.makeText(this, R.string.message_fail_by_unknown_error, Toast.LENGTH_LONG).show();
    }

    /**
     * Scales so the longer side equals width and keeps the aspect ratio: 4000x3000 with width 1200
     * gives 1200x900, 3000x4000 gives 900x1200, and a square gives 1200x1200.
     */
    private static Bitmap scaleBitmap(Bitmap bitmap, int width) {
        int actualWidth = bitmap.getWidth(), actualHeight = bitmap.getHeight();
        int w, h;
        if (actualHeight > actualWidth) {
            h = width;
            w = (int) (width * (float) actualWidth / (float) actualHeight);
        } else if (actualWidth > actualHeight) {
            w = width;
            h = (int) (width * (float) actualHeight / (float) actualWidth);
        } else {
            w = h = width;
        }

        return Bitmap.createScaledBitmap(bitmap, w, h, false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.menu_item_submit:
                // Returns the assigned fields to the caller as a Stock under the key
                // RECOGNIZED_STOCK with RESULT_OK.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();

                Stock stock = Stock.newInstance(this);
                stock.setFieldValues(fieldValues);
                bundle.putSerializable("RECOGNIZED_STOCK", stock);
                intent.putExtras(bundle);

                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.menu_item_reselect:
                showImageSourceDialog();
                break;
        }
    }

    /**
     * Both choices go through ImageRecognitionActivityPermissionsDispatcher rather than launching
     * the picker or camera directly.
     */
    final void showImageSourceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ImageRecognitionActivity.this);
        builder.b(R.string.message_choose_image_for_recognize)
                .a(R.string.label_choose_image_from_gallery, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ImageRecognitionActivityPermissionsDispatcher.launchGalleryPickerWithPermissionCheck(ImageRecognitionActivity.this);
                    }
                })
                .b(R.string.label_take_photo, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ImageRecognitionActivityPermissionsDispatcher.launchCameraWithPermissionCheck(ImageRecognitionActivity.this);
                    }
                });
        builder.a().show();
        chooserShown = true;
    }

    public final void launchGalleryPicker() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Request code 0 must match the gallery branch in onActivityResult.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.label_choose_image)), 0);
    }

    public final void launchCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // The camera writes the full-size photo to this file instead of returning it in the result
        // intent.
        File file = getTempImageFile();
        Uri uri = FileProvider.getUriForFile(ImageRecognitionActivity.this,
                ImageRecognitionActivity.this.getApplicationContext().getPackageName() + ".fileprovider", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        // 読み取り権限を付与する
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Request code 1 must match the camera branch in onActivityResult.
        startActivityForResult(intent, 1);
    }

    private File getTempImageFile() {
        File directory = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Fixed file name, so each photo overwrites the previous one; launchCamera and
        // onActivityResult both rely on getting the same path.
        return new File(directory, "temp.jpg");
    }

    /**
     * Shows a blinking progress message, then calls the API off the UI thread; onPostExecute
     * handles the result on the UI thread.
     */
    private void recognizeText(Bitmap bitmap) {
        messageText.setText(R.string.message_recognizing_image);
        messageText.blinkAnimator.start();

        new AsyncTask() {
            // Set by annotateImage on the background thread and read in onPostExecute; it stays
            // null if the request failed.
            public BatchAnnotateImagesResponse response;

            @Override
            protected Object doInBackground(Object[] objects) {
                return annotateImage();
            }

            @Override
            protected void onPostExecute(Object o) {
                // The message returned by annotateImage: text found, no text, or network failure.
                String labelMessage = (String) o;
                ArrayList<GenericJson> detectedParagraphs = null;

                try {
                    // Any missing level in the response (no response on a network failure, no
                    // text, no pages) ends up in the catch and shows a recognition-failure
                    // message.
                    // Only in place of a success message: a network or no-text message stays.
                    TextAnnotation textAnnotation = (TextAnnotation) response.responses.get(0).get("fullTextAnnotation");
                    ArrayList<Page> pages = (ArrayList<Page>) textAnnotation.get("pages");
                    // Only the first page is read, and paragraphs of all its blocks are flattened
                    // into one list for the canvas.
                    ArrayList<Block> blocks = (ArrayList<Block>) ((Page) pages.get(0)).blocks;

                    ArrayList<GenericJson> paragraphs = new ArrayList<>();
                    for (Block block : blocks) {
                        paragraphs.addAll(block.paragraphs);
                    }
                    detectedParagraphs = paragraphs;

                    annotationCanvas.setDetectedTexts(detectedParagraphs);
                    annotationCanvas.invalidate();
                } catch (ClassCastException | NullPointerException e) {
                    // Only replaces a success message, so a network or no-text message stays.
                    if (getString(R.string.message_touch_extracted_text).equals(labelMessage))
                        labelMessage = getString(R.string.message_fail_to_recognize_image);
                }

                ImageRecognitionActivity.this.detectedParagraphs = detectedParagraphs;

                messageText.setText(labelMessage);
                messageText.blinkAnimator.start();

                // Re-enabled whether or not recognition succeeded, so the user can retry or
                // submit.
                setButtonsEnabled(true);
            }

            private String annotateImage() {
                try {
                    HttpTransport httpTransport = (Build.VERSION.SDK_INT >= 9 ? new NetHttpTransport() : new ApacheHttpTransport());
                    com.google.api.client.a.a.a_2 jsonFactory = com.google.api.client.a.a.a_2.a_3.a;

                    // Visionクラス生成
                    // Visionにapikeyを設定
                    VisionRequestInitializer initializer = new VisionRequestInitializer(apiKey) {
                        @Override
                        public void initializeVisionRequest(VisionRequest<?> visionRequest) throws IOException {
                            super.initializeVisionRequest(visionRequest);
                            String packageName = getPackageName();
                            visionRequest.a.a("X-Android-Package", packageName);

                            String sig = SignatureHelper.getSignature(getPackageManager(), packageName);
                            visionRequest.a.a("X-Android-Cert", sig);
                        }
                    };
                    Vision.Builder vb = new Vision.Builder(httpTransport, jsonFactory);
                    vb.a(initializer);
                    Vision vision = new Vision(vb);

                    // Request作成
                    // パラメータ
                    // -image 画像データ
                    // -feature 実行するGoogleVisionApi
                    // -imageContext API実行時の言語ヒント。英語と端末の既定言語を指定する。
                    int maxResult = 10;// 問い合わせ上限件数
                    // The batch holds exactly one request for this image, which is why only the
                    // first response is read later.
                    BatchAnnotateImagesRequest batchRequest = new BatchAnnotateImagesRequest();
                    batchRequest.requests = new ArrayList<AnnotateImageRequest>() {{
                        AnnotateImageRequest annotateImageRequest = new AnnotateImageRequest();
                        Image image = new Image();
                        // JPEG圧縮した画像データを文字列に変換して Image.content にセットする。
                        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                        // JPEG at quality 90 before it is stored in image.content.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteStream);
                        image.content = com.google.api.client.repackaged.org.apache.commons.codec.a.a_2.a(byteStream.toByteArray());
                        annotateImageRequest.image = image;
                        annotateImageRequest.features = new ArrayList<Feature>() {{
                            Feature feature = new Feature();
                            // OCRを使う場合"TEXT_DETECTION"
                            feature.type = "TEXT_DETECTION";
                            feature.maxResults = maxResult;
                            add(feature);
                        }};
                        ImageContext imageContext = new ImageContext();
                        // 取得言語の指定
                        imageContext.languageHints = Arrays.asList(new String[]{"en", Locale.getDefault().getLanguage()});
                        annotateImageRequest.imageContext = imageContext;
                        add(annotateImageRequest);
                    }};

                    // リクエスト作成
                    Vision.Images.Annotate annotateRequest = vision.new Images().annotate(batchRequest);
                    annotateRequest.c(true);
                    // APIリクエストを実行する
                    response = annotateRequest.execute();

                    // 解析結果を取得する。
                    List<AnnotateImageResponse> responses = response.responses;

                    // テキストが検出された場合（送信する画像は1枚のため先頭の結果を見る）
                    if(responses.get(0).textAnnotations != null){
                        return getString(R.string.message_touch_extracted_text);
                    }
                    // テキストが見つからなかった場合
                    else {
                        return getString(R.string.message_no_text_found);
                    }
                } catch (GoogleJsonResponseException e) {
                    Crashlytics.logException(e);
                } catch (IOException e) {
                    // Unknown-host failures are not reported but still return the network failure
                    // message.
                    if (!(e instanceof UnknownHostException)) {
                        Crashlytics.logException(e);
                    }
                }
                return getString(R.string.message_fail_image_recognition_for_network);
            }
        }.execute();
    }

    /**
     * Toggles clickability and label color of both submit and reselect together.
     */
    private void setButtonsEnabled(boolean enable) {
        findViewById(R.id.menu_item_submit).setClickable(enable);
        ((TextView) findViewById(R.id.label_item_submit))
                .setTextColor(enable ? Color.WHITE : ContextCompat.getColor(this, R.color.button_label_disabled));
        findViewById(R.id.menu_item_reselect).setClickable(enable);
        ((TextView) findViewById(R.id.label_item_reselect))
                .setTextColor(!enable ? ContextCompat.getColor(this, R.color.button_label_disabled) : Color.WHITE);
    }

    String apiKey = "YOUR_API_KEY";

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results to the dispatcher used by showImageSourceDialog.
        ImageRecognitionActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i picks the column from columnNameIds and maps its label id to a column name.
        int selectedColumnNameId = columnNameIds[i];
        String columnName = InventoryContract.ColumnNames.COLUMN_NAME_BY_LABEL_ID.get(selectedColumnNameId);

        // Removes any column already holding this paragraph's text, so one text is assigned to at
        // most one column.
        Iterator<Map.Entry<String, String>> it = fieldValues.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            if (entry.getValue().equals(annotationToText(selectedAnnotation))) {
                it.remove();
            }
        }
        // Replaces any earlier value of the chosen column.
        fieldValues.remove(columnName);
        fieldValues.put(columnName, annotationToText(selectedAnnotation));

        // Removes the column's label from any other box, so each label is shown on one box only.
        Iterator<Map.Entry<Integer, String>> labelIterator = annotationCanvas.labels.entrySet().iterator();
        while (labelIterator.hasNext()) {
            Map.Entry<Integer, String> entry = labelIterator.next();
            if (entry.getValue().equals(annotationCanvas.getContext().getString(selectedColumnNameId))) {
                labelIterator.remove();
            }
        }
        // Labels are keyed by the hash code of the paragraph's bounding polygon, so a box holds
        // one label and a new choice replaces it.
        annotationCanvas.labels.remove(Integer.valueOf(ImageRecognitionAnnotationCanvas.getBoundingPoly(selectedAnnotation).hashCode()));
        annotationCanvas.labels.put(ImageRecognitionAnnotationCanvas.getBoundingPoly(selectedAnnotation).hashCode(),
                annotationCanvas.getContext().getString(selectedColumnNameId));
        annotationCanvas.invalidate();
    }

    /**
     * Joins each word's symbols and puts a space between words unless the paragraph's detected
     * languages include "ja"; e.g. words "Blue" and "Box" give "Blue Box", or "BlueBox" when
     * Japanese is detected.
     */
    private static String annotationToText(GenericJson annotation) {
        if (annotation == null) return null;

        boolean first = true;
        StringBuilder s = new StringBuilder();

        // Assumes the annotation is a Paragraph, as the canvas list is filled with paragraphs in
        // onPostExecute.
        Paragraph paragraph = (Paragraph) annotation;

        for (Word word : paragraph.words) {
            if (!first) {
                boolean hasJp = false;

                if (paragraph.property != null && paragraph.property.detectedLanguages != null)
                    for (DetectedLanguage l: paragraph.property.detectedLanguages) {
                        if (l.languageCode.equals("ja")) {
                            hasJp = true;
                            break;
                        }
                    }

                if (!hasJp) s.append(" ");
            } else {
                first = false;
            }
            for (Symbol symbol : word.symbols) {
                s.append(symbol.text);
            }
        }

        return s.toString();
    }
}

/*
 * Builds a bitmap of the scan-area guide once, in the constructor. It reads the size and kind
 * preferences, turns the size into a scale factor and picks a drawable for the kind. It then
 * rasterizes that drawable at its intrinsic size and scales it. draw centers the bitmap on the
 * canvas. BarcodeTrackingGraphic reads bitmap and scale to place its hit point and size limit, so
 * those fields have to match what is drawn.
 */
package app.barcode.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.concurrent.BindingAdapters;
import app.graphics.OverlayGraphic;
import app.listeners.ModelBinder;

import com.norvirix.twics.inventorymanager.R;
import com.norvirix.twics.inventorymanager.ui.barcode_scanning.mlkit.GraphicOverlay;

import app.ui.compose.ValueUtil;

import java.util.Objects;

import preferences.AppPreferences;

/**
 * プレビューに重ねる「走査枠（ガイド）」を表示するための Graphic。
 * ユーザーの選択（種類とサイズ）に基づいてスケーリングしたビットマップを描画する。
 */
public final class ScanAreaOverlay extends OverlayGraphic {
    public final Bitmap bitmap;
    /**
     * Guide scale; the constructor replaces it with 1.25, 0.75 or 0.5 according to the size
     * setting.
     */
    public float scale = 1.25f;

    public ScanAreaOverlay(GraphicOverlay overlay) {
        super(overlay);

        Context context = overlay.getContext();

        // 1) ガイドの大きさ（倍率）を取得
        String sizeDefault;
        sizeDefault = AppPreferences.defaultValue(context, "SP_KEY_SCAN_AREA_SIZE", R.string.normal);
        String sizeName = AppPreferences.preferences(context).getString("SP_KEY_SCAN_AREA_SIZE", sizeDefault);
        // A null stored string stops construction at once with a NullPointerException.
        if (sizeName == null) {
            throw new NullPointerException("Name is null");
        }

        // 設定値を 1 から始まる番号に変換する
        int sizeValue;
        // Names map to 1-based numbers: NORMAL 1, SMALL 2, VERY_SMALL 3; any other stored name
        // throws IllegalArgumentException, so an unknown preference value stops construction.
        if (sizeName.equals("NORMAL")) {
            sizeValue = 1;
        } else if (sizeName.equals("SMALL")) {
            sizeValue = 2;
        } else {
            if (!sizeName.equals("VERY_SMALL")) {
                throw new IllegalArgumentException("No enum constant com.norvirix.twics.inventorymanager.shared_preference_dao.UiSelectionDao.SCAN_AREA_SIZE."
                        .concat(sizeName));
            }
            sizeValue = 3;
        }

        float value = 1.25f;
        // sizeValue is never 0 here, so the table is always consulted; case 1 keeps 1.25, case 2
        // gives 0.75, case 3 gives 0.5, and any other result, including an unset 0, keeps 1.25.
        switch (sizeValue == 0 ? -1 : ScanAreaMaps.scanSizeIndices[ModelBinder.ordinal(sizeValue)]) {
            case 1 -> value *= 1;
            case 2 -> value = 0.75f;
            case 3 -> value = 0.5f;
        }
        scale = value;

        // 2) ガイドの種類（画像）を選択
        String kindDefault;
        kindDefault = AppPreferences.defaultValue(context, "SP_KEY_SCAN_AREA_KIND", R.string.normal);
        String kindName = AppPreferences.preferences(context).getString("SP_KEY_SCAN_AREA_KIND", kindDefault);
        // A kind of 0 skips the table lookup and selects the default small-rectangle drawable.
        int kind = ValueUtil.scanAreaKind(kindName);

        // 3) Drawable を取得してスケーリングした Bitmap を生成
        Drawable drawable =
        switch (kind == 0 ? -1 : ScanAreaMaps.scanKindIndices[ModelBinder.ordinal(kind)]) {
            case 1 -> BindingAdapters.getDrawable(R.drawable.scan_area_small_rect);
            case 2 -> BindingAdapters.getDrawable(R.drawable.scan_area_small_rect_nr);
            // それ以外はデフォルトとして小枠を採用
            default -> BindingAdapters.getDrawable(R.drawable.scan_area_small_rect);
        };
        // A null drawable stops construction here with a NullPointerException.
        Objects.requireNonNull(drawable);

        Matrix matrix = new Matrix();
        // The same factor scales both axes, so the guide keeps its aspect ratio.
        matrix.postScale(value, value);
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap source;
        // A BitmapDrawable's bitmap is reused when it already has the intrinsic size and is
        // otherwise resized to it; any other drawable is drawn into a new ARGB_8888 bitmap.
        if (drawable instanceof BitmapDrawable) {
            Bitmap drawableBitmap = ((BitmapDrawable) drawable).getBitmap();
            if (drawableBitmap == null) {
                throw new IllegalArgumentException("bitmap is null");
            }
            source = (width == ((BitmapDrawable) drawable).getBitmap().getWidth() && height == ((BitmapDrawable) drawable).getBitmap().getHeight()) ? ((BitmapDrawable) drawable).getBitmap() : Bitmap.createScaledBitmap(((BitmapDrawable) drawable).getBitmap(), width, height, true);
        } else {
            Rect bounds = drawable.getBounds();
            int left = bounds.left;
            int top = bounds.top;
            int right = bounds.right;
            int bottom = bounds.bottom;
            Bitmap rendered = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Bounds are set to cover the new bitmap for drawing and then restored, so the
            // drawable's own bounds are left as they were.
            drawable.setBounds(0, 0, width, height);
            drawable.draw(new Canvas(rendered));
            drawable.setBounds(left, top, right, bottom);
            source = rendered;
        }
        // Applying the matrix: e.g. a 200×100 source at scale 0.75 becomes 150×75.
        Bitmap scaled = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        this.bitmap = scaled;
    }

    @Override
    public final void draw(Canvas canvas) {
        // canvas が null の場合は描画をスキップする。
        if (canvas == null) {
            return;
        }

        // 画面サイズと画像サイズから中央に置くためのオフセットを計算
        float canvasWidth = canvas.getWidth();
        float canvasHeight = canvas.getHeight();
        // Centering offsets: e.g. a 1080-wide canvas and a 300-wide bitmap put the left edge at
        // 390; the offset goes negative when the bitmap is larger than the canvas.
        float width = (canvasWidth - this.bitmap.getWidth()) / 2.0f;
        float height = (canvasHeight - this.bitmap.getHeight()) / 2.0f;

        // 計算したオフセットで Canvas に描画する
        canvas.drawBitmap(this.bitmap, width, height, new Paint());
    }
}

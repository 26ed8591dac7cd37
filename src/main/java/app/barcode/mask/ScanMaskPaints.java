/*
 * Holds a shared Path and the Paint objects for drawing a scan mask, plus three colors made from
 * one base color by replacing its alpha. The constructor applies the base color first, so
 * maskPaint already carries the mask color. It then builds the transparent and fill paints.
 * setBaseColor can later recolor the mask, border and corner colors together.
 */
package app.barcode.mask;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * ScanMaskPaints（描画用の Paint と色を保持する）
 * - 基準色からアルファ値の異なる三色を作り、Paint に設定する。
 */
public final class ScanMaskPaints {
    public final Path path = new Path();
    public final Paint clearPaint; // 透明色で塗る Paint
    public final Paint fillPaint; // 塗りつぶし用の Paint
    // 基準色から作る三色（コンストラクタと setBaseColor で設定）
    public int maskColor; // アルファ 68
    public int borderColor; // アルファ 20
    public int cornerColor; // アルファ 0
    public final Paint shadowPaint; // fillPaint の設定を引き継いだ Paint
    public final Paint maskPaint = new Paint(); // maskColor で塗る Paint

    public ScanMaskPaints() {
        // 初期色は不透明の黒
        int baseColor = 0xFF000000; // 不透明ブラック（ARGB）
        // This call can run before clearPaint and fillPaint are assigned because it only touches
        // the color fields and maskPaint, and maskPaint is created by its field initializer.
        setBaseColor(baseColor);
        clearPaint = new Paint();
        clearPaint.setColor(Color.TRANSPARENT);
        fillPaint = new Paint(Paint.DITHER_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);

        // The Paint copy constructor takes fillPaint's dither flag and FILL style as they are at
        // this moment; later changes to fillPaint are not carried over.
        shadowPaint = new Paint(fillPaint);
    }

    /** 基準色からマスク色・枠線・角色を設定する。*/
    public final void setBaseColor(int baseColor) {
        // Only the alpha byte is replaced; for example, opaque black 0xFF000000 becomes 0x44000000
        // at alpha 68.
        maskColor = androidx.core.graphics.ColorUtils.setAlphaComponent(baseColor, 68);
        borderColor = androidx.core.graphics.ColorUtils.setAlphaComponent(baseColor, 20);
        cornerColor = androidx.core.graphics.ColorUtils.setAlphaComponent(baseColor, 0);
        maskPaint.setColor(maskColor);
    }

    // グラデーションで使用する色と位置（固定）
    public static final int[] cornerColors = new int[3];
    public static final float[] cornerStops = new float[]{0f, 0.5f, 1f};
    public static final int[] edgeColors = new int[4];
    public static final float[] edgeStops = new float[]{0f, 0f, 0.5f, 1f};
}

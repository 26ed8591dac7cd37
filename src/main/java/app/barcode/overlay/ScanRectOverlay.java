/*
 * Draws one detection's bounding box as a white 8-pixel stroke. X is mapped through translateX and
 * Y through the overlay's vertical scale and offset. On the three listed device models, 250 is
 * subtracted from both Y edges before mapping.
 */
package app.barcode.overlay;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;

import app.graphics.OverlayGraphic;
import app.layout.bounds.ViewBounds;

import com.norvirix.twics.inventorymanager.ui.barcode_scanning.mlkit.GraphicOverlay;

import helpers.InventoryVariantMapper;

/**
 * 検出された領域に矩形（枠）を描画するためのグラフィック実装。
 */
public final class ScanRectOverlay extends OverlayGraphic {
    public final Paint borderPaint;
    public final ViewBounds barcodeResult;

    public ScanRectOverlay(GraphicOverlay overlay, ViewBounds barcodeResult) {
        super(overlay);
        this.barcodeResult = barcodeResult;
        Paint paint = new Paint();
        this.borderPaint = paint;
        // -1 is 0xFFFFFFFF, which is opaque white.
        paint.setColor(-1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8.0f);
    }

    @Override
    public final void draw(Canvas canvas) {
        if (canvas == null) {
            return;
        }

        // 特定機種向けの補正（一部デバイスでは Y 位置にオフセットを加える）。
        int heightOffset = InventoryVariantMapper.listOf(new String[]{"A101KC", "KC-S302", "KYG02"}).contains(Build.MODEL) ? 250 : 0;

        // 1) BoundingBox を RectF にコピーして X 座標を画面座標へ変換する
        RectF rect = new RectF(this.barcodeResult.bounds);
        float left = translateX(rect.left);
        float right = translateX(rect.right);
        // min and max keep left no greater than right even when translateX reverses the order of X
        // values.
        rect.left = Math.min(left, right);
        rect.right = Math.max(left, right);

        // 2) 上下座標を画面座標へ変換（heightOffset を引いて補正）
        rect.top = (rect.top - heightOffset) * this.overlay.verticalScale - this.overlay.verticalOffset;
        rect.bottom = (rect.bottom - heightOffset) * this.overlay.verticalScale - this.overlay.verticalOffset;

        // 3) Canvas に矩形を描画
        canvas.drawRect(rect, this.borderPaint);
    }
}

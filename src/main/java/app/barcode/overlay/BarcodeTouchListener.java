/*
 * Hit-tests a tap against a fixed list of detected barcodes. For each barcode whose mapped box
 * contains the tap and that yields a non-empty value, it launches a coroutine through
 * TouchCallbackHolder. The list, the overlay and the Y offset are set once when the listener is
 * built.
 */
package app.barcode.overlay;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import app.layout.bounds.ViewBounds;

import com.norvirix.twics.inventorymanager.ui.barcode_scanning.mlkit.GraphicOverlay;

import app.coroutines.CoroutineLaunchUtil;

import java.util.Iterator;
import java.util.List;

import preferences.AppPreferences;

/**
 * BarcodeTouchListener
 * - GraphicOverlay 上でタッチイベントを受けて、タップされた Overlay 内のバーコード矩形に対して処理を行う。
 * - 値の処理は非同期で行う。
 */
public final class BarcodeTouchListener implements View.OnTouchListener {
    public final BarcodeOverlayGraphic owner; // 非同期処理に渡す所有者
    public final GraphicOverlay overlay; // タッチの発生した GraphicOverlay（座標変換に使用）
    public final int yOffset; // 端末ごとの Y 軸オフセット
    public final List results; // 現在の Overlay に表示しているコード一覧

    /**
     * タッチ位置にあるバーコードの値を非同期処理へ渡すリスナーを作る。
     */
    public BarcodeTouchListener(List results, GraphicOverlay overlay, int yOffset, BarcodeOverlayGraphic owner) {
        this.results = results;
        this.overlay = overlay;
        this.yOffset = yOffset;
        this.owner = owner;
    }

    /**
     * onTouch の処理（タップ座標 -> results 内の Barcode -> 非同期処理起動）
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        List list = this.results;
        GraphicOverlay graphicOverlay = this.overlay;
        BarcodeOverlayGraphic owner = this.owner;

        Iterator it = list.iterator();
        while (it.hasNext()) {
            ViewBounds barcode = (ViewBounds) it.next();
            Rect rect = barcode.bounds;
            // Results without a bounding box cannot be hit and are skipped.
            if (rect != null) {
                // The box is mapped to view coordinates by translateRect, while the tap's Y is
                // raised by yOffset; e.g. a tap at y=500 with offset 300 is tested at y=800.
                if (graphicOverlay.translateRect(rect).contains(motionEvent.getX(), motionEvent.getY() + this.yOffset)) {
                    Context context = graphicOverlay.getContext();

                    com.google.mlkit.vision.barcode.common.internal.BarcodeSource source = barcode.source;
                    String value;
                    // z() is preferred over n(); if both are null the value is null and nothing is
                    // launched.
                    if (source.n() != null || source.z() != null) {
                        value = source.z();
                        if (value == null) {
                            value = source.n();
                        }
                        // 特定フォーマット（512）では設定に応じて値を変換する
                        if (barcode.format() == 512 && AppPreferences.isFormatConversionEnabled(context)) {
                            if (value != null) {
                                value = kotlin.text.StringsKt.padStart(value, 13, '0');
                            } else {
                                value = null;
                            }
                        }
                    } else {
                        value = null;
                    }

                    if (value != null && value.length() > 0) {
                        // The loop does not stop after a hit, so where boxes overlap, each
                        // containing barcode with a value launches its own coroutine.
                        CoroutineLaunchUtil.launch(new TouchCallbackHolder(owner, value, null));
                    }
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}

/*
 * Runs the barcode scanner on each camera frame. On success it draws a white outline for every
 * result with a non-empty value and installs a touch listener that lets the user pick one of those
 * results. runDetector chains TaggedHandler onto the scan task, and onSuccess treats its results
 * as a list of ViewBounds. The scanner client is built lazily through LazyProvider on first use
 * and closed in stop.
 */
package app.barcode.overlay;

import app.dispatch5.TaggedHandler;
import app.graphics.FrameAnalyzer;
import app.layout.bounds.ViewBounds;

import android.content.Context;
import android.os.Build;

import com.norvirix.twics.inventorymanager.ui.barcode_scanning.mlkit.GraphicOverlay;

import helpers.InventoryVariantMapper;

import java.io.IOException;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import analytics.AnalyticsHub;

import kotlinx.coroutines.flow.MutableSharedFlow;

import preferences.AppPreferences;

import com.google.android.gms.tasks.Task;

/**
 * BarcodeOverlayGraphic
 * - コード解析結果と GraphicOverlay を使って、プレビュー上にバーコードの矩形を描画する「オーバーレイ」実装。
 * - Overlay へタッチイベントを追加する。
 * - 実際の検知処理も担当し、結果を統合して onSuccess で描画を更新する。
 */
public final class BarcodeOverlayGraphic extends FrameAnalyzer {
    public final MutableSharedFlow<String> barcodeText; // 検出値の送り先
    public final Lazy detector; // ML Kit のクライアント

    /** BarcodeOverlayGraphic のコンストラクタ。
     * - ML Kit クライアントを Lazy で遅延生成するよう、ここでフィールドを初期化します。
     * - 本クラスは FrameAnalyzer を継承して、実際の検知処理をここで担います。
     */
    public BarcodeOverlayGraphic(Context context, MutableSharedFlow<String> detectedBarcodeText) {
        super(context);
        this.barcodeText = detectedBarcodeText;

        // ML Kit クライアントを LazyProvider を通して初期化する。
        this.detector = LazyKt.lazy(new LazyProvider(context, 1));
    }

    /**
     * ML Kit にイメージを渡して解析し、その Task に TaggedHandler を続ける。
     */
    @Override // app.graphics.FrameAnalyzer
    public final Task runDetector(com.google.mlkit.vision.common.InputImage bitmapWithInfo) {

        com.google.mlkit.vision.barcode.BarcodeScanner detector = (com.google.mlkit.vision.barcode.BarcodeScanner) this.detector.getValue();

        // ML Kit に bitmapWithInfo を渡して解析を開始し、結果を TaggedHandler で続けて処理する。
        return detector.process(bitmapWithInfo).onSuccessTask(new TaggedHandler(detector, bitmapWithInfo.getWidth(), bitmapWithInfo.getHeight()));
    }

    /**
     * 失敗時の処理（ログ出力など）
     */
    @Override // app.graphics.FrameAnalyzer
    public final void onFailure(Exception e) {
        AnalyticsHub.instance.logWarning(new Object[0]);
    }

    /**
     * 成功時に検出結果を GraphicOverlay に描画するための OverlayGraphic を追加し、
     * またタッチイベントで値を取得できるようにする。
     * @param results 検出結果のリスト
     * @param graphicOverlay 描画先の GraphicOverlay
     */
    @Override // app.graphics.FrameAnalyzer
    public final void onSuccess(Object results, GraphicOverlay graphicOverlay) {
        List<ViewBounds> barcodes = (List) results;

        int yOffset = 0;
        // Clearing first means the overlay shows only the current frame's rectangles, not those
        // from earlier frames.
        graphicOverlay.clear(); // 既存の overlay グラフィックをクリア
        for (ViewBounds barcode : barcodes) {
            Context context = graphicOverlay.getContext();
            com.google.mlkit.vision.barcode.common.internal.BarcodeSource source = barcode.source;
            // Value rule: z() is preferred and n() is the fallback; when both are null the value
            // stays null and no rectangle is added.
            String rawText = source.n();
            String value = null;
            if (rawText != null || source.z() != null) {
                String text = source.z();
                if (text == null) {
                    text = source.n();
                }
                // 特定フォーマット（512）では設定に応じて値を変換する
                if (barcode.format() == 512 && AppPreferences.isFormatConversionEnabled(context)) {
                    if (text != null) {
                        value = kotlin.text.StringsKt.padStart(text, 13, '0');
                    }
                } else {
                    value = text;
                }
            }

            // Results without a usable value get no rectangle, but they stay in barcodes and the
            // touch listener still tests them, applying the same value rule.
            if (value != null && value.length() > 0) {
                // バーコードに対して矩形を描画するオーバーレイを追加
                graphicOverlay.add(new ScanRectOverlay(graphicOverlay, barcode));
            }
        }

        // 特定機種ではタッチの Y 軸オフセットを調整
        if (InventoryVariantMapper.listOf(new String[]{"A101KC", "KC-S302", "KYG02"}).contains(Build.MODEL)) {
            yOffset = 300;
        }
        // Each successful frame replaces the previous listener, so taps are tested against the
        // list from the most recent onSuccess call.
        graphicOverlay.setOnTouchListener(new BarcodeTouchListener(barcodes, graphicOverlay, yOffset, this));
        graphicOverlay.invalidate();
    }

    /**
     * 解析停止時の処理（detector のクローズなど）
     */
    @Override // app.graphics.FrameAnalyzer
    public final void stop() {
        // stop marks the shared scope as stopped, resets the inherited counters and latency
        // bounds, cancels the timer, and closes the scanner last.
        this.scope.stopped.set(true);

        this.isProcessing = true;
        this.frameCount = 0;
        this.windowStart = 0L;
        this.minLatency = Long.MAX_VALUE;
        this.lastFrameTime = 0L;
        this.maxLatency = Long.MAX_VALUE;

        this.timer.cancel();

        try {
            ((com.google.mlkit.vision.barcode.BarcodeScanner) this.detector.getValue()).close();
        } catch (IOException unused) {
            // An IOException from close is only logged and is not rethrown, so stop still returns
            // normally.
            AnalyticsHub.instance.logWarning(new Object[0]);
        }
    }

}

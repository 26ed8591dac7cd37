/*
 * Handles a single-target mode. It keeps a centered scan-area guide on the overlay and picks the
 * first detected barcode whose mapped box contains the screen center. It then launches a coroutine
 * with that barcode's value when the value differs from the last one sent. lastValue and lastTime
 * suppress repeats. lastValue is cleared only by an empty frame at least one second after the last
 * send, so the same code can be sent again once it has left view. The scanner is built lazily
 * through LazyProvider index 0 and closed in stop.
 */
package app.barcode.overlay;

import app.dispatch5.TaggedHandler;
import app.graphics.FrameAnalyzer;
import app.layout.bounds.ViewBounds;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;

import com.norvirix.twics.inventorymanager.ui.barcode_scanning.mlkit.GraphicOverlay;

import app.coroutines.CoroutineLaunchUtil;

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
 * 画面中央の走査枠に重なったバーコードの値を検出結果として送るフレーム解析クラス。
 * - フレームごとに FrameAnalyzer の runDetector を通じて検出処理を行う。
 */
public final class BarcodeTrackingGraphic extends FrameAnalyzer {
    public final MutableSharedFlow<String> barcodeText;
    public final ScanAreaOverlay overlayGraphic;
    public final Lazy detector;
    /**
     * Time in milliseconds of the last send; it is read only to decide when an empty frame may
     * clear lastValue.
     */
    public long lastTime;
    /**
     * Last value sent; null lets the next non-empty value through.
     */
    public String lastValue;

    /**
     * @param context コンテキスト
     * @param graphicOverlay GraphicOverlay のインスタンス（描画サーフェス）
     * @param detectedBarcodeText 検出したバーコード文字列の送り先
     */
    public BarcodeTrackingGraphic(Context context, GraphicOverlay graphicOverlay, MutableSharedFlow<String> detectedBarcodeText) {
        super(context);
        this.barcodeText = detectedBarcodeText;

        // 検出器は LazyProvider で遅延生成する。
        this.detector = LazyKt.lazy(new LazyProvider(context, 0));

        // 走査エリアの枠（描画物）を生成しておく。
        this.overlayGraphic = new ScanAreaOverlay(graphicOverlay);
    }

    @Override // app.graphics.FrameAnalyzer
    public final Task runDetector(com.google.mlkit.vision.common.InputImage input) {
        // detector を Lazy で取得する。
        com.google.mlkit.vision.barcode.BarcodeScanner detector = (com.google.mlkit.vision.barcode.BarcodeScanner) this.detector.getValue();
        // 画像の解析（非同期 Task）を行い、結果を TaggedHandler で続けて処理する。
        return detector.process(input).onSuccessTask(new TaggedHandler(detector, input.getWidth(), input.getHeight()));
    }

    @Override // app.graphics.FrameAnalyzer
    public final void onFailure(Exception e) {
        AnalyticsHub.instance.logWarning(new Object[0]);
    }

    @Override // app.graphics.FrameAnalyzer
    public final void onSuccess(Object results, GraphicOverlay graphicOverlay) {
        List<ViewBounds> outList = (List) results;

        // 前の描画や OverlayGraphic を整理してから新しい描画を行う。
        graphicOverlay.clear();
        // clear removes every graphic, so the guide has to be re-added on each frame to stay
        // visible.
        graphicOverlay.add(overlayGraphic);

        // Example: after a send at t=10000 ms, an empty frame at t=10999 keeps lastValue, while
        // one at t=11000 clears it.
        if (outList.isEmpty() && System.currentTimeMillis() - lastTime >= 1000) {
            lastValue = null;
        }

        Bitmap bitmap = overlayGraphic.bitmap;
        // 画面中央（特定機種では下にずらした点）を含む最初のバーコードを選ぶ。
        ViewBounds target = null;
        // Only the first match in list order is used; the break ignores later boxes that also
        // contain the test point.
        for (ViewBounds viewBounds : outList) {
            Rect rect = viewBounds.bounds;
            if (rect == null) {
                continue;
            }
            RectF mapped = graphicOverlay.translateRect(rect);
            boolean contains;
            // On the three listed models, the test point moves down by the guide bitmap's height
            // divided by scale; e.g. a 400-pixel-high bitmap at scale 1.25 shifts it by 320.
            if (InventoryVariantMapper.listOf(new String[]{"A101KC", "KC-S302", "KYG02"}).contains(Build.MODEL)) {
                float centerX = graphicOverlay.getWidth() / 2.0f;
                float centerY = graphicOverlay.getHeight() / 2.0f;
                float targetY = bitmap.getHeight() / overlayGraphic.scale + centerY;
                contains = mapped.contains(centerX, targetY);
            } else {
                float centerX = graphicOverlay.getWidth() / 2.0f;
                float centerY = graphicOverlay.getHeight() / 2.0f;
                contains = mapped.contains(centerX, centerY);
            }
            if (contains) {
                target = viewBounds;
                break;
            }
        }

        if (target != null) {
            Rect bounds = target.bounds;
            float boxWidth = bounds != null ? bounds.width() : 0.0f;
            // Box sizes are multiplied by the overlay's scaleFactor so they can be compared with
            // the guide bitmap in view pixels.
            float scaledWidth = graphicOverlay.scaleFactor * boxWidth;
            Rect bounds2 = target.bounds;
            float boxHeight = bounds2 != null ? bounds2.height() : 0.0f;
            float scaledHeight = graphicOverlay.scaleFactor * boxHeight;

            // 走査枠より大きすぎるバーコードは対象にしない
            int width = bitmap.getWidth() * 2;
            int height = bitmap.getHeight();
            boolean fits = scaledWidth <= width && scaledHeight <= height;
            if (fits) {
                Context context = graphicOverlay.getContext();
                com.google.mlkit.vision.barcode.common.internal.BarcodeSource source = target.source;
                String value;
                // z() is preferred over n(), with padding to 13 characters only for format 512
                // with the preference on.
                if (source.n() != null || source.z() != null) {
                    value = source.z();
                    if (value == null) {
                        value = source.n();
                    }
                    // 特定フォーマット（512）では設定に応じて値を変換する
                    if (target.format() == 512 && AppPreferences.isFormatConversionEnabled(context)) {
                        if (value != null) {
                            value = kotlin.text.StringsKt.padStart(value, 13, '0');
                        } else {
                            value = null;
                        }
                    }
                } else {
                    value = null;
                }
                // Sending only on change makes a code held in view go out once; it goes out again
                // only after lastValue is cleared or a different value has been sent.
                if (value != null && value.length() > 0 && !value.equals(lastValue)) {
                    lastValue = value;
                    lastTime = System.currentTimeMillis();
                    CoroutineLaunchUtil.launch(new PagingCallbackHolder(this, value, null));
                }
            }

            // A redraw is requested only when a centered target was found, even if it was too
            // large to send.
            graphicOverlay.invalidate();
        }
    }

    @Override // app.graphics.FrameAnalyzer
    public final void stop() {
        // Same shutdown order as the other analyzer: mark the scope stopped, reset the counters,
        // cancel the timer, then close the scanner, logging an IOException.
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
            AnalyticsHub.instance.logWarning(new Object[0]);
        }
    }
}

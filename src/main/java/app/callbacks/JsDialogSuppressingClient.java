/*
 * Chrome client whose JavaScript alert and confirm hooks return false, which under the WebView
 * contract leaves those dialogs to the default handling.
 */
package app.callbacks;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

public final class JsDialogSuppressingClient extends WebChromeClient {
    @Override // android.webkit.WebChromeClient
    public final boolean onJsAlert(WebView webView, String str, String str2, JsResult jsResult) {
        // Only the result is null-checked; the view, URL and message may be null.
        Intrinsics.checkNotNullParameter(jsResult, "result");
        return false;
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onJsConfirm(WebView webView, String str, String str2, JsResult jsResult) {
        return false;
    }
}

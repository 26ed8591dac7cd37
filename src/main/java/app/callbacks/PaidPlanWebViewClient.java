/*
 * Intercepts link navigation in the web view screen. Whenever the target URL's text contains
 * about_paid_plans, it queues a one-time background request job that carries a fixed analytics URL
 * as input. It then opens the plan change screen, closes the web view screen and reports the load
 * as handled. Other URLs return false, so the WebView loads them as usual. Both override forms
 * funnel into handlePaidPlanUrl.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norvirix.twics.inventorymanager.activity.WebViewActivity;
import com.norvirix.twics.inventorymanager.task.HttpRequestWorker;
import com.norvirix.twics.inventorymanager.ui.plan.change.PlanChangeActivity;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import kotlin.text.StringsKt;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PaidPlanWebViewClient extends WebViewClient {
    public final WebViewActivity activity;

    public PaidPlanWebViewClient(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // A null request gives a null Uri, which String.valueOf turns into "null", so it never
        // matches and the load is not overridden.
        return handlePaidPlanUrl(webResourceRequest != null ? webResourceRequest.getUrl() : null);
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // The deprecated string form requires both the view and the URL to be non-null.
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(str, "url");
        return handlePaidPlanUrl(Uri.parse(str));
    }

    public final boolean handlePaidPlanUrl(Uri uri) {
        // The match is a case-sensitive substring test on the whole URL, so it also fires when the
        // text appears only in a query or fragment.
        if (StringsKt.contains(String.valueOf(uri), "about_paid_plans", false)) {
            WebViewActivity webViewActivity = this.activity;
            webViewActivity.getClass();
            // Send the tracking request in the background, then open the plan change screen.
            Pair[] parts = {new Pair("INPUT_DATA_URL", "http://www.google-analytics.com/collect?v=1&t=event&tid=YOUR_TRACKING_ID&cid=YOUR_CLIENT_ID&ec=android&ea=open&el=paid_plan_contract")};
            Data.Builder inputDataBuilder = new Data.Builder();
            Pair part = parts[0];
            String key = (String) part.getFirst();
            inputDataBuilder.put(key, part.getSecond());
            // The single pair becomes the worker's input, readable under the key INPUT_DATA_URL.
            Data inputData = inputDataBuilder.build();
            Data.toByteArrayInternal(inputData);
            OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(HttpRequestWorker.class);
            requestBuilder.setInputData(inputData);
            OneTimeWorkRequest request = requestBuilder.build();
            // The job is queued on the application-wide WorkManager, so it is not tied to this
            // activity and outlives the finish below.
            WorkManager.getInstance(webViewActivity.getApplication()).enqueue(request);
            webViewActivity.startActivity(new Intent(webViewActivity, (Class<?>) PlanChangeActivity.class));
            // Finishing removes the web view screen from the back stack, so pressing back on the
            // plan screen does not return here.
            webViewActivity.finish();
            // Returning true keeps the WebView from loading the URL itself.
            return true;
        }
        return false;
    }
}

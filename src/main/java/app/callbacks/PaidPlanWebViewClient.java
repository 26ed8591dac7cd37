package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norvirix.twics.inventorymanager.activity.WebViewActivity;
import com.norvirix.twics.inventorymanager.task.HttpRequestWorker;
import com.norvirix.twics.inventorymanager.ui.plan.change.PlanChangeActivity;

import app.builders.InputDataBuilder;
import app.requests.WorkRequestBuilder;
import app.scheduling.WorkScheduler;
import app.text.StringMatcher;
import app.worker.SingleWorkRequest;
import app.worker.SingleWorkRequestBuilder;
import app.worker.WorkInputData;
import app.workspec.WorkRequestSpec;

import types.FormPart;
import kotlin.jvm.internal.Intrinsics;

public final class PaidPlanWebViewClient extends WebViewClient {
    public final WebViewActivity activity;

    public PaidPlanWebViewClient(WebViewActivity webViewActivity) {
        this.activity = webViewActivity;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // A null request passes a null Uri; String.valueOf turns it into "null", which does not
        // match, so loading goes on.
        return handlePaidPlanUrl(webResourceRequest != null ? webResourceRequest.getUrl() : null);
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(str, "url");
        return handlePaidPlanUrl(Uri.parse(str));
    }

    /**
     * Returns true only for URLs containing about_paid_plans, which stops the WebView loading that
     * page.
     */
    public final boolean handlePaidPlanUrl(Uri uri) {
        // The match is a plain substring test; the third argument is taken as case-sensitive.
        if (StringMatcher.contains(String.valueOf(uri), "about_paid_plans", false)) {
            WebViewActivity webViewActivity = this.activity;
            webViewActivity.getClass();
            // Send the tracking request in the background, then open the plan change screen.
            FormPart[] parts = {new FormPart("INPUT_DATA_URL", "http://www.google-analytics.com/collect?v=1&t=event&tid=YOUR_TRACKING_ID&cid=YOUR_CLIENT_ID&ec=android&ea=open&el=paid_plan_contract")};
            InputDataBuilder inputDataBuilder = new InputDataBuilder();
            FormPart part = parts[0];
            String key = (String) part.first;
            inputDataBuilder.put(part.second, key);
            WorkInputData inputData = new WorkInputData(inputDataBuilder.values);
            WorkInputData.toByteArray(inputData);
            WorkRequestBuilder requestBuilder = new SingleWorkRequestBuilder(0, HttpRequestWorker.class);
            ((WorkRequestSpec) requestBuilder.workSpec).input = inputData;
            SingleWorkRequest request = (SingleWorkRequest) requestBuilder.build();
            // The tracking request is queued in the background so this screen can close at once
            // without waiting for it.
            WorkScheduler.getInstance(webViewActivity.getApplication()).enqueue(request);
            webViewActivity.startActivity(new Intent(webViewActivity, (Class<?>) PlanChangeActivity.class));
            // Finishing stops a back press from returning to the page that started the plan
            // change.
            webViewActivity.finish();
            return true;
        }
        return false;
    }
}

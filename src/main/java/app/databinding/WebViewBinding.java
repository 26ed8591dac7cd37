/*
 * Holds the views of the activity_web_view layout: the web view, a layout view and the close
 * button, all found by id under one root. inflate creates the root without attaching it, adds it
 * to the parent only when asked, and then passes it to bind, which only looks the views up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.norvirix.twics.inventorymanager.R;

/**
 * View binding of the in-app browser screen: the web view and the bar holding its close button.
 */
public final class WebViewBinding {

    public final View root;
    public final WebView webView;
    public final View layout;
    public final View closeButton;

    private WebViewBinding(View root, WebView webView, View layout, View closeButton) {
        this.root = root;
        this.webView = webView;
        this.layout = layout;
        this.closeButton = closeButton;
    }

    public View getRoot() {
        return root;
    }

    public static WebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WebViewBinding bind(View root) {
        // layout and closeButton stay plain View, so a caller that needs a more specific type must
        // cast them.
        return new WebViewBinding(root, (WebView) root.findViewById(R.id.web_view), root.findViewById(R.id.layout), root.findViewById(R.id.close_button));
    }
}

/*
 * Clickable text span that opens its url by starting an ACTION_VIEW intent from the given
 * InventorySearchFragment.
 */
package app.dispatch5;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * タップされると URL を表示する Intent を開始するリンク
 */
public final class LinkSpan extends ClickableSpan {
    public final String url;
    public final InventorySearchFragment fragment;

    public LinkSpan(String url, InventorySearchFragment inventorySearchFragment) {
        this.fragment = inventorySearchFragment;
        this.url = url;
    }

    @Override
    public void onClick(View textView) {
        Uri parse = Uri.parse(url);
        // Fragment.startActivity needs the fragment to be attached to a host, and it throws
        // ActivityNotFoundException if no app can view the Uri.
        this.fragment.startActivity(new Intent("android.intent.action.VIEW", parse));
    }
}

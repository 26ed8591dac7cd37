/*
 * A clickable text span that, when tapped, opens the entry's value as a URL through an ACTION_VIEW
 * intent started from the given fragment; the entry's key is not read.
 */
package app.device;

import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.Map;

public final class UrlClickableSpan extends ClickableSpan {
    public final Map.Entry entry;
    public final Fragment fragment;

    public UrlClickableSpan(Map.Entry entry, Fragment fragment) {
        this.entry = entry;
        this.fragment = fragment;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        // The value must be a String; Uri.parse does not validate it, and startActivity throws
        // ActivityNotFoundException when no app handles the intent.
        Uri uri = Uri.parse((String) this.entry.getValue());
        this.fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
    }
}

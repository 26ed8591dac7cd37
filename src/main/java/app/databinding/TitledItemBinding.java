/*
 * Binds one row's title, subtitle and help icon, and opens a help page when the icon is clicked.
 * The setters store the text, mark a dirty bit and request a rebind. executeBindings then writes
 * only the views those bits cover. The help icon is shown, and a click launches an ACTION_VIEW
 * intent, only when the title equals the localized inventory unit string, whose help key is looked
 * up for a URL.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.view.effects.BindingAdapters;
import app.view.callbacks.IndexedClickAdapter;
import app.view.callbacks.IndexedClickListener;
import com.norvirix.twics.inventorymanager.InventoryManagerApplication;
import com.norvirix.twics.inventorymanager.R;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.Map;

public final class TitledItemBinding extends TitledItemBindingBase implements IndexedClickListener {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final IndexedClickAdapter helpClickListener;
    public final TextView titleView;
    public final ImageView helpIcon;
    public final ConstraintLayout rootLayout;
    public long dirtyFlags = 0xffffffffffffffffL;

    static {
        VIEW_IDS.put(R.id.imageViewGroup, 5);
        VIEW_IDS.put(R.id.titleViewGroup, 6);
    }

    public TitledItemBinding(View view) {
        // Seven slots: 0 is the root layout, 1 the title, 2 the help icon, 3 the subtitle text and
        // 4 the icon. Slots 5 and 6 are the two groups found by id.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, VIEW_IDS));
    }

    private TitledItemBinding(View view, Object[] objects) {
        super(null, view, (ImageView) objects[4], (TextView) objects[3]);

        androidx.appcompat.widget.LinearLayoutCompat imageViewGroup = (androidx.appcompat.widget.LinearLayoutCompat) objects[5];
        androidx.appcompat.widget.LinearLayoutCompat titleViewGroup = (androidx.appcompat.widget.LinearLayoutCompat) objects[6];

        iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);

        titleView = (TextView) objects[1];
        titleView.setTag(null);

        helpIcon = ((ImageView) objects[2]);
        helpIcon.setTag(null);
        textView.setTag(null);

        setRootTag(view);
        // The adapter is created before invalidateAll, whose full rebind attaches it to the help
        // icon.
        helpClickListener = new IndexedClickAdapter(this, 1);
        invalidateAll();
    }

    /**
     * The index is ignored, and the lookup uses the title at click time. Example: a title equal to
     * the localized inventory unit text maps to help_logical_quantity, whose URL comes from the
     * application's lazy component. Any other title, including null, maps to an empty key and the
     * click does nothing.
     */
    @Override
    public final void onIndexedClick(View view, int index) {
        String title = this.title;
        Context context = this.mRoot.getContext();
        // Only titles listed here have a help page
        Map<String, String> urlPostfixMap = new HashMap<>();
        urlPostfixMap.put(context.getString(R.string.ui_text_inventory_unit), "help_logical_quantity");
        String urlPostfix = urlPostfixMap.get(title);
        if (urlPostfix == null) urlPostfix = "";

        if (!urlPostfix.isEmpty()) {
            Intent intent = new Intent("android.intent.action.VIEW");
            InventoryManagerApplication application = (InventoryManagerApplication) context.getApplicationContext();
            String urlBase = application.getLazyComponent().getString(urlPostfix);
            // An empty URL for the key skips the launch.
            if (!urlBase.isEmpty()) {
                intent.setData(Uri.parse(urlBase));
                context.startActivity(intent);
            }
        }
    }

    /**
     * Bit 0x10 from invalidateAll is in every mask below, so a full rebind writes all views. Bit
     * 0x2 from setTitle refreshes only the title and help icon, and bit 0x8 from setSubtitle
     * refreshes only the subtitle.
     */
    @Override
    public final void executeBindings() {
        long dirtyBits;
        String title;
        String subtitle;
        String urlPostfix = null;
        int titleVisibility = 0;
        int helpVisibility = 0;
        synchronized (this) {
            dirtyBits = dirtyFlags;
            dirtyFlags = 0;
        }
        title = this.title;
        subtitle = this.subtitle;

        if ((dirtyBits & 0x11L) != 0) {
            if ((dirtyBits & 0x11L) != 0) {
                dirtyBits |= 256;
            }
            // 8 is View.GONE, so the icon is always hidden on a full rebind.
            titleVisibility = 8;
        }
        if ((dirtyBits & 0x12L) != 0) {
            Context context = this.mRoot.getContext();
            Map<String, String> urlPostfixMap = new HashMap<>();
            urlPostfixMap.put(context.getString(R.string.ui_text_inventory_unit), "help_logical_quantity");
            urlPostfix = urlPostfixMap.get(title);
            if (urlPostfix == null) urlPostfix = "";

            // The help icon is hidden when the title has no help page
            boolean isEmpty = urlPostfix.isEmpty();
            if ((dirtyBits & 0x12L) != 0) {
                dirtyBits |= isEmpty ? 64 : 32;
            }
            // This is View.GONE (8) when the title has no help page and View.VISIBLE (0) when it
            // has one, matching the lookup in onIndexedClick.
            helpVisibility = isEmpty ? 8 : 0;
        }
        long noClickLong = (dirtyBits & 0x14L);
        long subtitleLong = (dirtyBits & 0x18L);

        if ((dirtyBits & 0x11L) != 0) {
            iconView.setBackground(null);
            iconView.setVisibility(titleVisibility);
        }
        if (noClickLong != 0) {
            rootLayout.setOnClickListener(null);
        }
        if ((dirtyBits & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            this.helpIcon.setVisibility(helpVisibility);
        }
        // The listener field is final, so it is attached only on a full rebind.
        if ((dirtyBits & 0x10L) != 0) {
            BindingAdapters.setOnClick(helpIcon, helpClickListener);
        }
        if (subtitleLong != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textView, subtitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * 0x10 selects every branch in executeBindings, so assigning it alone is a full refresh.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int LocalFieldId, Object variable, int fieldId) {
        return false;
    }

    /**
     * The value is stored before bit 0x8 is marked, so the next executeBindings reads the new
     * subtitle.
     */
    @Override
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        this.requestRebind();
    }

    /**
     * Same sequence with bit 0x2, which refreshes both the title text and the help icon's
     * visibility.
     */
    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        this.requestRebind();
    }
}

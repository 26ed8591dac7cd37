/*
 * Holds the same scan-screen views as the alternate scan binding, with a GalreViaScanViewModel,
 * and exposes several views under a second field name. Code written for either naming therefore
 * reaches the same view objects. One constructor fills the views; the other delegates to it and
 * also keeps one extra layout. Binding logic is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.view.BraviFenOptionIconWithLabelView;

import app.galrevia.GalreViaScanViewModel;

public abstract class ScanOptionsBinding extends ViewDataBinding {

    public final ItemRowBinding appBar;
    public final ConstraintLayout contentLayout;
    public final FrameLayout leftPanel;
    public final FrameLayout centerPanel;
    public final FrameLayout rightPanel;
    public final BraviFenOptionIconWithLabelView leftIcon;
    public final BraviFenOptionIconWithLabelView rightIcon;
    public final MaterialToolbar toolbar;
    public final AppCompatImageView iconView;
    /**
     * Assigned by callers and null until then.
     */
    public GalreViaScanViewModel viewModel;
    public final ListView listView;
    public final LinearLayoutCompat footerLayout;
    public final ConstraintLayout scanLayout;

    /**
     * The same views under the names the loading check scan binding (StockDetailBinding) uses,
     * matched by constructor position: primaryButton is iconView, listContainer contentLayout,
     * infoRow footerLayout, scanningOverlay centerPanel, loadingOverlay rightPanel, decideButton
     * leftIcon and scanOptionButton rightIcon.
     */
    public final AppCompatImageView primaryButton;
    public final ConstraintLayout listContainer;
    public final LinearLayoutCompat infoRow;
    public final FrameLayout scanningOverlay;
    public final FrameLayout loadingOverlay;
    public final BraviFenOptionIconWithLabelView decideButton;
    public final BraviFenOptionIconWithLabelView scanOptionButton;
    /** The LinearLayoutCompat of binding slot 21 (id 2131297495), passed by StockDetailBinding. */
    public LinearLayoutCompat extraLayout;

    public ScanOptionsBinding(Object obj, View view, ItemRowBinding appBar, AppCompatImageView iconView, ConstraintLayout contentLayout, ListView listView, LinearLayoutCompat footerLayout, ConstraintLayout scanLayout, FrameLayout leftPanel, FrameLayout centerPanel, FrameLayout rightPanel, BraviFenOptionIconWithLabelView leftIcon, BraviFenOptionIconWithLabelView rightIcon, MaterialToolbar toolbar) {
        // The 10 reserves ten observable field slots.
        super(obj, view, 10);
        this.appBar = appBar;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.listView = listView;
        this.footerLayout = footerLayout;
        this.scanLayout = scanLayout;
        this.leftPanel = leftPanel;
        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.toolbar = toolbar;
        // Each alias holds the same view object as its original field, so a change made through
        // either name affects one view.
        this.primaryButton = iconView;
        this.listContainer = contentLayout;
        this.infoRow = footerLayout;
        this.scanningOverlay = centerPanel;
        this.loadingOverlay = rightPanel;
        this.decideButton = leftIcon;
        this.scanOptionButton = rightIcon;
    }

    /** The form StockDetailBinding calls, with the slot-21 layout after scanLayout. */
    public ScanOptionsBinding(Object obj, View view, ItemRowBinding appBar, AppCompatImageView iconView, ConstraintLayout contentLayout, ListView listView, LinearLayoutCompat footerLayout, ConstraintLayout scanLayout, LinearLayoutCompat extraLayout, FrameLayout leftPanel, FrameLayout centerPanel, FrameLayout rightPanel, BraviFenOptionIconWithLabelView leftIcon, BraviFenOptionIconWithLabelView rightIcon, MaterialToolbar toolbar) {
        // The delegated constructor runs first and sets every other field. The only difference in
        // the argument list is extraLayout, placed between scanLayout and leftPanel.
        this(obj, view, appBar, iconView, contentLayout, listView, footerLayout, scanLayout, leftPanel, centerPanel, rightPanel, leftIcon, rightIcon, toolbar);
        this.extraLayout = extraLayout;
    }
}

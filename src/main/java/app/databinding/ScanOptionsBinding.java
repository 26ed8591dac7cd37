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

/**
 * Abstract layout holder for the loading-check scan screen. The superclass is given 10 as its
 * count of observable slots; subclasses must register within that range.
 */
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
    public GalreViaScanViewModel viewModel;
    public final ListView listView;
    public final LinearLayoutCompat footerLayout;
    public final ConstraintLayout scanLayout;

    /**
     * The argument order differs from the field order. Callers must pass the views positionally as
     * declared here, not in field order.
     */
    public ScanOptionsBinding(Object obj, View view, ItemRowBinding appBar, AppCompatImageView iconView, ConstraintLayout contentLayout, ListView listView, LinearLayoutCompat footerLayout, ConstraintLayout scanLayout, FrameLayout leftPanel, FrameLayout centerPanel, FrameLayout rightPanel, BraviFenOptionIconWithLabelView leftIcon, BraviFenOptionIconWithLabelView rightIcon, MaterialToolbar toolbar) {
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
    }
}

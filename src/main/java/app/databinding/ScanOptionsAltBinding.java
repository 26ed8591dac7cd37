/*
 * Holds the views of a scan screen: a list, a scanner frame, side panels with icon-and-label
 * options and a toolbar, plus a ZenbeRelViewModel that callers assign. The class has no binding
 * logic of its own; subclasses do the binding. The two getters expose the toolbar and a frame
 * under other names.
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

import app.zenberel.ZenbeRelViewModel;

public abstract class ScanOptionsAltBinding extends ViewDataBinding {

    /**
     * A nested binding for an included layout, not a plain view.
     */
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
     * Not final and not set by the constructor, so it stays null until assigned.
     */
    public ZenbeRelViewModel viewModel;
    public final ListView listView;
    public final LinearLayoutCompat footerLayout;
    public final ConstraintLayout scanLayout;

    /**
     * The parameter order differs from the field order: iconView comes second and the three panels
     * follow scanLayout, so callers must pass views in exactly this order. The 10 passed to super
     * reserves ten observable field slots.
     */
    public ScanOptionsAltBinding(Object obj, View view, ItemRowBinding appBar, AppCompatImageView iconView, ConstraintLayout contentLayout, ListView listView, LinearLayoutCompat footerLayout, ConstraintLayout scanLayout, FrameLayout leftPanel, FrameLayout centerPanel, FrameLayout rightPanel, BraviFenOptionIconWithLabelView leftIcon, BraviFenOptionIconWithLabelView rightIcon, MaterialToolbar toolbar) {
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

    /** The screen's top app bar (the name the unloading check scan screen uses for toolbar). */
    public MaterialToolbar getTopAppBar() {
        return toolbar;
    }

    /**
     * The container the scanner view is put in: the layout's own frame (frame_layout_2), not
     * scanLayout, which holds the bottom bar (scanned lines, Done).
     */
    public FrameLayout getScannerViewLayout() {
        return leftPanel;
    }
}

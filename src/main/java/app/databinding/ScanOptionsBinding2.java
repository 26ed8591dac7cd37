/*
 * Abstract binding base for a scan options screen with three option frames, an icon-with-label
 * option view and a toolbar. It also holds a ScanSearchViewModel field for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.view.BraviFenOptionIconWithLabelView;

import app.scan.ScanSearchViewModel;

public abstract class ScanOptionsBinding2 extends ViewDataBinding  {
    public final FrameLayout firstOptionFrame;
    public final FrameLayout secondOptionFrame;
    public final FrameLayout thirdOptionFrame;
    public final BraviFenOptionIconWithLabelView scanOptionView;
    public final MaterialToolbar toolbar;
    /**
     * Plain field with no setter here, so assigning it schedules no rebind.
     */
    public ScanSearchViewModel viewModel;

    public ScanOptionsBinding2(final Object o, final View view, final FrameLayout firstOptionFrame, final FrameLayout secondOptionFrame, final FrameLayout thirdOptionFrame, final BraviFenOptionIconWithLabelView scanOptionView, final MaterialToolbar toolbar) {
        // Three observable local fields are tracked for this binding.
        super(o, view, 3);
        this.firstOptionFrame = firstOptionFrame;
        this.secondOptionFrame = secondOptionFrame;
        this.thirdOptionFrame = thirdOptionFrame;
        this.scanOptionView = scanOptionView;
        this.toolbar = toolbar;
    }
}

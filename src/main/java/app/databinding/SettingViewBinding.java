/*
 * Holds the views of an inventory setting screen (header, title, toolbar and body) plus an
 * InventorySettingViewModel field that callers set; subclasses do the binding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.norvirix.twics.inventorymanager.ui.inventories.settings.InventorySettingViewModel;

public abstract class SettingViewBinding extends ViewDataBinding {

    /**
     * Not set by the constructor, so it is null until assigned.
     */
    public InventorySettingViewModel viewModel;
    public final LinearLayoutCompat headerLayout;
    public final AppCompatTextView titleView;
    public final MaterialToolbar toolbar;
    public final LinearLayoutCompat bodyLayout;

    public SettingViewBinding(Object obj, View view, LinearLayoutCompat headerLayout, AppCompatTextView titleView, MaterialToolbar toolbar, LinearLayoutCompat bodyLayout) {
        // The 2 reserves two observable field slots.
        super(obj, view, 2);
        this.headerLayout = headerLayout;
        this.titleView = titleView;
        this.toolbar = toolbar;
        this.bodyLayout = bodyLayout;
    }
}

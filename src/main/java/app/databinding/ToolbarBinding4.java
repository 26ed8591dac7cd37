/*
 * Keeps the toolbar view and a ToggleViewModel for a layout whose only named view is the toolbar.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;

import app.billing.ToggleViewModel;

/**
 * ツールバーと ToggleViewModel を保持するバインディング基底クラス。
 */
public abstract class ToolbarBinding4 extends androidx.databinding.ViewDataBinding {
    public final MaterialToolbar toolbar;

    /**
     * Left null by the constructor; callers must assign it before anything reads it.
     */
    public ToggleViewModel toolbarController;

    public ToolbarBinding4(Object _bindingComponent, View _root,
            MaterialToolbar toolbar) {
        super(_bindingComponent, _root, 1);
        this.toolbar = toolbar;
    }
}

package app.databinding;

import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;

import app.viewmodel.ToggleViewModel;

/**
 * ツールバーと ToggleViewModel を保持するバインディング基底クラス。
 */
public abstract class ToolbarBinding4 extends r2.q_2 {
    public final MaterialToolbar toolbar;

    /**
     * Mutable and left null by the constructor; it must be set before anything reads it.
     */
    public ToggleViewModel toolbarController;

    public ToolbarBinding4(Object _bindingComponent, View _root,
            MaterialToolbar toolbar) {
        super(1, _root, _bindingComponent);
        this.toolbar = toolbar;
    }
}

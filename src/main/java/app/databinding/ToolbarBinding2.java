/*
 * Abstract binding base holding a toolbar and a toolbar listener, with one observed field declared
 * to the superclass.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;

import app.toolbar.ToolbarListener;

public abstract class ToolbarBinding2 extends androidx.databinding.ViewDataBinding {
    public final MaterialToolbar toolbar;

    public ToolbarBinding2(Object obj, View root, MaterialToolbar materialToolbar) {
        super(obj, root, 1);
        this.toolbar = materialToolbar;
    }

    public ToolbarListener mListener;
}

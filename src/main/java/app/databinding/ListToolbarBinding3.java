package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Base for a screen that has only a list and a toolbar, and no bound variables.
 */
public abstract class ListToolbarBinding3 extends ViewDataBinding {

  public final RecyclerView listView;
  public final MaterialToolbar toolbar;

  public ListToolbarBinding3(final View _root, final RecyclerView listView,
      final MaterialToolbar toolbar, final Object _bindingComponent) {
    // Nothing is observed, so it passes a local field count of zero.
    super(_bindingComponent, _root, 0);
    this.listView = listView;
    this.toolbar = toolbar;
  }

  /** The screen's top app bar (the toolbar view), under the name the screens read it by. */
  public MaterialToolbar getTopAppBar() {
    return toolbar;
  }
}

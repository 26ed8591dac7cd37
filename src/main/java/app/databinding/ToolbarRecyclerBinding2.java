/*
 * Abstract base binding for a layout with a toolbar, two text views and a RecyclerView; it only
 * stores the views a subclass passes in.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarRecyclerBinding2 extends androidx.databinding.ViewDataBinding {
   public final RecyclerView list;
   public final AppCompatTextView nameText;
   public final AppCompatTextView subtitleText;
   public final MaterialToolbar toolbar;

   public ToolbarRecyclerBinding2(Object bindingComponent, View root, AppCompatTextView nameText, AppCompatTextView subtitleText, RecyclerView list, MaterialToolbar toolbar) {
      // The 0 passed on means this binding observes no local fields.
      super(bindingComponent, root, 0);
      this.nameText = nameText;
      this.subtitleText = subtitleText;
      this.list = list;
      this.toolbar = toolbar;
   }
}

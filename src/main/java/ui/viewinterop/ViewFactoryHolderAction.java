/*
 * Runs one of four zero-argument actions on the holder's view w0, chosen by actionId. Action 0
 * saves the view hierarchy state into a new SparseArray and returns it. Action 1 passes the view
 * to the release block and then calls ViewFactoryHolder.l. Action 2 passes it to the reset block,
 * and any other id passes it to the update block. Every action except 0 returns Gb.q_2.a.
 */
package ui.viewinterop;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

import androidx.compose.ui.viewinterop.ViewFactoryHolder;

public final class ViewFactoryHolderAction extends Ub.m_2 implements Tb.a_2 {
   public final int actionId;
   public final ViewFactoryHolder holder;

   public ViewFactoryHolderAction(ViewFactoryHolder holder, int actionId) {
      super(0);
      this.actionId = actionId;
      this.holder = holder;
   }

   @Override
   public final Object invoke() {
      switch (this.actionId) {
         case 0: {
            SparseArray<Parcelable> state = new SparseArray<>();
            this.holder.w0.saveHierarchyState(state);
            return state;
         }
         case 1: {
            View view = this.holder.w0;
            this.holder.getReleaseBlock().invoke(view);
            ViewFactoryHolder.l(this.holder);
            return Gb.q_2.a;
         }
         case 2: {
            View view = this.holder.w0;
            this.holder.getResetBlock().invoke(view);
            return Gb.q_2.a;
         }
         default: {
            View view = this.holder.w0;
            this.holder.getUpdateBlock().invoke(view);
            return Gb.q_2.a;
         }
      }
   }
}

/*
 * Sets the semantics property through d to true only when W.i0_3 is set and the host view reports
 * hasFocusable.
 */
package ui.viewinterop;

import E1.k_2;

public final class FocusableSemanticsNode extends I0.p_2 implements N0.n_2 {
   @Override
   public final void y(N0.k_2 properties) {
      properties.d(W.i0_3 && k_2.c(this).hasFocusable());
   }
}

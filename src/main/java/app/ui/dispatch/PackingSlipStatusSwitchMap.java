/*
 * Maps PackingSlipStatus ordinals to switch case numbers: UNKNOWN gets 1, every other status stays
 * 0, and a missing constant is skipped.
 */
package app.ui.dispatch;

import com.norvirix.twics.inventorymanager.model.PackingSlipStatus;

public abstract class PackingSlipStatusSwitchMap {
  public static final int[] $SwitchMap$com$norvirix$twics$inventorymanager$model$PackingSlipStatus;

  static {
    int[] iArr = new int[PackingSlipStatus.values().length];
    try {
      iArr[PackingSlipStatus.UNKNOWN.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    $SwitchMap$com$norvirix$twics$inventorymanager$model$PackingSlipStatus = iArr;
  }
}

/*
 * A shared static list of seven device model name strings, created once when the class loads.
 */
package app.barcode;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class DeviceModels {
  public static final List MODELS =
      CollectionsKt.listOf(
          new String[] {"DX-A400", "DX-A600", "BTA500", "BTA700_", "DXA800", "BT-A2000", "BT-A2000M"});
}

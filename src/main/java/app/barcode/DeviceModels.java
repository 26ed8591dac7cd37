package app.barcode;

import Hb.q_2;

import java.util.List;

/**
 * Holds the list of device model names as a constant; never instantiated.
 */
public abstract class DeviceModels {
  public static final List MODELS =
      q_2.G(
          new String[] {"DX-A400", "DX-A600", "BTA500", "BTA700_", "DXA800", "BT-A2000", "BT-A2000M"});
}

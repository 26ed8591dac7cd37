/*
 * Builds a lookup table sized to the Action enum that maps each listed ordinal to a switch case
 * number; any ordinal not listed keeps 0.
 */
package app.quantity;

import actions.Action;

// Lookup table from Action ordinals to switch case numbers
public abstract class ActionSwitchMap {
   public static final int[] switchMap;

   static {
      int[] map = new int[Action.values().length];
      try {
         // Each entry sits in its own try block, so one failing entry leaves its slot at 0 and the
         // rest are still set. For example, ordinal 3 maps to case 1.
         map[3] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[0] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         map[2] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         map[4] = 5;
      } catch (NoSuchFieldError e) {}
      switchMap = map;
   }
}

/*
 * Builds, once at class load, an int table that maps PlanChangeEvent slots to switch case labels.
 * Slots 0 to 4 receive labels 1 to 5. Each store sits in its own try, so a NoSuchFieldError leaves
 * that slot at 0 and the class still loads. The enum needs at least five constants, or a store
 * goes out of bounds.
 */
package planchange;

// Lookup table for switches over PlanChangeEvent
public abstract class PlanChangeEventSwitchMap {
    public static final int[] $SwitchMap$planchange$PlanChangeEvent;

    static {
        int[] map = new int[PlanChangeEvent.values().length];
        try {
            PlanChangeEvent planChangeEvent = PlanChangeEvent.PlanSelection;
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            PlanChangeEvent planChangeEvent = PlanChangeEvent.PlanSelection;
            map[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            PlanChangeEvent planChangeEvent = PlanChangeEvent.PlanSelection;
            map[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            PlanChangeEvent planChangeEvent = PlanChangeEvent.PlanSelection;
            map[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            PlanChangeEvent planChangeEvent = PlanChangeEvent.PlanSelection;
            map[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$planchange$PlanChangeEvent = map;
    }
}

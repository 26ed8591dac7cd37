/*
 * A mutable holder for eight PropertySlot fields and three Provider references. Every field is
 * null until it is assigned.
 */
package app.bindings;

import inventory.device.PropertySlot;
import providers.Provider;

public final class ResourceSet {
    public PropertySlot slotD;
    public PropertySlot slotE;
    public PropertySlot slotF;
    public PropertySlot slotG;
    public PropertySlot slotH;
    public PropertySlot slotI;
    public PropertySlot slotJ;
    public PropertySlot slotK;
    public Provider primary = null;
    public Provider secondary = null;
    public Provider tertiary = null;
}

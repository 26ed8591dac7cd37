/*
 * Maps each attribute type's enum ordinal to a small case number, so a switch over the type can
 * use a fixed int table.
 */
package app.inventory.labels;

import com.norvirix.twics.inventorymanager.model.InventoryAttribute;

/**
 * The enum switch map of StockForm.renderAttribute: 1-3 the text-like types (SingleLine, MultiLine, Number), 4 Date,
 * 5 Link, 6 Selectable.
 */
public final class AttributeTypeMappings {
    private AttributeTypeMappings() {
    }

    public static final int[] $SwitchMap$com$norvirix$twics$inventorymanager$model$InventoryAttribute$InventoryAttributeType;

    static {
        // The table is sized from values() when the class loads, so every constant has a slot. A
        // constant that is not assigned below keeps 0, which matches no case.
        int[] map = new int[InventoryAttribute.InventoryAttributeType.values().length];
        map[InventoryAttribute.InventoryAttributeType.SingleLine.ordinal()] = 1;
        map[InventoryAttribute.InventoryAttributeType.MultiLine.ordinal()] = 2;
        map[InventoryAttribute.InventoryAttributeType.Number.ordinal()] = 3;
        map[InventoryAttribute.InventoryAttributeType.Date.ordinal()] = 4;
        map[InventoryAttribute.InventoryAttributeType.Link.ordinal()] = 5;
        map[InventoryAttribute.InventoryAttributeType.Selectable.ordinal()] = 6;
        $SwitchMap$com$norvirix$twics$inventorymanager$model$InventoryAttribute$InventoryAttributeType = map;
    }
}

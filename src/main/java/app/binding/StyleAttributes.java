/*
 * Declares one public static int array in an abstract holder with no other members.
 */
package app.binding;

public abstract class StyleAttributes {
    // Attribute resource ids.
    public static final int[] attributeIds = {2130969699, 2130969701, 2130969702, 2130969800, 2130969845, 2130969846};
}

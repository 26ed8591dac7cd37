/*
 * Mutable value holder for an item's code, title, quantity and attribute map. It provides
 * field-by-field equals, hashCode and toString, and a copyOf helper that gives the copy its own
 * map.
 */
package app.inventory.labels;

import java.math.BigDecimal;
import java.util.HashMap;

import app.util.FragmentTransactions;
import kotlin.jvm.internal.Intrinsics;

public final class EditableParams {
    public String code;
    public HashMap attributes;
    public BigDecimal quantity;
    public String title;

    /**
     * Fields are compared as code, title, quantity, then attributes. Intrinsics.areEqual treats
     * two nulls as equal. Quantity uses BigDecimal.equals, which also compares scale, so 1.0 and
     * 1.00 are not equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditableParams)) {
            return false;
        }
        EditableParams editableParams = (EditableParams) obj;
        if (!Intrinsics.areEqual(this.code, editableParams.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, editableParams.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.quantity, editableParams.quantity)) {
            return false;
        }
        return Intrinsics.areEqual(this.attributes, editableParams.attributes);
    }

    public final int hashCode() {
        // Equal to ((code*31 + title)*31 + quantity)*31 + attributes, with int overflow wrapping.
        // Every field is dereferenced, so all four must be non-null before hashing.
        return this.attributes.hashCode() + ((this.quantity.hashCode() + (this.code.hashCode() * 31 + this.title.hashCode()) * 31) * 31);
    }

    public final String toString() {
        String str = this.code;
        String str2 = this.title;
        BigDecimal bigDecimal = this.quantity;
        HashMap hashMap = this.attributes;
        StringBuilder s = FragmentTransactions.builder("EditableParams(code=", str, ", title=", str2, ", quantity=");
        // Quantity and the map are added with StringBuilder.append, so null values print as "null"
        // and the map prints in its own toString form.
        s.append(bigDecimal);
        s.append(", attributes=");
        s.append(hashMap);
        s.append(")");
        return s.toString();
    }

    /** A new holder with the same code, title, quantity and a copy of the attribute map (form state writes). */
    public static EditableParams copyOf(EditableParams source) {
        EditableParams copy = new EditableParams();
        copy.code = source.code;
        copy.title = source.title;
        copy.quantity = source.quantity;
        // A null source map becomes a new empty map. Otherwise the copy gets its own HashMap with
        // the same entries, so later puts on one do not show in the other. The Strings and the
        // BigDecimal are shared, but they are immutable.
        copy.attributes = source.attributes == null ? new HashMap() : new HashMap(source.attributes);
        return copy;
    }
}

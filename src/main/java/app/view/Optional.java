/*
 * Wraps a value that may be absent. The no-argument constructor makes an empty instance and the
 * other rejects null, so a null field always means empty; get throws NoSuchElementException in
 * that case.
 */
package app.view;

import java.util.NoSuchElementException;

public final class Optional {
    public final Object value;

    public Optional() {
        this.value = null;
    }

    public Optional(Object value) {
        if (value == null) {
            throw new NullPointerException("value for optional is empty.");
        }
        this.value = value;
    }

    public final Object get() {
        Object value = this.value;
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    public final boolean isPresent() {
        return this.value != null;
    }
}

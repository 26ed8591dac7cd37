package com.bumptech.glide.load.engine.bitmap_recycle;

import app.evaluation.LibraryCalls;
import java.util.ArrayList;

/**
 * Accessor (not a stand-in) for the R8-merged copy of Glide's GroupedLinkedMap in
 * app.dispatch6.SharedPrefs (put, get, removeLast): its entries are real
 * GroupedLinkedMap.LinkedEntry objects, a class Glide keeps private, so their fields key, values,
 * next and prev are reached by reflection; the keys are Glide's package-private Poolable.
 */
public final class LinkedEntryAccess {
    private static final String ENTRY = "com.bumptech.glide.load.engine.bitmap_recycle.GroupedLinkedMap$LinkedEntry";

    private LinkedEntryAccess() {
    }

    /** A new LinkedEntry for key, linked to itself on both sides and without values. */
    public static Object create(Object key) {
        return LibraryCalls.construct(ENTRY, key);
    }

    /** The entry's key. */
    public static Object key(Object entry) {
        return LibraryCalls.get(entry, entry.getClass(), "key");
    }

    /** The entry's values, or null before its first value. */
    public static ArrayList values(Object entry) {
        return LibraryCalls.get(entry, entry.getClass(), "values");
    }

    /** Sets the entry's values list. */
    public static void setValues(Object entry, ArrayList values) {
        LibraryCalls.set(entry, entry.getClass(), "values", values);
    }

    /** The entry's next entry (toward the head's prev). */
    public static Object next(Object entry) {
        return LibraryCalls.get(entry, entry.getClass(), "next");
    }

    /** Sets the entry's next entry. */
    public static void setNext(Object entry, Object next) {
        LibraryCalls.set(entry, entry.getClass(), "next", next);
    }

    /** The entry's previous entry. */
    public static Object prev(Object entry) {
        return LibraryCalls.get(entry, entry.getClass(), "prev");
    }

    /** Sets the entry's previous entry. */
    public static void setPrev(Object entry, Object prev) {
        LibraryCalls.set(entry, entry.getClass(), "prev", prev);
    }

    /** Hands a Poolable key back to its key pool (Poolable.offer()). */
    public static void offer(Object key) {
        ((Poolable) key).offer();
    }
}

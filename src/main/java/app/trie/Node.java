package app.trie;

import V2.TrieBuilder;

/** A node within the trie. */
public abstract class Node {
    /** Offset of this node; 0 until it has been set. */
    public int cachedValue = 0;

    public Node addString(TrieBuilder trie, CharSequence s, int start, int value) {
        return this;
    }

    /**
     * Records startValue only while cachedValue is still 0 and returns it unchanged. Because 0
     * marks an unset offset, an offset of 0 does not stick.
     */
    public int computeValue(int startValue) {
        if (cachedValue == 0) {
            // Only set cachedValue on the first call.
            cachedValue = startValue;
        }
        return startValue;
    }

    public Node build(TrieBuilder trie) {
        return this;
    }

    public abstract void write(TrieBuilder out);

    /**
     * Writes this node if its offset is negative and lies outside the range between the two given
     * offsets.
     */
    public final void writeIfInRange(int currentOffset, int nextOffset, TrieBuilder out) {
        // Only nodes with a negative offset can be written here; offsets of 0 or above are always
        // skipped.
        if (cachedValue < 0 && (cachedValue < nextOffset || currentOffset < cachedValue)) {
            write(out);
        }
    }

    /**
     * Distinct objects are equal here whenever their classes match; subclasses add their own field
     * checks after calling this.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return getClass() == obj.getClass();
        }
        return true;
    }

    @Override
    public abstract int hashCode();
}

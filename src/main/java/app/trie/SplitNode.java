/*
 * Trie node that branches on count characters held in parallel arrays. A null entry in children
 * means the matching entry in values is final; otherwise that child continues the match.
 * computeValue sets value as the base offset and assigns the children's offsets from the last
 * entry backward. write relies on those offsets: it emits the children first, then the last entry,
 * then a delta and a character for each earlier entry.
 */
package app.trie;

import V2.TrieBuilder;

public final class SplitNode extends HashedNode {
    /**
     * Ordered like the chars they were built from, and used with count as the valid length for all
     * three arrays.
     */
    public char[] chars;

    public Node[] children;

    public int[] values;

    public int count;

    @Override
    public int computeValue(int startOffset) {
        if (cachedValue == 0) {
            value = startOffset; // Base offset.
            // Example with count 3: child 2 receives startOffset, then child 1 and child 0 each
            // receive one less than the offset in hand at that point. A null child is skipped and
            // leaves that offset unchanged.
            int i = count;
            int subOffset = 0;
            do {
                --i;
                Node rc = children[i];
                if (rc != null) {
                    startOffset = rc.computeValue(startOffset - subOffset);
                }
                subOffset = 1;
            } while (i > 0);
            cachedValue = startOffset;
        }
        return startOffset;
    }

    @Override
    public void write(TrieBuilder out) {
        int lastIndex = count - 1;
        Node rightChild = children[lastIndex];
        int currentOffset =
                (rightChild == null) ? value : rightChild.cachedValue;
        // Earlier children are written first, and only those whose offset is negative and falls
        // outside the range between value and the last entry's offset.
        int i = lastIndex;
        do {
            --i;
            Node c = children[i];
            if (c != null) {  // Null children are written as values below.
                c.writeIfInRange(value, currentOffset, out);
            }
        } while (i > 0);
        if (rightChild == null) {
            out.writeDelta(values[lastIndex], true);  // Write the value directly.
        } else {
            rightChild.write(out);
        }
        // Each delta is written before the character that leads to it. A child's delta is the
        // distance from the current offset to that child's offset, while an inline entry writes
        // its value as a final delta.
        cachedValue = out.lookupChar(chars[lastIndex]);
        for (i = lastIndex; --i >= 0; ) {
            int d;
            Node c = children[i];
            boolean isFinal;
            if (c == null) {
                isFinal = true;
                d = values[i];
            } else {
                isFinal = false;
                d = cachedValue - c.cachedValue;
            }
            out.writeDelta(d, isFinal);
            cachedValue = out.lookupChar(chars[i]);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SplitNode other = (SplitNode) obj;
        for (int i = 0; i < count; i++) {
            // Children are compared by identity, so two entries only match when they point at the
            // same node object.
            if (this.chars[i] != other.chars[i] || this.values[i] != other.values[i] || this.children[i] != other.children[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return hash;
    }
}

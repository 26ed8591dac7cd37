/*
 * Trie node for a run of characters matched one after another. The run is text from start for
 * length characters, matching then continues in next, and a value on this node belongs to the
 * string that ends just before the run. addString splits the run when a new string diverges or
 * ends inside it, and returns the node that must take this one's place. build finishes next first,
 * cuts runs longer than 16 characters into chained nodes, computes the hash and registers the
 * result. write emits next before the run's own characters.
 */
package app.trie;

import V2.TrieBuilder;

import java.util.ArrayList;

public final class LinearNode extends ValueNode {
    public final CharSequence text;
    public int start;
    public int length;
    public Node next;

    /**
     * Stays 0 until computeHash runs; hashCode returns it, so computeHash has to come before
     * register.
     */
    public int hashValue;

    public LinearNode(CharSequence text, int start, int length, Node next) {
        this.text = text;
        this.start = start;
        this.length = length;
        this.next = next;
    }

    /**
     * Reads next.hashCode(), so next must already be built, which build ensures.
     */
    public void computeHash() {
        hashValue = (length + 124151391) * 37 + next.hashCode();
        if (hasValue) {
            hashValue = hashValue * 37 + value;
        }
        final int end = start + length;
        for (int i = start; i < end; i++) {
            hashValue = hashValue * 37 + text.charAt(i);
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
        LinearNode other = (LinearNode) obj;
        // Nodes with different lengths or a different next object are never equal.
        if (length != other.length || this.next != other.next) {
            return false;
        }
        for (int i = start, j = other.start, end = i + length; i < end; i++, j++) {
            if (this.text.charAt(i) != this.text.charAt(j)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Node addString(TrieBuilder trie, CharSequence s, int start, int value) {
        // The new string ends before the run, so its value goes on this node; an existing value
        // means the string was added twice.
        if (start == s.length()) {
            if (hasValue) {
                throw new IllegalArgumentException("Duplicate string.");
            }
            setValue(value);
            return this;
        }
        int i = this.start;
        int limit = i + length;
        char thisC, newC;
        while (true) {
            // The whole run matched, so the rest of the string goes to next, which may return a
            // replacement node.
            if (i == limit) {
                next = next.addString(trie, s, start, value);
                return this;
            }
            if (start == s.length()) {
                // The new string is a prefix of this node's text.
                int prefixLength = i - this.start;
                // Move the rest of this node's text to a suffix node carrying the new value.
                ValueNode suffixNode = new LinearNode(this.text, i, this.length - prefixLength, next);
                // Example: for the run "abcd" and the new string "ab", prefixLength is 2, the new
                // node covers "cd" and holds the value, and this run shrinks to "ab".
                suffixNode.setValue(value);
                this.length = prefixLength;
                this.next = suffixNode;
                return this;
            }
            thisC = this.text.charAt(i);
            newC = s.charAt(start);
            if (thisC != newC) {
                break;
            }
            ++i;
            ++start;
        }
        // Mismatch within this node's string, create some substructure.
        BranchNode branchNode =
                new BranchNode();
        branchNode.chars = new StringBuilder();
        branchNode.children = new ArrayList<>();
        Node lastNode;
        Node firstSuffixNode;
        ValueNode secondSuffixNode;
        // Example of the middle case: the run "abcd" and the string "abxy" mismatch at offset 2.
        // This node keeps "ab", a new node takes "d", and the branch maps 'c' to that node and 'x'
        // to a value node for "y".
        if (i == this.start) {
            // Mismatch at the first character: the branch node takes this node's place
            // and its value, and this node loses its first character.
            lastNode = branchNode;
            // The value belongs to the position before the first character, and the branch node
            // now sits at that position.
            if (hasValue) {
                branchNode.setValue(this.value);
                this.value = 0;
                hasValue = false;
            }
            this.start++;
            this.length--;
            // A run reduced to zero characters is dropped, and next is linked from the branch
            // directly.
            if (length > 0) {
                firstSuffixNode = this;
            } else {
                firstSuffixNode = next;
            }
        } else if (i == limit - 1) {
            // Mismatch at the last character.
            firstSuffixNode = next;
            lastNode = this;
            // Example: for "abcd" and "abcx", this node keeps "abc", and the branch maps 'd' to
            // the old next and 'x' to the tail of the new string.
            this.length--;
            next = branchNode;
        } else {
            // Mismatch in the middle: keep the prefix here and move the text after the mismatch
            // into a new node.
            int prefixLength = i - this.start;
            secondSuffixNode = new LinearNode(this.text, i + 1, this.length - (prefixLength + 1), next);
            firstSuffixNode = secondSuffixNode;
            this.length = prefixLength;
            this.next = branchNode;
            lastNode = this;
        }
        // The tail of the new string starts after its mismatched character. Both entries are
        // placed with findCharIndex, so the branch's chars stay sorted.
        secondSuffixNode = trie.createValueNode(s, start + 1, value);
        int index = branchNode.findCharIndex(thisC);
        branchNode.chars.insert(index, thisC);
        branchNode.children.add(index, firstSuffixNode);
        index = branchNode.findCharIndex(newC);
        branchNode.chars.insert(index, newC);
        branchNode.children.add(index, secondSuffixNode);
        // This is the branch node after a first-character mismatch, or this shortened node
        // otherwise; the caller must store it in place of this node.
        return lastNode;
    }

    @Override
    public int computeValue(int startOffset) {
        // Later calls return the argument unchanged and do not consult next.
        if (cachedValue == 0) {
            // Only set the cached offset on the first call.
            startOffset = cachedValue = next.computeValue(startOffset);
        }
        return startOffset;
    }

    @Override
    public Node build(TrieBuilder trie) {
        // next is built first, because the chain nodes and computeHash below read its hash.
        next = next.build(trie);
        int maxLinearMatchLength = 16;
        // Split off the trailing characters into chained nodes of at most 16 characters.
        while (length > maxLinearMatchLength) {
            // Example: a run of length 40 yields a node for characters 24..39, then one for 8..23
            // that points to it, and this node keeps the first 8.
            int chainStart = start + length - maxLinearMatchLength;
            length -= maxLinearMatchLength;
            Node chainNode = new LinearNode(text, chainStart, maxLinearMatchLength, next);
            ((LinearNode) chainNode).computeHash();
            next = TrieBuilder.register(trie, chainNode);
        }
        computeHash();
        return TrieBuilder.register(trie, this);
    }

    @Override
    public void write(TrieBuilder out) {
        // next is written before this run. The buffer fills from its end (charArrayStart is the
        // buffer length minus the new size), so the run's characters land in front of next's data.
        next.write(out);
        int newSize = out.size + length;
        out.ensureCapacity(newSize);
        out.size = newSize;
        int charArrayStart = ((char[]) out.buffer).length - newSize;
        for (int i = 0; i < length; ++i) {
            ((char[]) out.buffer)[charArrayStart + i] = ((StringBuilder) out.strings).charAt(start + i);
        }
        // The encoded result becomes this node's offset, which a SplitNode parent reads through
        // cachedValue.
        cachedValue = out.encodeValue(hasValue, value, length + 47);
    }

    @Override
    public int hashCode() {
        return hashValue;
    }
}

/*
 * Mutable builder node for a trie position that continues with several different characters. chars
 * keeps those characters in ascending order, and the child at the same index in children continues
 * after each one. addString routes a string into the matching child, or inserts a new character
 * with a value node for the rest of the string. build then turns the whole fan-out into registered
 * nodes, splitting ranges larger than five characters through PairSplitNode so that each SplitNode
 * holds at most five entries.
 */
package app.trie;

import V2.TrieBuilder;

import java.util.ArrayList;

public final class BranchNode extends ValueNode {
    public StringBuilder chars; // Characters for which there are children.

    /**
     * Parallel to chars: children.get(i) is the node reached after chars.charAt(i).
     */
    public ArrayList children = null;

    public Node buildSubtrie(int start, int end, TrieBuilder trie) {
        int length = end - start;

        // Example: 11 characters split at index 5 into a 5-entry SplitNode and a 6-entry range,
        // which splits again into two ranges of 3.
        if (length > 5) {
            // Branch on the middle character.
            int mid = start + length / 2;
            char c = chars.charAt(mid);
            Node left = buildSubtrie(start, mid, trie);
            Node right = buildSubtrie(mid, end, trie);
            PairSplitNode pairNode = new PairSplitNode();
            // The hash is computed before register from the split character and both halves' hash
            // codes.
            pairNode.hash = right.hashCode() + (left.hashCode() + (206918985 + c) * 37) * 37;
            pairNode.splitChar = c;
            pairNode.left = left;
            pairNode.right = right;
            return TrieBuilder.register(trie, pairNode);
        }

        // Create a split node.
        SplitNode result = new SplitNode();
        result.hash = 165535188 + length;
        result.children = new Node[length];
        result.values = new int[length];
        result.chars = new char[length];
        do {
            char c = chars.charAt(start);
            Node node = (Node) children.get(start);
            // An exact class check: only a bare ValueNode, not a subclass, is stored inline. Its
            // child slot stays null, which SplitNode treats as a final value.
            if (node.getClass() == ValueNode.class) {
                // A plain value is stored directly instead of a child node.
                int value = ((ValueNode) node).value;
                int index = result.count;
                result.chars[index] = c;
                result.children[index] = null;
                result.values[index] = value;
                result.count = index + 1;
                result.hash = (result.hash * 37 + c) * 37 + value;
            } else {
                Node built = node.build(trie);
                int index = result.count;
                result.chars[index] = c;
                result.children[index] = built;
                result.values[index] = 0;
                result.count = index + 1;
                result.hash = built.hashCode() + (result.hash * 37 + c) * 37;
            }
            start++;
        } while (start < end);
        return TrieBuilder.register(trie, result);
    }

    /**
     * Binary search over the sorted chars that returns the index of c or else its insertion point.
     * Example: for chars "bdf" and c 'e', low moves to 2, high drops to 2, and 2 is returned, so
     * inserting there gives "bdef".
     */
    public int findCharIndex(char c) {
        int low = 0;
        int high = chars.length();
        while (low < high) {
            int mid = (low + high) / 2;
            char b = chars.charAt(mid);
            if (c < b) {
                high = mid;
            } else if (c == b) {
                return mid;
            } else {
                low = mid + 1;
            }
        }
        return low;
    }

    @Override
    public Node addString(TrieBuilder trie, CharSequence s, int start, int value) {
        // The string ends at this node, so the value belongs here; a second value for the same
        // string throws.
        if (start == s.length()) {
            if (hasValue) {
                throw new IllegalArgumentException("Duplicate string.");
            }
            setValue(value);
            return this;
        }
        char c = s.charAt(start++);
        int index = findCharIndex(c);
        if (index < chars.length() && c == chars.charAt(index)) {
            Node node = (Node) children.get(index);
            node = node.addString(trie, s, start, value);
            // The child may hand back a different node, so the returned node replaces it.
            children.set(index, node);
        } else {
            // Inserting at the search result keeps chars sorted, which findCharIndex depends on.
            chars.insert(index, c);
            Node suffixNode = trie.createValueNode(s, start, value);
            children.add(index, suffixNode);
        }

        return this;
    }

    @Override
    public Node build(TrieBuilder trie) {
        // All children are built through buildSubtrie. The AppConfig node then records how many
        // branch characters there are, points to that subtrie and carries this node's own value.
        Node subTrieNode = buildSubtrie(0, chars.length(), trie);
        AppConfig linearNode = new AppConfig();
        linearNode.length = chars.length();
        linearNode.next = subTrieNode;
        if (hasValue) {
            linearNode.setValue(value);
        }
        return TrieBuilder.register(trie, linearNode);
    }
}

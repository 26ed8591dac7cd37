package structures;

/**
 * Open-addressing hash set that rx.disposables.DispatchQueue keeps its disposables in. Slots are
 * found the way DispatchQueue.remove probes them: the hash times the golden-ratio constant, its
 * high half folded into the low one, masked, then linear probing to the next free slot.
 */
public final class ResultsLambda {
    public Object[] table = new Object[16];
    public int mask = 15;
    public int size;

    static int slot(Object item, int mask) {
        int hashCode = item.hashCode() * (-1640531527);
        return (hashCode ^ (hashCode >>> 16)) & mask;
    }

    public boolean add(Object item) {
        int i = slot(item, mask);
        while (table[i] != null) {
            if (table[i].equals(item)) {
                return false;
            }
            i = (i + 1) & mask;
        }
        table[i] = item;
        if (++size >= (mask + 1) * 3 / 4) {
            rehash();
        }
        return true;
    }

    /** Empties slot index of table and moves the entries after it back into place. */
    public void removeEntry(Object[] table, int index, int mask) {
        size--;
        table[index] = null;
        int i = (index + 1) & mask;
        while (table[i] != null) {
            Object item = table[i];
            table[i] = null;
            int j = slot(item, mask);
            while (table[j] != null) {
                j = (j + 1) & mask;
            }
            table[j] = item;
            i = (i + 1) & mask;
        }
    }

    private void rehash() {
        Object[] old = table;
        table = new Object[old.length * 2];
        mask = table.length - 1;
        for (Object item : old) {
            if (item != null) {
                int j = slot(item, mask);
                while (table[j] != null) {
                    j = (j + 1) & mask;
                }
                table[j] = item;
            }
        }
    }
}

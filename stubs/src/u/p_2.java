// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/SharedPrefs uses (R8 enum helpers of Firebase Installations (RegistrationStatus values/ordinal); obfuscated name). Only members used.
package u;

/** R8-numbered enum entries: 1 is the first. */
public final class p_2 {
    private p_2() {
    }

    /** The entries 1..count. */
    public static int[] l(int count) {
        final int[] entries = new int[count];
        for (int i = 0; i < count; i++) {
            entries[i] = i + 1;
        }
        return entries;
    }

    /** The ordinal of an entry. */
    public static int i(int entry) {
        return entry - 1;
    }
}

// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/ConnectionState uses (kind 25; the library is unidentified). Only members used.
package collection;

/** A value set at most once. */
public class AtomicHolder {
    public volatile Object value;
}

// Stand-in for a library internal that a branch of the R8-merged app/dispatch6/ConnectionState uses (Google datatransport's Encoding, not served by Maven Central).
package encoding;

/** The encoding of logged events ("proto"). */
public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}

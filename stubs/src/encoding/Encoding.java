// Bridge to com.google.android.datatransport.Encoding (holds the real Encoding.of(name)): name kept because the first-commit importer app/dispatch6/ConnectionState (Play Billing's logger transport) names it.
package encoding;

/** The encoding of logged events ("proto"): the real datatransport Encoding. */
public final class Encoding {
    public final com.google.android.datatransport.Encoding encoding;
    public final String name;

    public Encoding(String name) {
        this.encoding = com.google.android.datatransport.Encoding.of(name);
        this.name = encoding.getName();
    }
}

// stand-in for an unidentified library internal (a key/value pair factory) that app/font/CurrencyProvider implements; only used members
package app.trie;

/** A key and its value. */
public class StringPair {
    public final String key;
    public final String value;

    public StringPair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}

// stand-in for an unidentified library internal (a key/value pair factory) that app/font/CurrencyProvider implements; only used members
package app.trie;

/** A pair under a fixed name. */
public final class NamedStringPair extends StringPair {
    public NamedStringPair(String name, String value) {
        super(name, value);
    }
}

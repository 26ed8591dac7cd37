// stand-in for an unidentified library internal (a key/value pair factory) that app/font/CurrencyProvider implements; only used members
package app.trie;

/** Makes the pair for a key and value. */
public interface PairFactory {
    StringPair createPair(String key, String value);
}

// Stand-in for a library internal that a branch of the R8-merged app/dispatch5/MultiRoleHandler uses (one Play Billing product entry, served, but the real client needs Google Play's billing service, which is not here (see the README)). Only members used.
package app.billing;

/** A product entry with its value text. */
public class ProductEntry {
    private final String value;

    public ProductEntry(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}

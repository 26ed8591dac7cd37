// Stand-in for a library internal that a branch of the R8-merged app/dispatch5/MultiRoleHandler uses (Play Billing's product-details holder, not served by Maven Central). Only members used.
package app.billing;

/** Holds a billing answer's product list. */
public class ActivityHolder {
    public Object items;
}

// Stand-in for a library internal that a branch of the R8-merged app/dispatch5/MultiRoleHandler uses (Play Billing's product-details holder, served, but the real client needs Google Play's billing service, which is not here (see the README)). Only members used.
package app.billing;

/** Holds a billing answer's product list. */
public class ActivityHolder {
    public Object items;
}

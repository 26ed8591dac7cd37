package androidx.recyclerview.widget;

/**
 * Accessor (not a stand-in) over a real {@link ViewBoundsCheck.BoundFlags}, which RecyclerView
 * keeps package-private, for the R8-merged copy of ViewBoundsCheck in app.dispatch6.SharedPrefs
 * (type 12). That copy writes the flags' fields and then asks for the match, so the fields are
 * kept here under the copy's names (a = mBoundFlags, b = mRvStart, c = mRvEnd, d = mChildStart,
 * e = mChildEnd) and {@link #a()} writes them into the real BoundFlags before its boundsMatch()
 * decides.
 */
public final class BoundFlagsAccess {
    private final ViewBoundsCheck.BoundFlags flags;
    /** The requested flags (mBoundFlags). */
    public int a;
    /** The parent's start (mRvStart). */
    public int b;
    /** The parent's end (mRvEnd). */
    public int c;
    /** The child's start (mChildStart). */
    public int d;
    /** The child's end (mChildEnd). */
    public int e;

    /** @param flags a ViewBoundsCheck.BoundFlags; its current values are read in. */
    public BoundFlagsAccess(Object flags) {
        this.flags = (ViewBoundsCheck.BoundFlags) flags;
        this.a = this.flags.mBoundFlags;
        this.b = this.flags.mRvStart;
        this.c = this.flags.mRvEnd;
        this.d = this.flags.mChildStart;
        this.e = this.flags.mChildEnd;
    }

    /** Stores the fields in the real BoundFlags and returns its boundsMatch(). */
    public boolean a() {
        flags.setBounds(b, c, d, e);
        flags.resetFlags();
        flags.addFlags(a);
        return flags.boundsMatch();
    }
}

/*
 * Path command holding one y coordinate, passing 3 and two false flags to PathNode. It has value
 * equality and a toString such as VerticalTo(y=2.5).
 */
package app.ui.compose;

public final class VerticalTo extends PathNode {
    public final float y;

    public VerticalTo(float y) {
        super(3, false, false);
        this.y = y;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerticalTo)) {
            return false;
        }
        // Float.compare makes NaN equal to NaN and tells 0.0 apart from -0.0, which matches the
        // Float.hashCode used in hashCode.
        return Float.compare(this.y, ((VerticalTo) obj).y) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.y);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("VerticalTo(y=");
        sb.append(this.y);
        sb.append(')');
        return sb.toString();
    }
}

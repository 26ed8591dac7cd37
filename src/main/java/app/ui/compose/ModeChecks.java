/*
 * Static check that decides from a StatementList's kind whether it counts as renderable.
 */
package app.ui.compose;

import app.geometry.ScreenHolder;
import app.geometry.StatementList;
import app.geometry.OffsetMath;

public abstract class ModeChecks {
    public static final int NONE;

    static {
        NONE = 0;
        int defaultValue = ScreenHolder.DEFAULT;
    }

    /**
     * A non-null list passes when OffsetMath.matches accepts its kind for 5 or for 3. A null
     * argument fails the instanceof test and returns true.
     */
    public static final boolean isRenderable(StatementList statementList) {
        if (statementList instanceof StatementList) {
            return OffsetMath.matches(statementList.kind, 5) || OffsetMath.matches(statementList.kind, 3);
        }
        return statementList == null;
    }
}

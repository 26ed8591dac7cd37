// stand-in for an unidentified library internal that an R8-merged branch calls (app/dispatch5/TaggedHandler.buildResult); only the called members
package Za;

import java.util.ArrayList;
import java.util.List;

public class W1_2 {
    /** A new, empty, mutable repeated-field list. */
    public static List a() {
        return new ArrayList();
    }
}

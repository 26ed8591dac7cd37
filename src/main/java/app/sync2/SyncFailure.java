/*
 * Carries a sync's outcome: the exception that stopped it, null on success, together with the item
 * list the sync was given.
 */
package app.sync2;

import java.io.Serializable;
import java.util.ArrayList;

public final class SyncFailure implements Serializable {

    public final ArrayList items;
    public final Exception exception;

    public SyncFailure(final Exception collector, final ArrayList successor) {
        this.exception = collector;
        this.items = successor;
    }
}

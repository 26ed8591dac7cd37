/*
 * Provides one Function1 whose kind chooses how the input is handed to $callback: forwarding a
 * menu item, skipping null values, creating or registering snapshots, running a builder and then
 * completing it, converting numbers to long or to milliseconds, or turning a result into a String.
 * Kinds 2 and 3 read and write the shared SnapshotGlobals counters and set only while holding
 * SnapshotGlobals.lock.
 */
package app.binding;

import android.view.MenuItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import scope.BuilderScope;

import snapshots.ReadonlySnapshot;
import snapshots.Snapshot;
import snapshots.SnapshotGlobals;
import snapshots.SnapshotIdSet;

import values.ValueHolder;

public final class MappingFunction extends Lambda implements Function1 {
    /**
     * Values 0 through 7 have their own case; any other value runs the default branch.
     */
    public final int kind;
    public final Function1 $callback;

    public MappingFunction(int kind, Function1 callback) {
        this.kind = kind;
        this.$callback = callback;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                MenuItem menuItem = (MenuItem) obj;
                this.$callback.invoke(menuItem);
                return Unit.INSTANCE;
            case 1:
                Object value = obj;
                // A null input leaves the callback uncalled, but Unit is still returned.
                if (value != null) {
                    this.$callback.invoke(value);
                }
                return Unit.INSTANCE;
            case 2:
                SnapshotIdSet invalidIds = (SnapshotIdSet) obj;
                int snapshotId;
                // The id is read and the counter advanced in one locked block, so two concurrent
                // calls never share an id; e.g. with the counter at 5 this snapshot gets 5 and the
                // next gets 6.
                synchronized (SnapshotGlobals.lock) {
                    snapshotId = SnapshotGlobals.nextSnapshotId;
                    SnapshotGlobals.nextSnapshotId = snapshotId + 1;
                }
                // Here $callback is not invoked but handed to the new snapshot along with the
                // invalid-id set.
                return new ReadonlySnapshot(snapshotId, invalidIds, this.$callback);
            case 3:
                SnapshotIdSet idSet = (SnapshotIdSet) obj;
                // The callback creates the snapshot; its id is then added to openSnapshots, whose
                // set call returns a new set that is assigned back under the lock.
                Snapshot snapshot = (Snapshot) this.$callback.invoke(idSet);
                synchronized (SnapshotGlobals.lock) {
                    SnapshotGlobals.openSnapshots = SnapshotGlobals.openSnapshots.set(snapshot.getId());
                }
                return snapshot;
            case 4:
                BuilderScope builderScope = (BuilderScope) obj;
                this.$callback.invoke(builderScope);
                // complete runs only after the callback returns normally; if the callback throws,
                // the scope is left incomplete.
                builderScope.complete();
                return Unit.INSTANCE;
            case 5:
                // Any Number is narrowed to long first, so 2.9 reaches the callback as 2.
                return this.$callback.invoke(Long.valueOf(((Number) obj).longValue()));
            case 6:
                ValueHolder valueHolder = (ValueHolder) obj;
                Intrinsics.checkNotNull(valueHolder);
                // toString is called on the callback's result, so a null result throws
                // NullPointerException.
                return this.$callback.invoke(valueHolder).toString();
            case 7:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                return (String) this.$callback.invoke(str);
            // Integer division truncates, so 2,500,000 becomes 2 and 999,999 becomes 0.
            default:
                // Nanoseconds to milliseconds
                return this.$callback.invoke(Long.valueOf(((Number) obj).longValue() / 1000000));
        }
    }
}

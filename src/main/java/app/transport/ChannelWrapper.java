/*
 * Exposes a channel core to its callers. The logger, scheduler and sync context come straight from
 * the parent, while link creation and state updates must run on that sync context. State updates
 * and resolution refreshes are posted to the sync context as tasks, so they run after work already
 * queued there rather than inline.
 */
package app.transport;

import java.util.concurrent.ScheduledExecutorService;

public final class ChannelWrapper extends rpc.Listener {
    public app.inventory.dao.AttributeListBinding helper;
    public final ChannelCore parent;

    public ChannelWrapper(ChannelCore core) {
        this.parent = core;
    }

    @Override
    public final rpc.Link createLink(args.LinkArgs linkArgs) {
        ChannelCore core = this.parent;
        core.syncContext.assertInContext();
        // New links are refused once the core is marked as terminating.
        checks.MainExecutors.checkState("Channel is being terminated", !core.terminating);
        return new ApiClient(core, linkArgs);
    }

    @Override
    public final rpc.Component logger() {
        return this.parent.logger;
    }

    @Override
    public final ScheduledExecutorService scheduler() {
        return this.parent.scheduler;
    }

    @Override
    public final rpc.SerialExecutor syncContext() {
        return this.parent.syncContext;
    }

    @Override
    public final void refreshResolution() {
        ChannelCore core = this.parent;
        core.syncContext.assertInContext();
        core.syncContext.execute(new SwitchRunnable(this, 0));
    }

    @Override
    public final void updateState(rpc.LinkState newState, rpc.Component newPicker) {
        ChannelCore core = this.parent;
        core.syncContext.assertInContext();
        // Both arguments are null-checked before the update is queued, so a null fails in the
        // caller rather than later inside the context.
        checks.MainExecutors.checkNotNull(newState, "newState");
        checks.MainExecutors.checkNotNull(newPicker, "newPicker");
        tasks.TripleTask updateTask = new tasks.TripleTask(6, this, newPicker, newState);
        core.syncContext.execute(updateTask);
    }
}

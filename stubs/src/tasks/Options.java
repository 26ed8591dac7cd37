// Stand-in for an unidentified library internal that a branch of the R8-merged app/ui/dispatch/DispatchRunnable uses; only the members that branch uses.
package tasks;

/** The options a task is posted with (DispatchRunnable's (Task, Options) constructor does not keep them). */
public final class Options {
}

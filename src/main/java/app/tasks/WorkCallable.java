/*
 * A Callable with two roles chosen by mode. Mode 0 submits the wrapped Callable, inside a
 * TaskRunnable (kind 8) with the completer, to the wrapper's delegate executor and returns that
 * submission's future. Any other mode treats source as a WorkProcessor and workName as a work
 * name: it appends the ids findIds returns for that name to results, then returns w().i for the
 * same name.
 */
package app.tasks;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.dispatch2.DispatchingWrapper;
import app.dispatch2.TaskRunnable;

import work.WorkProcessor;

import workspec.WorkSpecQueries;

public final class WorkCallable implements Callable {
    public final int mode;
    public final Object source;
    public final Object results;
    public final Object workName;

    public WorkCallable(int mode, Object hostTask, Object sub, Object callable) {
        this.mode = mode;
        source = hostTask;
        results = sub;
        workName = callable;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0: {
                final ScheduledExecutorWrapper host = (ScheduledExecutorWrapper)source;
                final Callable callable = (Callable)results;
                final DispatchingWrapper completer = (DispatchingWrapper)workName;
                final TaskRunnable task = new TaskRunnable(8, callable, completer);
                return host.delegate.submit(task);
            }
            default: {
                final WorkDatabase workDatabase = ((WorkProcessor) source).workDatabase;
                final WorkSpecQueries workSpecDao = workDatabase.x();
                final ArrayList idList = workSpecDao.findIds((String) workName);
                ((ArrayList) results).addAll(idList);
                return workDatabase.w().i((String) workName);
            }
        }
    }
}

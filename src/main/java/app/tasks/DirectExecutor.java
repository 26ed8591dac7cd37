package app.tasks;

import java.util.concurrent.Executor;

/**
 * An {@link Executor} that runs each task on the thread that calls
 * {@link Executor#execute execute}.
 */
public enum DirectExecutor implements Executor {
  INSTANCE;

  @Override
  public void execute(Runnable command) {
    // Runs inline, so exceptions go straight to the caller.
    command.run();
  }

  DirectExecutor() {}
}

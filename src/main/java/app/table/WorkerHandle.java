package app.table;

import a.task.TaskResult;

/**
 * A handle to a task that runs in its own thread.
 */
public interface WorkerHandle
{
  /**
   * Returns the Thread instance running the
   * associated task.
   */
  Thread getThread();

  void stop();

  boolean isRunning();

  Throwable getError();

  TaskResult getResult();
}

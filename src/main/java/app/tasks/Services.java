/*
 * Holds an executor, a data loader, a task listener and a progress reporter as final references,
 * so they can be passed around together as one object.
 */
package app.tasks;

import java.util.concurrent.Executor;

import data.DataLoader;
import progress.ProgressReporter;

public final class Services {
  public final Executor executor;
  public final DataLoader dataSource;
  public final TaskListener listener;
  public final ProgressReporter reporter;

  public Services(
      Executor executor, DataLoader dataSource, TaskListener listener, ProgressReporter reporter) {
    this.executor = executor;
    this.dataSource = dataSource;
    this.listener = listener;
    this.reporter = reporter;
  }
}

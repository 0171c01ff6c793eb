package concurrency;

import java.util.concurrent.Executor;

/**
 * Runs a task on a view model's task runner.
 */
public final class TaskLauncher {
    public static void launch(Executor runner, Runnable task) {
        runner.execute(task);
    }
}

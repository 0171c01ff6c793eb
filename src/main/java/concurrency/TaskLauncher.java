package concurrency;

/** Runs a task on a view model's task runner. */
public final class TaskLauncher {
    public static void launch(java.util.concurrent.Executor runner, Runnable task) {
        runner.execute(task);
    }
}

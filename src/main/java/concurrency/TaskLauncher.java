package concurrency;

public final class TaskLauncher {
    public static void launch(java.util.concurrent.Executor runner, Runnable task) {
        runner.execute(task);
    }
}

package androidx.lifecycle;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * View-model base: each view model runs its tasks on its own thread.
 */
public abstract class w0_2 {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
}

package androidx.lifecycle;

import java.util.concurrent.*;

/** View-model base: its tasks run on its own thread. */
public abstract class w0_2 {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
}

package androidx.lifecycle;

import java.util.concurrent.*;

/** View model with its own thread. */
public abstract class w0_2 {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
}

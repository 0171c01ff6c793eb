package androidx.lifecycle;

import java.util.concurrent.*;

public abstract class w0_2 {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
}

/*
 * Base view model whose single background thread runs submitted tasks one at a time, in the order
 * they were submitted.
 */
package lifecycle;

import java.util.concurrent.*;

public abstract class ViewModel {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
}

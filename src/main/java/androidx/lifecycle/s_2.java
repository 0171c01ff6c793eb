package androidx.lifecycle;

/**
 * Marks a view model that observes the lifecycle.
 */
public interface s_2 {
}

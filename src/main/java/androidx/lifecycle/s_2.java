package androidx.lifecycle;

/** Marks a lifecycle-aware view model. */
public interface s_2 {
}

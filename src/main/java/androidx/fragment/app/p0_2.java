package androidx.fragment.app;

/** An activity's fragment manager. */
public record p0_2(android.app.FragmentManager manager) {
}

package androidx.fragment.app;

public record p0_2(android.app.FragmentManager manager) {
}

package androidx.fragment.app;

public class x_2 extends android.app.Fragment {
    public final void c0(android.os.Bundle args) {
        setArguments(args);
    }
}

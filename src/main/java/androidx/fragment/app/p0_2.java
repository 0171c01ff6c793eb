package androidx.fragment.app;

import android.app.FragmentManager;

/**
 * An activity's fragment manager.
 */
public final class p0_2 {
    public final FragmentManager manager;

    public p0_2(FragmentManager manager) {
        this.manager = manager;
    }
}

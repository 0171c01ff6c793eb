package androidx.fragment.app;

import android.app.FragmentTransaction;

public final class a_2 {
    public final FragmentTransaction transaction;
    public int b;
    public int c;
    public int d;
    public int e;

    public a_2(p0_2 fragmentManager) {
        this.transaction = fragmentManager.manager().beginTransaction();
    }

    public void h(int containerId, x_2 fragment) {
        this.transaction.setCustomAnimations(this.b, this.c, this.d, this.e).replace(containerId, fragment);
    }

    public int d(boolean allowStateLoss) {
        return allowStateLoss ? this.transaction.commitAllowingStateLoss() : this.transaction.commit();
    }
}

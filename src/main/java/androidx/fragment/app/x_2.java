package androidx.fragment.app;

import android.app.Fragment;
import android.os.Bundle;

/**
 * The app's fragment base.
 */
public class x_2 extends Fragment {
    public final void c0(Bundle args) {
        setArguments(args);
    }
}

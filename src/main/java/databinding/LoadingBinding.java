package databinding;

import android.view.View;
import android.widget.LinearLayout;

/** The loading view. */
public final class LoadingBinding extends ViewBinding {
    public LinearLayout llLoading;

    public LoadingBinding(View root) {
        super(root);
    }
}

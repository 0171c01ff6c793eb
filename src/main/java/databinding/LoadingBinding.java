package databinding;

import android.view.View;
import android.widget.LinearLayout;

/** The loading view. */
public final class LoadingBinding {
    public final LinearLayout llLoading;

    public LoadingBinding(View root) {
        this.llLoading = root.findViewById(com.velbevel.funtime.R.id.llLoading);
    }
}

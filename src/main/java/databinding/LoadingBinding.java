package databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.velbevel.funtime.R;

/**
 * The loading view.
 */
public final class LoadingBinding {
    public final LinearLayout llLoading;

    public LoadingBinding(View root) {
        this.llLoading = root.findViewById(R.id.llLoading);
    }
}

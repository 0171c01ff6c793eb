package databinding;

import android.widget.LinearLayout;

/** The loading view. */
public final class LoadingBinding extends ViewBinding {
    public LinearLayout llLoading;
}

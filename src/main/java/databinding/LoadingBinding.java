/*
 * Loading overlay, looked up by the id llLoading.
 */
package databinding;

import android.widget.LinearLayout;

public final class LoadingBinding extends ViewBinding {
    public LinearLayout llLoading;
}

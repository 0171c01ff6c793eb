/*
 * Empty-state views, looked up by ids that match the field names.
 */
package databinding;

import android.widget.*;

public final class NoDataBinding extends ViewBinding {
    public LinearLayout llNoData;
    public ImageView ivNoData;
}

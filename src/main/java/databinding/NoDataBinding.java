package databinding;

import android.widget.*;

/** The empty-folder view. */
public final class NoDataBinding extends ViewBinding {
    public LinearLayout llNoData;
    public ImageView ivNoData;
}

package databinding;

import android.view.View;
import android.widget.*;

/** The empty-folder view. */
public final class NoDataBinding extends ViewBinding {
    public LinearLayout llNoData;
    public ImageView ivNoData;

    public NoDataBinding(View root) {
        super(root);
    }
}

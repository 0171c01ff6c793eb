package databinding;

import android.view.View;
import android.widget.*;

/** DetailActivity's views. */
public final class ActivityDetailBinding extends ViewBinding {
    public HeaderBinding header;
    public RelativeLayout rlContent;
    public GridView list;
    public NoDataBinding noData;
    public LoadingBinding loadingLayout;
    public LinearLayout bottomContainer;

    public ActivityDetailBinding(View root) {
        super(root);
    }
}

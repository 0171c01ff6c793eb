/*
 * Detail screen views, each found by an id named like its field; header, noData and loadingLayout
 * are bound as nested bindings on the same root.
 */
package databinding;

import android.widget.*;

public final class ActivityDetailBinding extends ViewBinding {
    public HeaderBinding header;
    public RelativeLayout rlContent;
    public GridView list;
    public NoDataBinding noData;
    public LoadingBinding loadingLayout;
    public LinearLayout bottomContainer;
}

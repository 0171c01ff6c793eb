package databinding;

import android.view.View;
import android.widget.*;

/** The folder screen's header: title, options and search box. */
public final class HeaderBinding extends ViewBinding {
    public LinearLayout titleLayout;
    public ImageView ivBack;
    public TextView tvTitle;
    public LinearLayout llOptions;
    public ImageView ivSearch;
    public ImageView ivSort;
    public ImageView ivGridView;
    public ImageView ivListView;
    public RelativeLayout rlSearch;
    public EditText etSearch;
    public ImageView ivSearchCancel;

    public HeaderBinding(View root) {
        super(root);
    }
}

/*
 * Header views for the title, back, search, sort and view switching; each field name must match a
 * view id in the layout.
 */
package databinding;

import android.widget.*;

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
}

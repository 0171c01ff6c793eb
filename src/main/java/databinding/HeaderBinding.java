package databinding;

import android.view.View;
import android.widget.*;

import com.velbevel.funtime.R;

/** The folder screen's header: title, options and search box. */
public final class HeaderBinding {
    public final LinearLayout titleLayout;
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final LinearLayout llOptions;
    public final ImageView ivSearch;
    public final ImageView ivSort;
    public final ImageView ivGridView;
    public final ImageView ivListView;
    public final RelativeLayout rlSearch;
    public final EditText etSearch;
    public final ImageView ivSearchCancel;

    public HeaderBinding(View root) {
        this.titleLayout = root.findViewById(R.id.titleLayout);
        this.ivBack = root.findViewById(R.id.ivBack);
        this.tvTitle = root.findViewById(R.id.tvTitle);
        this.llOptions = root.findViewById(R.id.llOptions);
        this.ivSearch = root.findViewById(R.id.ivSearch);
        this.ivSort = root.findViewById(R.id.ivSort);
        this.ivGridView = root.findViewById(R.id.ivGridView);
        this.ivListView = root.findViewById(R.id.ivListView);
        this.rlSearch = root.findViewById(R.id.rlSearch);
        this.etSearch = root.findViewById(R.id.etSearch);
        this.ivSearchCancel = root.findViewById(R.id.ivSearchCancel);
    }
}

package databinding;

import android.view.View;
import android.widget.*;

import com.velbevel.funtime.R;

/** DetailActivity's views. */
public final class ActivityDetailBinding implements ViewBinding {
    public final View root;
    public final HeaderBinding header;
    public final RelativeLayout rlContent;
    public final GridView list;
    public final NoDataBinding noData;
    public final LoadingBinding loadingLayout;
    public final LinearLayout bottomContainer;

    public ActivityDetailBinding(View root) {
        this.root = root;
        this.header = new HeaderBinding(root);
        this.rlContent = root.findViewById(R.id.rlContent);
        this.list = root.findViewById(R.id.list);
        this.noData = new NoDataBinding(root);
        this.loadingLayout = new LoadingBinding(root);
        this.bottomContainer = root.findViewById(R.id.bottomContainer);
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

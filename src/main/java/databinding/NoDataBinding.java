package databinding;

import android.view.View;
import android.widget.*;

import com.velbevel.funtime.R;

/** The empty-folder view. */
public final class NoDataBinding {
    public final LinearLayout llNoData;
    public final ImageView ivNoData;

    public NoDataBinding(View root) {
        this.llNoData = root.findViewById(R.id.llNoData);
        this.ivNoData = root.findViewById(R.id.ivNoData);
    }
}

package androidx.fragment.app;

import adapter.FolderContentAdapter;

import com.bumptech.glide.c_2;
import com.google.android.material.internal.k_2;
import com.velbevel.ndplayer.activities.DetailActivity;

import databinding.ActivityDetailBinding;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * Shows a folder's loaded items in DetailActivity (10).
 */
public final class h_2 implements Consumer<Object> {
    public final int code;
    public final DetailActivity activity;

    public h_2(int code, DetailActivity activity) {
        this.code = code;
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        switch (this.code) {
            case 10:
                DetailActivity activity = this.activity;
                ActivityDetailBinding binding = (ActivityDetailBinding) activity.getBinding();
                activity.items = (ArrayList) value;
                activity.adapter = new FolderContentAdapter(activity.items);
                boolean isGrid = c_2.e != null && c_2.e.getBoolean("videodetailviewtype", false);
                binding.list.setNumColumns(isGrid ? 3 : 1);
                binding.list.setAdapter(activity.adapter);
                k_2.U(binding.loadingLayout.llLoading, true);
                activity.showEmptyState(activity.items.isEmpty());
        }
    }
}

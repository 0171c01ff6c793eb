package listeners;

import adapter.FolderContentAdapter;

import com.velbevel.ndplayer.activities.DetailActivity;

import databinding.ActivityDetailBinding;

import helpers.AppSettings;
import helpers.UiHelper;

import java.util.ArrayList;

public record MediaListCallback(int code, DetailActivity activity) implements java.util.function.Consumer<Object> {
    @Override
    public void accept(Object value) {
        switch (this.code) {
            case 10:
                DetailActivity activity = this.activity;
                ActivityDetailBinding binding = (ActivityDetailBinding) activity.getBinding();
                activity.items = (ArrayList) value;
                activity.adapter = new FolderContentAdapter(activity, activity.items);
                binding.list.setNumColumns(AppSettings.preferences.getBoolean("videodetailviewtype", false) ? 3 : 1);
                binding.list.setAdapter(activity.adapter);
                UiHelper.hide(binding.loadingLayout.llLoading, true);
                activity.showEmptyState(activity.items.isEmpty());
        }
    }
}

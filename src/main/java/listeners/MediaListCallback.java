/*
 * With code 10, takes a posted list of file names and rebuilds the detail screen's adapter over
 * it. It sets one or three columns from the view-type preference, hides the loading view and
 * toggles the empty state.
 */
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
                ActivityDetailBinding binding = (ActivityDetailBinding) this.activity.getBinding();
                // A new adapter on each delivery means a search restarts from the newly loaded
                // list, not from an older one.
                this.activity.items = (ArrayList) value;
                this.activity.adapter = new FolderContentAdapter(this.activity, this.activity.items);
                binding.list.setNumColumns(AppSettings.preferences.getBoolean("videodetailviewtype", false) ? 3 : 1);
                binding.list.setAdapter(this.activity.adapter);
                UiHelper.hide(binding.loadingLayout.llLoading, true);
                this.activity.showEmptyState(this.activity.items.isEmpty());
        }
    }
}

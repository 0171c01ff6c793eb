/*
 * Builds a list of the media folders of one type. It gets the activity's shared AppViewModel and
 * registers an observer that fills the list and opens DetailActivity with the tapped folder. It
 * then queries the media store on the view model's executor and posts the folders back.
 */
package fragments;

import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.*;
import android.widget.*;

import base.*;

import com.velbevel.ndplayer.activities.DetailActivity;
import com.velbevel.ndplayer.models.FolderModel;
import com.velbevel.ndplayer.viewmodels.AppViewModel;

import java.util.*;

import lifecycle.ViewModelLazy;

public final class FolderListFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BaseActivity activity = (BaseActivity) getActivity();
        AppViewModel vm = (AppViewModel) new ViewModelLazy(AppViewModel.class, new ActivityProducer(activity, 9),
                new ActivityProducer(activity, 8), new ExtrasProducer(activity, 19)).getValue();
        String type = getArguments().getString("type");
        ListView list = new ListView(activity);
        // LiveValue keeps one observer per activity, so this replaces any earlier observer the
        // same activity registered.
        vm.folderList.observe(activity, value -> {
            List<FolderModel> folders = (List<FolderModel>) value;
            list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, folders.stream().map(FolderModel::getFolderName).toArray()));
            list.setOnItemClickListener((parent, view, position, id) ->
                    startActivity(new Intent(activity, DetailActivity.class).putExtra("model", folders.get(position))));
        });
        vm.executor.execute(() -> {
            // Keyed by bucket id, so each folder appears once, in the order of its first row; rows
            // come sorted by folder name, so videos in Movies and Mixed list Mixed first and
            // Movies second.
            LinkedHashMap<String, FolderModel> folders = new LinkedHashMap<>();
            try (Cursor cursor = vm.context.getContentResolver().query(AppViewModel.contentUri(type),
                    new String[] {"bucket_id", "bucket_display_name"}, null, null, "bucket_display_name")) {
                while (cursor.moveToNext()) {
                    folders.putIfAbsent(cursor.getString(0), new FolderModel(type, cursor.getString(1), cursor.getString(0)));
                }
            }
            // A copy is posted, so the observer, which runs on the main thread, never shares this
            // map.
            vm.folderList.postValue(new ArrayList<>(folders.values()));
        });
        return list;
    }
}

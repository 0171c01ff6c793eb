package mediatasks;

import android.database.Cursor;

import com.bumptech.glide.c_2;
import com.velbevel.ndplayer.viewmodels.AppViewModel;

import java.util.ArrayList;

/**
 * Loads the names of one folder's media of one type, in the stored sort order, into mediaList.
 */
public final class LoadFolderContentTask implements Runnable {
    public static final String[] ORDERS = {"_display_name ASC", "_display_name DESC", "date_added DESC", "date_added ASC"};

    public final AppViewModel vm;
    public final String type;
    public final String folderId;

    public LoadFolderContentTask(AppViewModel vm, String type, String folderId, Object continuation) {
        this.vm = vm;
        this.type = type;
        this.folderId = folderId;
    }

    @Override
    public final void run() {
        int sort = c_2.e != null ? c_2.e.getInt("videodetailsort", 0) : 0;
        ArrayList<String> names = new ArrayList<>();
        try (Cursor cursor = this.vm.context.getContentResolver().query(AppViewModel.contentUri(this.type),
                new String[] {"_display_name"}, "bucket_id = ?", new String[] {this.folderId}, ORDERS[sort])) {
            while (cursor != null && cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        this.vm.mediaList.f(names);
    }
}

/*
 * Queries the display names of one folder's media, ordered by the saved sort choice, and posts
 * them to mediaList.
 */
package mediatasks;

import android.database.Cursor;

import com.velbevel.ndplayer.viewmodels.AppViewModel;

import helpers.AppSettings;

import java.util.ArrayList;

public record LoadFolderContentTask(AppViewModel vm, String type, String folderId) implements Runnable {
    /**
     * Indexed by the saved choice: 0 sorts names A to Z, 1 Z to A, 2 newest first and 3 oldest
     * first; a stored value outside 0 to 3 throws.
     */
    public static final String[] ORDERS = {"_display_name", "_display_name DESC", "date_added DESC", "date_added"};

    @Override
    public void run() {
        ArrayList<String> names = new ArrayList<>();
        try (Cursor cursor = this.vm.context.getContentResolver().query(AppViewModel.contentUri(this.type), new String[] {"_display_name"},
                "bucket_id = ?", new String[] {this.folderId}, ORDERS[AppSettings.preferences.getInt("videodetailsort", 0)])) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        this.vm.mediaList.postValue(names);
    }
}

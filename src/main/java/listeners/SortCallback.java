/*
 * With code 1, saves the chosen sort index and reloads the folder's files in that order.
 */
package listeners;

import com.velbevel.ndplayer.activities.DetailActivity;

import helpers.AppSettings;

public record SortCallback(int code, DetailActivity activity) implements java.util.function.IntConsumer {
    @Override
    public void accept(int choice) {
        switch (this.code) {
            case 1:
                // apply updates the in-memory preferences at once, so the reload below already
                // reads the new index.
                AppSettings.editor.putInt("videodetailsort", choice).apply();
                this.activity.loadFolderContent();
        }
    }
}

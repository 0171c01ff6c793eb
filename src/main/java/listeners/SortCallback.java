package listeners;

import com.bumptech.glide.c_2;
import com.velbevel.ndplayer.activities.DetailActivity;

import java.util.function.IntConsumer;

/**
 * Stores the chosen sort order of DetailActivity and reloads its list (1).
 */
public final class SortCallback implements IntConsumer {
    public final int code;
    public final DetailActivity activity;

    public SortCallback(int code, DetailActivity activity) {
        this.code = code;
        this.activity = activity;
    }

    @Override
    public final void accept(int choice) {
        switch (this.code) {
            case 1:
                c_2.f.putInt("videodetailsort", choice).apply();
                this.activity.loadFolderContent();
        }
    }
}

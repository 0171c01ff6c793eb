package listeners;

import com.bumptech.glide.c_2;
import com.velbevel.ndplayer.activities.DetailActivity;

public record SortCallback(int code, DetailActivity activity) implements java.util.function.IntConsumer {
    @Override
    public void accept(int choice) {
        switch (this.code) {
            case 1:
                c_2.f.putInt("videodetailsort", choice).apply();
                this.activity.loadFolderContent();
        }
    }
}

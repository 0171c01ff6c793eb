package databinding;

import android.view.View;
import android.widget.*;

import com.velbevel.funtime.R;

/** The video and audio tabs. */
public final class TabBarBinding {
    public final LinearLayout llTabs;
    public final LinearLayout videoTab;
    public final LinearLayout audioTab;
    public final ImageView ivVideo;
    public final ImageView ivAudio;
    public final TextView tvVideo;
    public final TextView tvAudio;

    public TabBarBinding(View root) {
        this.llTabs = root.findViewById(R.id.llTabs);
        this.videoTab = root.findViewById(R.id.videoTab);
        this.audioTab = root.findViewById(R.id.audioTab);
        this.ivVideo = root.findViewById(R.id.ivVideo);
        this.ivAudio = root.findViewById(R.id.ivAudio);
        this.tvVideo = root.findViewById(R.id.tvVideo);
        this.tvAudio = root.findViewById(R.id.tvAudio);
    }
}

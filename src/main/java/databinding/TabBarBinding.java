/*
 * Video and audio tab views; every field name must match a view id, or bind throws an
 * IllegalStateException.
 */
package databinding;

import android.widget.*;

public final class TabBarBinding extends ViewBinding {
    public LinearLayout llTabs;
    public LinearLayout videoTab;
    public LinearLayout audioTab;
    public ImageView ivVideo;
    public ImageView ivAudio;
    public TextView tvVideo;
    public TextView tvAudio;
}

package databinding;

import android.view.View;
import android.widget.*;

import com.velbevel.funtime.R;

/** MainActivity's views. */
public final class ActivityMainBinding implements ViewBinding {
    public final View root;
    public final TabBarBinding tabBar;
    public final Button permissionButton;
    public final Button settingsButton;
    public final LinearLayout permissionLayout;
    public final TextView permissionText;

    public ActivityMainBinding(View root) {
        this.root = root;
        this.tabBar = new TabBarBinding(root);
        this.permissionButton = root.findViewById(R.id.permissionButton);
        this.settingsButton = root.findViewById(R.id.settingsButton);
        this.permissionLayout = root.findViewById(R.id.permissionLayout);
        this.permissionText = root.findViewById(R.id.permissionText);
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}

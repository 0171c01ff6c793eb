/*
 * Main screen views found by ids named like the fields, with tabBar bound as a nested binding.
 */
package databinding;

import android.widget.*;

public final class ActivityMainBinding extends ViewBinding {
    public TabBarBinding tabBar;
    public Button permissionButton;
    public Button settingsButton;
    public LinearLayout permissionLayout;
    public TextView permissionText;
}

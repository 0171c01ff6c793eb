package callbacks;

import com.velbevel.ndplayer.activities.MainActivity;

/**
 * On granted media permissions, MainActivity shows its tabs (25).
 */
public final class PermissionResultCallback {
    public final int code;
    public final MainActivity activity;

    public PermissionResultCallback(int code, MainActivity activity) {
        this.code = code;
        this.activity = activity;
    }

    public final void onResult(boolean granted) {
        switch (this.code) {
            case 25:
                if (granted) {
                    this.activity.checkRateUs();
                }
        }
    }
}

package helpers;

import android.app.Activity;
import android.content.SharedPreferences;

public final class AppSettings {
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    public static boolean isSignedIn() {
        return preferences.getBoolean("signedIn", false);
    }

    public static void applyOrientation(int orientation, Activity activity) {
        activity.getWindow().setFlags(orientation == 2 ? 1024 : 0, 1024);
    }
}

/*
 * Static access to the app's preferences and window flags; preferences and editor are set in
 * App.onCreate and must be in place before any call.
 */
package helpers;

import static android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Configuration;

public final class AppSettings {
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    public static boolean isSignedIn() {
        return preferences.getBoolean("signedIn", false);
    }

    public static void applyOrientation(int orientation, Activity activity) {
        // The mask limits the change to the fullscreen flag: landscape sets it, and any other
        // orientation clears it.
        activity.getWindow().setFlags(orientation == Configuration.ORIENTATION_LANDSCAPE ? FLAG_FULLSCREEN : 0, FLAG_FULLSCREEN);
    }
}

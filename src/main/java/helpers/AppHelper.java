package helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.velbevel.funtime.App;

/**
 * URL, character and network helpers of the sign-in.
 */
public final class AppHelper {
    public static String formatUrl(String url) {
        return url.endsWith("/") ? url : url + "/";
    }

    public static int compare(char ch, int other) {
        return Integer.compare(ch, other);
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) App.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}

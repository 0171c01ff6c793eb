/*
 * URL and network helpers; formatUrl turns "host/api" into "host/api/" and leaves a trailing slash
 * alone.
 */
package helpers;

import android.net.*;

public final class AppHelper {
    public static String formatUrl(String url) {
        return url.endsWith("/") ? url : url + "/";
    }

    public static boolean isNetworkAvailable() {
        // Reads App.instance, so this works only after App.onCreate has run.
        NetworkInfo network = com.velbevel.funtime.App.instance.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}

/*
 * Sends the user name and password to the server's player endpoint and reports whether the server
 * accepted them.
 */
package datasource;

import com.velbevel.devplayer.models.MultiUserDBModel;

import helpers.AppHelper;

import java.io.InputStream;
import java.net.*;

import org.json.JSONObject;

/** Player API sign-in; server.url, when set, replaces the server. */
public final class RepositoryImpl implements repository.Repository {
    @Override
    public boolean signIn(MultiUserDBModel model) {
        // formatUrl appends a slash when it is missing, so the endpoint path always follows
        // exactly one separator.
        String server = AppHelper.formatUrl(System.getProperty("server.url", model.getUrl()));
        try (InputStream in = new URL(server + "player_api.php?username=" + URLEncoder.encode(model.getUsername(), "UTF-8") + "&password="
                + URLEncoder.encode(model.getPassword(), "UTF-8")).openStream()) {
            // Sign-in succeeds only when user_info.auth equals 1; any exception, whether from the
            // network, the JSON or a missing key, returns false below.
            return new JSONObject(new String(in.readAllBytes(), "UTF-8")).getJSONObject("user_info").getInt("auth") == 1;
        } catch (Exception exception) {
            return false;
        }
    }
}

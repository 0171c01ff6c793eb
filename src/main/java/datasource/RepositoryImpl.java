package datasource;

import com.velbevel.devplayer.models.MultiUserDBModel;

import helpers.AppHelper;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import repository.Repository;

/**
 * Signs in through the server's player API; the system property server.url, when set, takes the
 * place of the model's server.
 */
public final class RepositoryImpl implements Repository {
    @Override
    public final boolean signIn(MultiUserDBModel model) throws Exception {
        String server = AppHelper.formatUrl(System.getProperty("server.url", model.getP3()));
        URL url = new URL(server + "player_api.php?username=" + URLEncoder.encode(model.getP1(), "UTF-8")
                + "&password=" + URLEncoder.encode(model.getP2(), "UTF-8"));
        try (InputStream in = url.openStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return new JSONObject(body).getJSONObject("user_info").getInt("auth") == 1;
        }
    }
}

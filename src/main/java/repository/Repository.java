package repository;

import com.velbevel.devplayer.models.MultiUserDBModel;

/**
 * Signs a user in at a server.
 */
public interface Repository {
    boolean signIn(MultiUserDBModel model) throws Exception;
}

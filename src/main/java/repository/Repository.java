package repository;

/** Signs a user in at a server. */
public interface Repository {
    boolean signIn(com.velbevel.devplayer.models.MultiUserDBModel model) throws Exception;
}

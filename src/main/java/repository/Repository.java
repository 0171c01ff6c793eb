/*
 * Sign-in contract that returns whether the given credentials were accepted.
 */
package repository;

public interface Repository {
    boolean signIn(com.velbevel.devplayer.models.MultiUserDBModel model);
}

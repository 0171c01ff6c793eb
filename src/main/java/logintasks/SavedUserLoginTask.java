/*
 * Tries the view model's current user data; on failure, the shared sign-in step advances
 * currentIndex and calls loginWithSavedUser.
 */
package logintasks;

import com.velbevel.devplayer.viewmodels.LogViewModel;

public record SavedUserLoginTask(LogViewModel vm, boolean activate) implements Runnable {
    @Override
    public void run() {
        UrlLoginTask.signIn(this.vm, this.vm.userModel, this.activate, () -> this.vm.loginWithSavedUser(this.activate));
    }
}

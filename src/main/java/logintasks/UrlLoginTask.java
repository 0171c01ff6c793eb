/*
 * Runs one sign-in attempt off the main thread and either moves on to the next attempt or reports
 * success.
 */
package logintasks;

import com.velbevel.devplayer.models.MultiUserDBModel;
import com.velbevel.devplayer.viewmodels.LogViewModel;

import helpers.AppSettings;

public record UrlLoginTask(boolean activate, LogViewModel vm, MultiUserDBModel model) implements Runnable {
    @Override
    public void run() {
        signIn(this.vm, this.model, this.activate, () -> this.vm.loginWithCurrentUrl(this.activate));
    }

    /**
     * On refusal, currentIndex rises by one before next runs. On success, with activate set, the
     * signed-in flag is saved; loading is then turned off and the model is posted to urlsState,
     * which opens the main screen.
     */
    public static void signIn(LogViewModel vm, MultiUserDBModel model, boolean activate, Runnable next) {
        if (!vm.repository.signIn(model)) {
            vm.currentIndex++;
            next.run();
            return;
        }
        if (activate) {
            AppSettings.editor.putBoolean("signedIn", true).apply();
        }
        vm.loading.postValue(Boolean.FALSE);
        vm.urlsState.postValue(model);
    }
}

package logintasks;

import com.velbevel.devplayer.viewmodels.LogViewModel;

/**
 * Signs in with the view model's userModel; on failure tries the next URL the same way.
 */
public final class SavedUserLoginTask extends UrlLoginTask {
    public SavedUserLoginTask(LogViewModel vm, Object continuation, boolean activate) {
        super(activate, vm, vm.userModel, continuation);
    }

    @Override
    public final void next() {
        this.vm.loginWithSavedUser(this.activate);
    }
}

package logintasks;

import com.bumptech.glide.c_2;
import com.velbevel.devplayer.models.MultiUserDBModel;
import com.velbevel.devplayer.viewmodels.LogViewModel;

public record UrlLoginTask(boolean activate, LogViewModel vm, MultiUserDBModel model) implements Runnable {
    @Override
    public void run() {
        signIn(this.vm, this.model, this.activate, () -> this.vm.loginWithCurrentUrl(this.activate));
    }

    public static void signIn(LogViewModel vm, MultiUserDBModel model, boolean activate, Runnable next) {
        if (!vm.repository.signIn(model)) {
            vm.currentIndex++;
            next.run();
            return;
        }
        if (activate) {
            c_2.f.putBoolean("signedIn", true).apply();
        }
        vm.loading.f(Boolean.FALSE);
        vm.urlsState.f(model);
    }
}

package logintasks;

import com.bumptech.glide.c_2;
import com.velbevel.devplayer.models.MultiUserDBModel;
import com.velbevel.devplayer.viewmodels.LogViewModel;

/**
 * Signs in with a model at the current URL; on success stores the signed-in flag when activate is
 * set and reports the model, on failure tries the next URL.
 */
public class UrlLoginTask implements Runnable {
    public final boolean activate;
    public final LogViewModel vm;
    public final MultiUserDBModel model;

    public UrlLoginTask(boolean activate, LogViewModel vm, MultiUserDBModel model, Object continuation) {
        this.activate = activate;
        this.vm = vm;
        this.model = model;
    }

    @Override
    public final void run() {
        boolean signedIn;
        try {
            signedIn = this.vm.repository.signIn(this.model);
        } catch (Exception exception) {
            signedIn = false;
        }
        if (signedIn) {
            if (this.activate) {
                c_2.f.putBoolean("signedIn", true).apply();
            }
            this.vm.loading.f(Boolean.FALSE);
            this.vm.urlsState.f(this.model);
        } else {
            this.vm.currentIndex++;
            next();
        }
    }

    public void next() {
        this.vm.loginWithCurrentUrl(this.activate);
    }
}

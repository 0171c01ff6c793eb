/*
 * Supplies, by code, either the activity's view model map (code 9) or a factory that builds an
 * AppViewModel from a context and a LogViewModel for any other class (code 8); other codes yield
 * null.
 */
package base;

import android.content.Context;

import com.velbevel.devplayer.viewmodels.LogViewModel;
import com.velbevel.ndplayer.viewmodels.AppViewModel;

import datasource.RepositoryImpl;

import java.util.function.*;

import toast.ToastHelper;

public record ActivityProducer(BaseActivity activity, int code) implements Supplier<Object> {
    @Override
    public Object get() {
        switch (this.code) {
            case 8:
                return (BiFunction<Class<?>, Context, Object>) (cls, context) -> cls == AppViewModel.class
                        ? new AppViewModel(context) : new LogViewModel(new RepositoryImpl(), new ToastHelper(context));
            case 9:
                return this.activity.viewModels;
        }
        return null;
    }
}

package ui;

import android.view.LayoutInflater;

import com.velbevel.funtime.R;

import databinding.ActivityMainBinding;
import databinding.ViewBinding;

import java.util.function.Function;

/**
 * Inflates MainActivity's binding.
 */
public final class MainBindingInflater implements Function<LayoutInflater, ViewBinding> {
    public static final MainBindingInflater INSTANCE = new MainBindingInflater();

    @Override
    public final ViewBinding apply(LayoutInflater inflater) {
        return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null));
    }
}

package ui;

import android.view.LayoutInflater;

import com.velbevel.funtime.R;

import databinding.ActivityDetailBinding;
import databinding.ViewBinding;

import java.util.function.Function;

/**
 * Inflates DetailActivity's binding.
 */
public final class DetailBindingInflater implements Function<LayoutInflater, ViewBinding> {
    public static final DetailBindingInflater INSTANCE = new DetailBindingInflater();

    @Override
    public final ViewBinding apply(LayoutInflater inflater) {
        return new ActivityDetailBinding(inflater.inflate(R.layout.activity_detail, null));
    }
}

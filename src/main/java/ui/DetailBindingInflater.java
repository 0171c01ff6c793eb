/*
 * Binding factory for the detail screen: inflates the layout without a parent and binds its views
 * by field name.
 */
package ui;

import android.view.LayoutInflater;

import com.velbevel.funtime.R;

import databinding.*;

import java.util.function.Function;

public final class DetailBindingInflater {
    public static final Function<LayoutInflater, ViewBinding> INSTANCE = inflater -> new ActivityDetailBinding().bind(inflater.inflate(R.layout.activity_detail, null));
}

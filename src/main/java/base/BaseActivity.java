/*
 * Base activity that sets the window's soft-input mode, inflates the view binding through the
 * function its subclass passes in, and makes the binding's root the content view. It then calls
 * initViews, setupListeners and setupObservers in that order. It also owns the map that
 * ViewModelLazy uses to keep one view model per class.
 */
package base;

import android.app.Activity;
import android.os.Bundle;
import android.view.*;

import callbacks.PermissionResultCallback;

import contracts.PermissionsContract;

import databinding.ViewBinding;

import java.util.HashMap;
import java.util.function.Function;

public abstract class BaseActivity extends Activity {
    public final Function<LayoutInflater, ViewBinding> bindingInflater;
    public final int softInputMode;
    /**
     * This is the store handed out by ActivityProducer code 9, so a view model placed here lives
     * as long as this activity instance.
     */
    public final HashMap<Class<?>, Object> viewModels = new HashMap<>();
    public ViewBinding binding;

    public BaseActivity(Function<LayoutInflater, ViewBinding> bindingInflater, int softInputMode) {
        this.bindingInflater = bindingInflater;
        this.softInputMode = softInputMode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(this.softInputMode);
        // The binding has to exist before setContentView and before the three hooks, which look up
        // views in it.
        this.binding = this.bindingInflater.apply(getLayoutInflater());
        setContentView(this.binding.root);
        initViews();
        setupListeners();
        setupObservers();
    }

    public abstract void initViews();

    public abstract void setupListeners();

    public abstract void setupObservers();

    public final Object getBinding() {
        return this.binding;
    }

    public final PermissionLauncher registerPermissionLauncher(PermissionResultCallback callback, PermissionsContract contract) {
        return new PermissionLauncher(this, callback, contract);
    }

    public final void setupBottomView(ViewGroup container, View banner) {
        // A null banner hides the container and adds nothing.
        container.setVisibility(banner == null ? View.GONE : View.VISIBLE);
        if (banner != null) {
            container.addView(banner);
        }
    }
}

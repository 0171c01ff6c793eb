/*
 * Sign-in screen. A click copies the entered user name and password into the shared LogViewModel
 * and starts validation. Observers show field errors and the loading view, and any value posted to
 * urlsState opens MainActivity and closes this screen.
 */
package com.velbevel.devplayer.activities;

import android.content.Intent;
import android.widget.EditText;

import base.*;

import com.velbevel.devplayer.viewmodels.LogViewModel;
import com.velbevel.funtime.R;
import com.velbevel.ndplayer.activities.MainActivity;

import databinding.ViewBinding;

import helpers.UiHelper;

import lifecycle.ViewModelLazy;

public final class Check123Activity extends BaseActivity {
    /**
     * The view model is cached in this activity's map; the factory builds a LogViewModel here
     * because the class is not AppViewModel.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(LogViewModel.class, new ActivityProducer(this, 9), new ActivityProducer(this, 8), new ExtrasProducer(this, 19));

    public Check123Activity() {
        // The anonymous binding declares no fields, so bind only records the root, and views are
        // found by id below.
        super(inflater -> new ViewBinding() {}.bind(inflater.inflate(R.layout.activity_check, null)), 16);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void setupListeners() {
        LogViewModel vm = (LogViewModel) this.viewModelLazy.getValue();
        findViewById(R.id.btnSignIn).setOnClickListener(v -> {
            vm.userModel.setUsername(((EditText) findViewById(R.id.etUsername)).getText().toString());
            vm.userModel.setPassword(((EditText) findViewById(R.id.etPassword)).getText().toString());
            vm.loadUrlsAndValidate("", true, false);
        });
    }

    @Override
    public void setupObservers() {
        LogViewModel vm = (LogViewModel) this.viewModelLazy.getValue();
        // Error code 1 marks the user name field; any other code marks the password field.
        vm.usernameError.observe(this, code -> ((EditText) findViewById((Integer) code == 1 ? R.id.etUsername : R.id.etPassword)).setError(getString(R.string.field_required)));
        vm.loading.observe(this, loading -> UiHelper.show(findViewById(R.id.llLoading), (Boolean) loading));
        vm.urlsState.observe(this, model -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }
}

/*
 * Application entry that publishes itself as a static instance and opens the private shared
 * preferences that AppSettings exposes.
 */
package com.velbevel.funtime;

import android.app.Application;

import helpers.AppSettings;

public final class App extends Application {
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppSettings.preferences = getSharedPreferences("funtime", MODE_PRIVATE);
        // One editor is shared across the app; callers apply or commit each change themselves.
        AppSettings.editor = AppSettings.preferences.edit();
    }
}

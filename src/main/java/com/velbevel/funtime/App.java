package com.velbevel.funtime;

import android.app.Application;

import com.bumptech.glide.c_2;

public final class App extends Application {
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        c_2.e = getSharedPreferences("funtime", MODE_PRIVATE);
        c_2.f = c_2.e.edit();
    }
}

package com.bumptech.glide;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.lifecycle.w0_2;

import java.util.concurrent.ExecutorService;

public final class c_2 {
    public static SharedPreferences e;
    public static SharedPreferences.Editor f;

    public static boolean q() {
        return e.getBoolean("signedIn", false);
    }

    public static void v0(int orientation, Activity activity) {
        activity.getWindow().setFlags(orientation == 2 ? 1024 : 0, 1024);
    }

    public static ExecutorService s0(w0_2 viewModel) {
        return viewModel.executor;
    }
}

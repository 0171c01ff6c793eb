package com.bumptech.glide;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.lifecycle.w0_2;

import java.util.concurrent.ExecutorService;

/** Preferences, the signed-in flag, full screen in landscape and a view model's task runner. */
public final class c_2 {
    public static SharedPreferences e;
    public static SharedPreferences.Editor f;

    public static boolean q() {
        return e != null && e.getBoolean("signedIn", false);
    }

    public static void v0(int orientation, Activity activity) {
        if (orientation == 2) {
            activity.getWindow().addFlags(1024);
        } else {
            activity.getWindow().clearFlags(1024);
        }
    }

    public static ExecutorService s0(w0_2 viewModel) {
        return viewModel.executor;
    }
}
